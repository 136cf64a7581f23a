/*
 * Shows the weather, life guide, almanac and a daily article for one city, using a CityBean passed
 * in through the fragment arguments. onBindingCreated reads that city and attaches the 7-day and
 * 24-hour adapters. loadData then asks the fragment-scoped WeatherChildViewModel for the city's
 * weather and the calendar, and registers observers that bind each result into its own section of
 * the layout. Each current-weather result is also reduced to a numeric tag and posted to the
 * activity-scoped WeatherViewModel. loadData uses cityBean and the adapters, so it depends on
 * onBindingCreated having run first; onStart sets the day used to pick the article.
 */
package app.weather

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CalendarBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CityBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.FutureInfo
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.GuideToLifeBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.TodayWeatherBean
import app.common.StringDecoder
import cmn.rcf.ffd.common.databinding.FragmentWeatherChildBinding
import cmn.rcf.ffd.viewmode.WeatherChildViewModel
import cmn.rcf.ffd.viewmode.WeatherViewModel
import cmn.rcf.ffd.weather.adapter.Forecast24hAdapter
import cmn.rcf.ffd.weather.adapter.Forecast7dAdapter
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * One instance is built per city through newInstance, and the city travels in the arguments
 * Bundle.
 */
class WeatherChildFragment : BaseBindingFragment<FragmentWeatherChildBinding>() {

    /**
     * Assigned only in onBindingCreated from the arguments, so reading it before then, or when
     * there are no arguments, throws UninitializedPropertyAccessException.
     */
    private lateinit var cityBean:CityBean

    private var label: String = StringDecoder.decode("", "")

    /**
     * Scoped to this fragment, so each city page gets its own child view model and its own data
     * streams.
     */
    private val childViewModel: WeatherChildViewModel by lazy {
        ViewModelProviders.of(this).get(WeatherChildViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so every fragment that asks the same activity for it receives
     * the same instance.
     */
    private val weatherViewModel: WeatherViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(WeatherViewModel::class.java)
    }
    private var pendingAreaCode: String? = null
    private lateinit var dailyAdapter: Forecast7dAdapter
    /**
     * The same list instance is handed to dailyAdapter, so bindSevenDay refills it in place
     * instead of replacing it.
     */
    private val futureList: ArrayList<FutureInfo> by lazy { ArrayList<FutureInfo>() }
    private lateinit var hourlyAdapter: Forecast24hAdapter
    /**
     * Day of the month (1..31), set in onStart and used as a 1-based index into the article list;
     * on the 15th the article at index 14 is shown.
     */
    private var dayOfMonth: Int = 0

    override fun loadData() {
        childViewModel.loadWeatherForCity(cityBean.areaCode)
        childViewModel.loadCalendar()

        // Each observer uses the fragment as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        childViewModel.todayWeather.observe(this){
            bindCurrentWeather(it)
        }
        // The list must hold at least dayOfMonth entries; a shorter list, or dayOfMonth still 0,
        // makes the index fall outside the list and throw.
        childViewModel.goodArticles.observe(this){ list ->
            binding!!.let {
                it.layoutArticle.tvTitle.text = StringDecoder.decode("", "") + list[dayOfMonth - 1].title
                it.layoutArticle.tvContent.text = list[dayOfMonth - 1].content

            }
        }
        childViewModel.hourlyWeather.observe(this){
            // A null result hides the whole 24-hour section rather than showing an empty list.
            if (it != null) {
                binding!!.layoutForecast24h.layout24hour.visibility = View.VISIBLE
                hourlyAdapter.setHours(it.hourly_fcsts)
            } else {
                binding!!.layoutForecast24h.layout24hour.visibility = View.GONE
            }
        }
        childViewModel.guideToLife.observe(this){
            bindGuide(it)
        }
        childViewModel.calendar.observe(this){
            bindCalendar(it)
        }
        childViewModel.errors.observe(this){

        }
        setAdsVisible(true)
    }

    override fun onBindingCreated(binding: FragmentWeatherChildBinding) {
        // When arguments are null, cityBean stays unassigned and the later loadData call fails on
        // it.
        arguments?.let {
            cityBean = it.getSerializable(WeatherFragment.KEY_CITY_LIST) as CityBean
        }

        // The adapter keeps a reference to futureList, which is why the list must exist before
        // this line and must not be reassigned.
        dailyAdapter = Forecast7dAdapter(requireContext(), futureList)
        this.binding!!.layoutForecast7d.rvForecast7.adapter = dailyAdapter

        hourlyAdapter = Forecast24hAdapter(requireContext())
        this.binding!!.layoutForecast24h.rvForecastHour.adapter = hourlyAdapter
    }

