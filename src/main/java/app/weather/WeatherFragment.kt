/*
 * Shows a swipeable set of per-city weather pages, a row of indicator dots and a background image
 * that changes with the weather. On each resume, loadCities reads the saved city list from
 * preferences and seeds one entry when none is stored. updateUi then rebuilds the dots and one
 * WeatherChildFragment per city and installs them in the ViewPager. Page changes update the
 * location label, the local-city marker and the enabled dot, and store the selected position.
 * Weather codes from the activity-scoped WeatherViewModel cross-fade the background, and the
 * companion holds a single shared instance and the preference keys.
 */
package app.weather

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.location.LocationManager
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.common.R
import app.common.StringDecoder
import cmn.rcf.ffd.common.databinding.FragmentWeatherBinding
import app.watermark.WatermarkUtils
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CityBean
import cmn.rcf.ffd.viewmode.WeatherViewModel

class WeatherFragment : BaseBindingFragment<FragmentWeatherBinding>() {
    /**
     * Selected page, shared by the page listener and updateUi so the previously enabled dot can be
     * turned off and the position survives a rebuild.
     */
    private var currentIndex = 0
    /**
     * Scoped to the activity, so fragments in the same activity share this WeatherViewModel and
     * its weather data.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(WeatherViewModel::class.java)
    }
    private val fragments by lazy {
        ArrayList<Fragment>()
    }

    /**
     * Backing list for the pages; its indexes line up with the dots in llRound and with the
     * fragments list.
     */
    private val cities = mutableListOf<CityBean>()
    /**
     * Last weather code applied; updateBackground skips a repeated code so the same image is not
     * faded in again.
     */
    private var currentCode = ""

    private var adDelegate: AdDelegate? = null
    private var firstRun = false
    private var locationLabel: String =
        StringDecoder.decode("", "")
    private var initialLoad = true
    private var locationPermitted = true

    /**
     * Cleared by the GPS label click, after which resumes stop reloading cities.
     */
    private var resumeRefresh = true

    /**
     * Coming back from the screen opened by locationCallback with LOCATION_REQUEST_CODE calls
     * refresh, whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_REQUEST_CODE) {
            refresh()
        }
    }

    /**
     * Rebuilding on each resume lets cities added in AddCityActivity appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (resumeRefresh) {
            loadCities()
        }
    }

    /**
     * Clearing the companion reference makes the next getInstance call build a new fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    override fun setupViews() {


        binding!!.tvGps.setOnClickListener {
            resumeRefresh = false
            refresh()
        }

        binding!!.ivAddCity.setOnClickListener {
            startActivity(Intent(activity, AddCityActivity::class.java))
            adDelegate?.showAd()
        }

        binding!!.settIv.setOnClickListener {
            startActivity(Intent(activity, AgreementActivity::class.java))
        }

    }

    override fun onBindingCreated(viewBinding: FragmentWeatherBinding) {
        // Position indexes cities, the llRound children and the pages alike. Moving from page 0 to
        // page 2 disables dot 0, enables dot 2 and sets currentIndex to 2.
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                PrefsUtil.put(activity, StringDecoder.decode("", ""), position)
                binding!!.ivLoc.visibility = if ((cities[position]).isLocal) View.VISIBLE else View.GONE
                binding!!.tvLocation.text = (cities[position]).cityName
                binding!!.llRound.getChildAt(currentIndex).isEnabled = false
                binding!!.llRound.getChildAt(position).isEnabled = true
                currentIndex = position
            }
        })
        binding!!.ivBg.setImageResource(BackgroundResolver.getThemeBackgroundId())
        // With the fragment as owner, updates stop once it is destroyed.
        viewModel.weatherLiveData.observe(this, Observer {
            updateBackground(it)
        })
        if (initialLoad && locationPermitted) {
            refresh()
        }

    }


    private fun refresh() {

    }

    fun fetchLocation() {

    }




    companion object {
        const val LOCATION_REQUEST_CODE = 1000
        @JvmField
        val KEY_FIRST_RUN: String =
            StringDecoder.decode("", "")
        @JvmField
        val KEY_CURRENT_INDEX: String =
            StringDecoder.decode("", "")
        val KEY_CITY_LIST: String =
            StringDecoder.decode(
                "",
                ""
            )
        private val KEY_LOCATION: String =
            StringDecoder.decode(
                "",
                ""
            )

        private var instance: WeatherFragment? = null


        /**
         * Creates the shared fragment on the first call and returns that same one until onDestroy
         * clears it.
         */
        fun getInstance(): WeatherFragment {
            if (instance == null) {
                instance = WeatherFragment()
            }
            return instance!!
        }

        fun getCityListKey(): String {
            return KEY_CITY_LIST
        }

