/*
 * Lets the user find a city by name or pick one from a hot-city list, then saves it into a stored
 * city list. initListeners starts the view model's city load and observes its LiveData: the full
 * city list fills the hot-city list, and the filtered results that performSearch posts back fill
 * the search list. Both adapters call addCity on a tap. addCity reads the stored list, applies a
 * five-entry cap and an area-code duplicate check, writes the list back and closes the screen.
 */
package app.weather

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CityBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.Citys
import app.common.StringDecoder
import cmn.rcf.ffd.common.databinding.ActivityAddCityBinding
import cmn.rcf.ffd.viewmode.SearchViewModel
import cmn.rcf.ffd.weather.adapter.HotCityAdapter
import cmn.rcf.ffd.weather.adapter.SearchAdapter
import cmn.rcf.ffd.weather.base.BaseWeatherActivity
import org.greenrobot.eventbus.EventBus

class AddCityActivity : BaseWeatherActivity<ActivityAddCityBinding>() {
    private var hintText = StringDecoder.decode("", "")

    /**
     * Read from preferences in initView, recomputed after a successful add and written back to
     * preferences.
     */
    private var hasSelectedCity: Boolean = false

    private val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }

    /**
     * Both lists are handed to the adapters in initView and are only changed in place, so each
     * adapter keeps seeing the current contents after notifyDataSetChanged.
     */
    private val hotCities by lazy { ArrayList<Citys>() }
    private val searchResults by lazy { ArrayList<Citys>() }

    private var searchAdapter: SearchAdapter? = null
    private var hotCityAdapter: HotCityAdapter? = null

    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun showSearchResults(results: List<Citys>) {
        binding.rvSearch.setVisibility(View.VISIBLE)
        searchResults.clear()
        searchResults.addAll(results)
        searchAdapter?.notifyDataSetChanged()
    }
    /**
     * Only adjacent entries are compared, so provinces A, A, B, A keep entries one, three and
     * four. The null-asserted result must be present.
     */
    private fun showHotCities(cities: Citys) {
        val hot = ArrayList<Citys>()
        var last = ""
        // keep only the first city of each run with the same province
        for (item in cities.result!!) {
            if (item.province != last) {
                hot.add(item)
            }
            last = item.province
        }
        hotCities.clear()
        hotCities.addAll(hot)
        hotCityAdapter?.notifyDataSetChanged()
    }
    /**
     * The cap is checked before duplicates. With five stored cities the toast shows and nothing is
     * saved. A missing or empty stored list is replaced by a new list, so the first city is saved
     * without a duplicate check.
     */
    private fun addCity(item: Citys) {
        // canAdd is reset on each call, so a duplicate found by an earlier tap does not block a
        // later one.
        canAdd = true
        val newCity = CityBean("${item.id}", item.district, false)
        var existingCities = PrefsUtil.getList(this, WeatherFragment.getCityListKey())

        when {
            existingCities.isNullOrEmpty() -> {
                existingCities = ArrayList()
            }
            existingCities.size >= 5 -> {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                return
            }
            else -> {
                val duplicates = existingCities.filter { it.areaCode == newCity.areaCode }
                if (duplicates.isNotEmpty()) {
                    canAdd = false
                }
            }
        }

        if (canAdd) {
            existingCities.add(newCity)
            PrefsUtil.putList(this, WeatherFragment.getCityListKey(), existingCities)
            hasSelectedCity = existingCities.isNotEmpty() && existingCities.size > 0
            finish()
            PrefsUtil.put(this, StringDecoder.decode("", ""), hasSelectedCity)
            finish()
        } else {
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Matches the query as a substring of each district across the full list held in cityLiveData.
     * The result is posted to cityListLiveData, whose observer in initListeners displays it.
     * hotCities is only filled once cityLiveData has delivered, so a non-empty hotCities means
     * that list is loaded. An empty query does nothing.
     */
    private fun performSearch() {
        val query = binding.etSearch.text.toString()
        val results = ArrayList<Citys>()
        if (query.isNotEmpty()) {
            if (hotCities.size > 0) {
                for (city in viewModel.cityLiveData.value!!.result!!) {
                    if (city.district.contains(query)) {
                        results.add(city)
                    }
                }
                viewModel.cityListLiveData.postValue(results)
            } else {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    /**
     * The adapters are built over the same list objects that showSearchResults and showHotCities
     * later refill.
     */
    override fun initView() {
        hasSelectedCity = PrefsUtil.getValue(this, StringDecoder.decode("", ""), false) as Boolean
        makeStatusBarTransparent()
        searchAdapter = SearchAdapter(this, searchResults) { addCity(it) }
        binding.rvSearch.adapter = searchAdapter
        hotCityAdapter = HotCityAdapter(hotCities) { addCity(it) }
        binding.rvHotCity.adapter = hotCityAdapter

        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key posts an event on the default EventBus before closing. The key is then
        // still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(StringDecoder.decode("", ""))
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        // 退出
        binding.tvClose.setOnClickListener { finish() }

        // 搜索框编辑监听
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action is consumed here. Other actions return false so the
                // default handling runs.
                performSearch()
                return@OnEditorActionListener true
            }
            false
        })
    }

    override fun initListeners() {
        // The load starts before the observers are attached. LiveData hands its latest value to an
        // observer once it becomes active, so an early result still reaches showHotCities.
        viewModel.loadCity()
        viewModel.cityLiveData.observe(this, Observer { showHotCities(it) })
        viewModel.cityListLiveData.observe(this, Observer {
            // An empty result hides the search list and shows a toast instead.
            if (it.size > 0) {
                showSearchResults(it)
                binding.rvSearch.setVisibility(View.VISIBLE)
            } else {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                binding.rvSearch.setVisibility(View.GONE)
            }
        })
        viewModel.errors.observe(this, Observer {
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Set in addCity's when block and read by its save step; false only when the area code is
     * already stored.
     */
    private var canAdd: Boolean = true
}