    override fun setupViews() {
        binding!!.apply {
            tvWarning.setOnClickListener { onWarningClick(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingAreaCode != null) {
            weatherViewModel.postWeather(pendingAreaCode!!)
        }
        setAdsVisible(false)
    }

    /**
     * This runs on every start, so the date label and the article index follow the current day
     * after the fragment comes back.
     */
    override fun onStart() {
        super.onStart()
        val calendar = Calendar.getInstance()
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, hence the +1: March is 2 and is shown as 3.
        binding!!.tvDate.text = "${calendar.get(Calendar.MONTH) + 1}" + "" +  "$dayOfMonth" + StringDecoder.decode("", "")
    }

    private fun setAdsVisible(visible: Boolean) {
        // Only reads the visibility of the ad containers; nothing is changed here.
        binding!!.flAdv1.isVisible
        binding!!.flAdv2.isVisible
        binding!!.flAdv3.isVisible
    }

    /**
     * Fills the header, then the 2-day and 7-day sections, then reduces the condition text to a
     * tag.
     */
    private fun bindCurrentWeather(bean: TodayWeatherBean) {
        binding!!.apply {
            tvTemperature.text = bean.realtime.temperature
            tvUnit.visibility = View.VISIBLE
            tvText.text = bean.realtime.info
            ivIcon.setImageResourceName(bean.realtime.wid)

            bindTodayForecast(bean)

            bindSevenDay(bean)

            // notify host
            val tag: Int = when {
                bean.realtime.info.contains(StringDecoder.decode("", "")) -> 0
                bean.realtime.info.contains(StringDecoder.decode("", ""))
                        || bean.realtime.info.contains(StringDecoder.decode("", "")) ->
                    1
                bean.realtime.info.contains(StringDecoder.decode("", "")) -> 2
                bean.realtime.info.contains(StringDecoder.decode("", "")) -> 3
                bean.realtime.info.contains(StringDecoder.decode("", "")) -> 4
                bean.realtime.info.contains(StringDecoder.decode("", "")) -> 5
                else -> 0
            }
            // The tag is posted as a string, so tag 3 is sent as "3".
            weatherViewModel.postWeather("" + tag)
        }
    }

    private fun bindTodayForecast(bean: TodayWeatherBean) {
        binding!!.layoutForecast2d.apply {
            tvTodayStatus.text = bean.realtime.info
            val todayStr = "" + bean.realtime.temperature + StringDecoder.decode("", "")
            tvTodayMaxAndMin.text = todayStr
            ivTodayStatus.setImageResourceName(bean.realtime.wid)

            // future[0] is treated as tomorrow, so an empty future list throws
            // IndexOutOfBoundsException here.
            tvTomorrowStatus.text = bean.future[0].weather
            val tomorrowStr = "" + bean.future[0].temperature + StringDecoder.decode("", "")
            tvTomorrowMaxAndMin.text = tomorrowStr
            ivTomorrowStatus.setImageResourceName(bean.future[0].wid.day)
        }
    }

    private fun bindSevenDay(bean: TodayWeatherBean?) {
        if (bean != null) {
            binding!!.layoutForecast7d.layout7day.visibility = View.VISIBLE
            // Clearing before adding replaces the previous city or refresh contents instead of
            // appending to them.
            futureList.clear()
            futureList.addAll(bean.future)
            dailyAdapter.notifyDataSetChanged()
        } else {
            binding!!.layoutForecast7d.layout7day.visibility = View.GONE
        }
    }

    private fun bindGuide(bean: GuideToLifeBean) {
        if (bean != null) {
            binding!!.tvUnit.visibility = View.VISIBLE
            binding!!.layoutGuide.layoutGuide.visibility = View.VISIBLE
            binding!!.layoutGuide.apply {
                // Each card shows the v field of one life entry, pairing each view with the entry
                // named beside it.
                windBrief.text = bean.life.kongtiao.v
                humidityBrief.text = bean.life.guomin.v
                waterVolumeBrief.text = bean.life.shushidu.v
                bodyTemBrief.text = bean.life.chuanyi.v
                uvBrief.text = bean.life.ziwaixian.v
                dressingBrief.text = bean.life.ganmao.v
                exerciseBrief.text = bean.life.diaoyu.v
                carWashBrief.text = bean.life.xiche.v
            }
        } else {
            binding!!.layoutGuide.layoutGuide.visibility = View.GONE
        }
    }

    private fun bindCalendar(bean: CalendarBean) {
        if (bean != null) {
            binding!!.layoutCalendar.layoutCalendar.visibility = View.VISIBLE
            val data = bean.data
            binding!!.layoutCalendar.apply {
                tvLunarCalendar.text = "" + data.lunar + StringDecoder.decode("", "")
                tvLunarYear.text = "${data.lunarYear} ${data.yearMonth} ${data.weekday}" + StringDecoder.decode("", "")
                // removeRange(0..4) drops the first five characters, so a "YYYY-MM-DD" string is
                // shown as "MM-DD".
                tvDate.text = data.date.removeRange(0..4)
                // The weekday name comes from DateUtil, computed from the same full date string.
                tvWeek.text = DateUtil.getWeekdayName(dateStr = data.date)
                tvFitting.text = data.suit
                tvTaboo.text = data.avoid
                tvSolarTerm.text = data.holiday
                tvPzTaboo.text = data.desc
            }
        } else {
            binding!!.layoutCalendar.layoutCalendar.visibility = View.GONE
        }
    }

    private fun onWarningClick(view: View) {
        // Clicks on the warning are consumed without further action.
    }

    companion object {
        @JvmStatic
        fun newInstance(cityBean: CityBean) =
            WeatherChildFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same key that onBindingCreated reads, so the city survives fragment
                    // recreation through the saved arguments.
                    putSerializable(WeatherFragment.KEY_CITY_LIST, cityBean)
                }
            }
    }
}