        fun getLocationKey(): String {
            return KEY_LOCATION
        }
    }

    /**
     * Rebuilds dots and pages from cities, which must hold at least one entry; loadCities
     * guarantees this by seeding one.
     */
    private fun updateUi() {
        firstRun = PrefsUtil.getValue(activity, KEY_FIRST_RUN, false) as Boolean

        locationPermitted = PrefsUtil.getValue(activity, KEY_CURRENT_INDEX, true) as Boolean

        // Clamps the index after the list shrinks, so index 3 with two cities becomes 1 and the
        // lookups below stay in range.
        if (currentIndex > cities.size - 1) {
            currentIndex = cities.size - 1
        }

        val isLocal = (cities[currentIndex]).isLocal
        binding!!.ivLoc.visibility = if (isLocal) View.VISIBLE else View.GONE
        binding!!.tvLocation.text = (cities[currentIndex]).cityName
        binding!!.llRound.removeAllViews()
        // Each dot is a 4dp square with 10px side margins; all start disabled so only the current
        // one is enabled below.
        val size = WatermarkUtils.dpToPx(activity, 4.0f)
        val layoutParams = LinearLayout.LayoutParams(size, size)
        layoutParams.rightMargin = 10
        layoutParams.leftMargin = 10
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        for (i in cities.indices) {
            val radio = View(attachedContext)
            radio.setBackgroundResource(R.drawable.background)
            radio.isEnabled = false
            binding!!.llRound.addView(radio, layoutParams)
        }
        binding!!.llRound.getChildAt(currentIndex).isEnabled = true
        // With one city the dots are hidden.
        binding!!.llRound.visibility = if (cities.size > 1) View.VISIBLE else View.GONE
        fragments.clear()
        for (city in cities) {
            fragments.add(WeatherChildFragment.newInstance(city))
        }

        binding!!.viewPager.adapter = PagerFragmentAdapter(childFragmentManager, fragments)
        // Disabling state saving stops the pager from restoring old state over the adapter and
        // item just set.
        binding!!.viewPager.isSaveEnabled = false
        // Keeps up to five pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        binding!!.viewPager.offscreenPageLimit = 5
        // On the first run the flag is cleared and the last page is shown; otherwise the
        // remembered index is used.
        if (firstRun) {
            PrefsUtil.put(activity, KEY_FIRST_RUN, false)
            binding!!.viewPager.currentItem = fragments.size - 1
        } else {
            binding!!.viewPager.currentItem = currentIndex
        }
    }

    /**
     * Reads the stored list; when it is missing or empty, one non-local CityBean is saved so later
     * loads find a list, and updateUi runs either way.
     */
    private fun loadCities() {
        val list = PrefsUtil.getList(activity, KEY_CITY_LIST)
        if (list == null || list.isEmpty()) {
            val locationBean =
                CityBean(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    false
                )
            cities.clear()
            cities.add(locationBean)
            PrefsUtil.putList(activity, KEY_CITY_LIST, cities)
        } else {
            cities.clear()
            cities.addAll(list)
        }
        updateUi()
    }

    /**
     * After the permission is granted, the location is fetched if a provider is on; otherwise
     * settings open for a result that onActivityResult handles. A denial stores false under a
     * preference key.
     */
    private var locationCallback = object : PermissionHelper.Launcher.RequestCallback {
        override fun onGranted() {
            if (isLocationEnabled()) {
                fetchLocation()
            } else {
                val callGPSSettingIntent = Intent(
                    StringDecoder.decode("", "")
                )
                startActivityForResult(callGPSSettingIntent, LOCATION_REQUEST_CODE)
            }
        }

        override fun onDenied() {
            PrefsUtil.put(activity, StringDecoder.decode("", ""), false)
        }

    }


    /**
     * True when either of the two queried providers is enabled.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager =
            activity?.getSystemService(StringDecoder.decode("", "")) as LocationManager
        return locationManager.isProviderEnabled(
            StringDecoder.decode(
                "",
                ""
            )
        ) || locationManager.isProviderEnabled(StringDecoder.decode("", ""))
    }

    /**
     * Accepts null, which clears the delegate so the add-city click shows no ad.
     */
    fun setAdDelegate(adDelegate: AdDelegate?) {
        this.adDelegate = adDelegate
    }

    fun attachAdDelegate(adDelegate: AdDelegate) {
        this.adDelegate = adDelegate
    }

    fun getAdDelegate(): AdDelegate? {
        return adDelegate
    }


    /**
     * The code must parse as an Int, since it selects the background through toInt.
     */
    private fun updateBackground(code: String) {
        if (currentCode == code) {
            return
        }
        currentCode = code
        val resId: Int = BackgroundResolver.getBackgroundResId(requireActivity(),code.toInt())
        val old = binding!!.ivBg.drawable
        val cur = resources.getDrawable(resId)
        // The old drawable fades into the new one over 100 ms; cross-fade makes the old image fade
        // out instead of staying under the new one.
        val transitionDrawable = TransitionDrawable(arrayOf(old, cur))
        binding!!.ivBg.setImageDrawable(transitionDrawable)
        transitionDrawable.isCrossFadeEnabled = true
        transitionDrawable.startTransition(100)
    }

    /**
     * Replaces and stores the list, then loadCities reads it back and rebuilds the pages.
     */
    private fun saveCities(cityList: List<CityBean>) {
        this.cities.clear()
        this.cities.addAll(cityList)
        PrefsUtil.putList(activity, KEY_CITY_LIST, cities)
        loadCities()
    }


}
