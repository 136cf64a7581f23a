/*
 * Shows one city's air quality: the current AQI as a number, status text and two progress views, a
 * seven-day AQI strip and six pollutant readings. The city arrives as a serialized argument from
 * newInstance, is read back in onCreateView, and loadData asks the view model for that city's data
 * and observes two LiveData streams. City-info updates go to bindCityInfo, which drives showAqi
 * and show7DayQuality, while pollutant updates go to showPollutants. Colors, status text and
 * backgrounds come from AirQualityHelper.getAqiStatus, so the same AQI bands apply to the headline
 * value and to every seven-day entry.
 */
package app.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.Air24QualityBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityInfoBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityQuality;
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirQualityStatus;
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CityBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CityNowBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.LastTwoWeeks;
import cmn.rcf.ffd.common.databinding.FragmentAirQualityChildBinding;
import app.common.StringDecoder;
import cmn.rcf.ffd.viewmode.AirQualityChildViewModel;
import cmn.rcf.ffd.weather.adapter.Air24QualityAdapter;
import cmn.rcf.ffd.weather.adapter.Air7QualityAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AirQualityChildFragment extends BaseBindingFragment<FragmentAirQualityChildBinding> {
    // 初始化参数
    private CityBean city;//绑定内容的城市
    // ViewModel
    private AirQualityChildViewModel viewModel;//AirQualityChild界面的视图模型
    /**
     * Top of the AQI scale used by toProgress; an AQI of exactly this value maps to progress 120.
     */
    public static final int AQI_MAX = 500;// AQI 的最大值为 500


    // 转换规则： 120 / AQI_MAX 根据AQI值按比例尺转换
    private int toProgress(int aqi){
        // Integer math, multiplying before dividing so small values are not lost: AQI 250 gives
        // 30000/500 = 60, AQI 99 gives 11880/500 = 23 after truncation, and AQI 500 gives 120, the
        // value the shadow bar is fixed at in showAqi. Values above 500 go past 120 toward the bar
        // maximum of 165.
        return 120 * aqi / AQI_MAX;
    }

    /**
     * 污染物数值格式
     */
    private DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("", ""));

    /**
     * 获取 AirQualityChild 界面的实例
     */
    public static AirQualityChildFragment newInstance(CityBean city) {
        // The framework keeps fragment arguments when it recreates the fragment, and onCreateView
        // reads the city back under the same decoded key used here.
        AirQualityChildFragment fragment = new AirQualityChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode("", ""), city);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化 ViewModel 视图模型
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//调用父类的 onCreate 方法进行初始化
        // Scoped to this fragment, so each fragment instance gets its own view model and its own
        // requests.
        viewModel = new ViewModelProvider(this).get(AirQualityChildViewModel.class);//获取 AirQualityChild 视图模型的实例
    }

    /**
     * 初始化界面内容
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置城市参数
        if (getArguments() != null){
            // Key must match the one used in newInstance; without arguments, city keeps whatever
            // setCity stored, or null.
            city = (CityBean) getArguments().getSerializable(StringDecoder.decode("", ""));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onBindingCreated(@NonNull FragmentAirQualityChildBinding binding) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载对应的数据和监听器
     */
    @Override
    public void loadData() {
        // 请求当前城市的空气质量相关信息
        viewModel.requestData(city.getCityName());
        // 订阅"城市信息"并监听变化
        viewModel.getCityInfo().observe(this, list -> {
            bindCityInfo(list);
        });
        // 订阅"污染物"并监听变化
        viewModel.getPollutants().observe(this, list -> {
            showPollutants(list);
        });
    }

    /**
     * 显示指定城市的24小时空气质量
     */
    private void show24HourQuality(List<Air24QualityBean> list){
        // 获取显示24小时空气质量的 RecyclerView
        RecyclerView rv24Aqi = getBinding().layout24AirQuality.rv24AirQuality;
        // A new adapter and horizontal layout manager are created on every call, replacing
        // whatever list the view showed before.
        Air24QualityAdapter adapter = new Air24QualityAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);//设置排列方向为水平
        // 设置适配器和布局管理器
        rv24Aqi.setAdapter(adapter);
        rv24Aqi.setLayoutManager(layoutManager);
    }

    /**
     * 显示对应城市的7天空气质量
     */
    private void show7DayQuality(LastTwoWeeks lastTwoWeeks){
        // 显示7天空气质量布局
        getBinding().layout7AirQuality.llLayout.setVisibility(View.VISIBLE);
        // 找到显示AQI的 RecyclerView
        RecyclerView rvAir7DayQuality = getBinding().layout7AirQuality.rv7DayQuality;
        // 配置显示对象的实体类数据
        ArrayList<Air24QualityBean> list7Day = new ArrayList<>();
        // 添加空气质量实体
        addQualityItem(list7Day, lastTwoWeeks.getIndex1());
        addQualityItem(list7Day, lastTwoWeeks.getIndex2());
        addQualityItem(list7Day, lastTwoWeeks.getIndex3());
        addQualityItem(list7Day, lastTwoWeeks.getIndex4());
        addQualityItem(list7Day, lastTwoWeeks.getIndex5());
        addQualityItem(list7Day, lastTwoWeeks.getIndex6());
        addQualityItem(list7Day, lastTwoWeeks.getIndex7());
        // Seven entries in order index1 to index7, each built by addQualityItem with the status
        // text, color and background that getAqiStatus picks for that day's AQI.
        Air7QualityAdapter adapter = new Air7QualityAdapter(list7Day);
        // 设置RecyclerView 排列方向为水平
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // 设置适配器和布局管理器
        rvAir7DayQuality.setAdapter(adapter);
        rvAir7DayQuality.setLayoutManager(layoutManager);
    }

    /**
     * 添加空气质量实体
     */
    private void addQualityItem(ArrayList<Air24QualityBean> list, CityNowBean cityNowBean) {
        // 设置空气质量水平
        AirQualityStatus aqiStatus = AirQualityHelper.getAqiStatus(cityNowBean.getAQI(), getActivity());// 获取AQI状态和对应的背景资源
        // 把 set 数据加入 list 中
        list.add(new Air24QualityBean(
                cityNowBean.getDate(),
                cityNowBean.getAQI(),
                aqiStatus.getStatus(),
                aqiStatus.getColor(),
                aqiStatus.getBgResource()
        ));
    }

    /**
     * 设置空气质量
     */
    private void setPollutantValues(float pm2, float pm10, float no2, float so2, float co, float o3) {
        // Each float goes through the shared decimalFormat before it is shown.
        getBinding().layoutAirQualityDetails.pm25.setText(decimalFormat.format(pm2));
        getBinding().layoutAirQualityDetails.pm10.setText(decimalFormat.format(pm10));
        getBinding().layoutAirQualityDetails.no2.setText(decimalFormat.format(no2));
        getBinding().layoutAirQualityDetails.so2.setText(decimalFormat.format(so2));
        getBinding().layoutAirQualityDetails.co2.setText(decimalFormat.format(co));
        getBinding().layoutAirQualityDetails.o3.setText(decimalFormat.format(o3));
    }

    /**
     * 绑定城市信息
     */
    private void bindCityInfo(ArrayList<AirCityInfoBean> airCityInfoBeans) {
        // An empty list leaves the AQI and seven-day views unchanged; only the first element is
        // read.
        if (airCityInfoBeans.size() <= 0) return;
        // 设置AQI
        showAqi(airCityInfoBeans.get(0).getCitynow().getAQI());
        // 显示最近7天的空气质量指数
        show7DayQuality(airCityInfoBeans.get(0).getLastTwoWeeks());
    }

    /**
     * 显示城市空气质量
     */
    private void showAqi(int aqiNum) {
        // 获取 AirQualityStatus 对象
        AirQualityStatus airQualityStatus = AirQualityHelper.getAqiStatus(aqiNum, getActivity());
        // 获取颜色和状态信息
        int color =  airQualityStatus.getColor();
        // The same color is used for the number, the status text and both ends of the main bar's
        // gradient.
        String status = airQualityStatus.getStatus();

        // 设置空气指数的值
        getBinding().airQualityNum.setText(String.valueOf(aqiNum));
        // 设置指数数字颜色
        getBinding().airQualityNum.setTextColor(color);
        // 设置空气质量状态
        getBinding().airQualityStatus.setText(status);
        // 设置指数描述颜色
        getBinding().airQualityStatus.setTextColor(color);

        //设置 CustomProgressBar 控件的最大值
        getBinding().myCpbShadowHide.setMax(165);
        //设置 CustomProgressBar 控件的进度值
        getBinding().myCpbShadowHide.setProgress(120);
        //设置 CustomProgressBar 控件的最大值
        getBinding().myCpb.setMax(165);
        //设置 CustomProgressBar 控件的进度值
        getBinding().myCpb.setProgress(toProgress(aqiNum));
        //设置 CustomProgressBar 控件进度条开始和结束颜色
        getBinding().myCpb.setProgressStartColor(color);
        // Both bars have a maximum of 165: the shadow bar is fixed at 120 as the full-scale track,
        // and the main bar shows toProgress(aqi), so AQI 500 fills exactly the shadow's length and
        // AQI 150 fills 36 of those 120.
        getBinding().myCpb.setProgressEndColor(color);
    }

    /**
     * 显示污染物占位及其数字
     */
    private void showPollutants(ArrayList<AirCityQuality> airCityQualities) {
        // An empty list leaves the pollutant values as they were; only the first record is shown.
        if (airCityQualities.size()<=0) return;
        // 获取第一条污染物数据
        AirCityQuality airCityQuality = airCityQualities.get(0);
        setPollutantValues(airCityQuality.getPM2(),airCityQuality.getPM10(), airCityQuality.getNO2(),
                airCityQuality.getSO2(), airCityQuality.getCO(), airCityQuality.getO3());
    }

    /**
     * setter 设置城市
     */
    public void setCity(CityBean city) {
        // Setting the city does not request data by itself; the next loadData call uses the new
        // value.
        this.city = city;
    }

    /**
     * getter 获取城市
     */
    public CityBean getCity() {
        return city;
    }
}
