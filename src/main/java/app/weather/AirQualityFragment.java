package app.weather;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.R;
import app.common.StringDecoder;
import cmn.rcf.ffd.common.databinding.FragmentAirQualityBinding;
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CityBean;
import app.watermark.WatermarkUtils;

import java.util.ArrayList;
import java.util.List;

public class AirQualityFragment extends BaseBindingFragment<FragmentAirQualityBinding> implements ViewPager.OnPageChangeListener {
    private static final int OFFSCREEN_PAGE_LIMIT = 5;
    private static AirQualityFragment instance;
    private List<CityBean> cities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    
    public static AirQualityFragment getInstance() {
        if (instance == null) {
            instance = new AirQualityFragment();
        }
        return instance;
    }
    
    private void setIndicatorSelected(int i) {
        View childAt = ((FragmentAirQualityBinding) getBinding()).llRound.getChildAt(i);
        if (childAt != null) {
            childAt.setEnabled(true);
        }
    }
    
    private void refreshCities() {
        List<CityBean> list = this.cities;
        if (list != null) {
            list.clear();
        }
        this.fragments.clear();
        List<CityBean> list2 = PrefsUtil.getList(getAttachedContext(), StringDecoder.decode("", ""));
        this.cities = list2;
        if (list2 == null || list2.size() == 0) {
            if (this.viewPager.getAdapter() != null) {
                this.viewPager.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        setupIndicators(0);
        showFirstCity();
        setupPager();
    }
    
    private void showCity(CityBean cityBean) {
        ((FragmentAirQualityBinding) getBinding()).tvLocation.setText(cityBean.getCityName());
        if (cityBean.isLocal()) {
            ((FragmentAirQualityBinding) getBinding()).ivLoc.setVisibility(View.VISIBLE);
        } else {
            ((FragmentAirQualityBinding) getBinding()).ivLoc.setVisibility(View.GONE);
        }
    }
    
    private void showFirstCity() {
        showCity(this.cities.get(0));
    }
    
    private void setupIndicators(int i) {
        ((FragmentAirQualityBinding) getBinding()).llRound.removeAllViews();
        int dpToPx = WatermarkUtils.dpToPx(getActivity(), 4.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, dpToPx);
        layoutParams.rightMargin = 10;
        layoutParams.leftMargin = 10;
        layoutParams.gravity = 1;
        for (int i2 = 0; i2 < this.cities.size(); i2++) {
            View view = new View(getActivity());
            view.setBackgroundResource(R.drawable.background);
            view.setEnabled(false);
            ((FragmentAirQualityBinding) getBinding()).llRound.addView(view, layoutParams);
        }
        if (this.cities.size() >= 1) {
            ((FragmentAirQualityBinding) getBinding()).llRound.setVisibility(View.VISIBLE);
        } else {
            ((FragmentAirQualityBinding) getBinding()).llRound.setVisibility(View.GONE);
        }
        setIndicatorSelected(i);
    }
    
    private void setupPager() {
        for (CityBean cityBean : this.cities) {
            this.fragments.add(AirQualityChildFragment.newInstance(cityBean));
        }
        CityPagerAdapter cityPagerAdapter = new CityPagerAdapter(getChildFragmentManager(), this.fragments);
        this.viewPager.setAdapter(cityPagerAdapter);
        this.viewPager.setSaveEnabled(false);
        this.viewPager.addOnPageChangeListener(this);
        this.viewPager.setOffscreenPageLimit(5);
    }
    
    @Override
    public void onPageScrollStateChanged(int i) {
    }
    
    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }
    
    @Override
    public void onPageSelected(int i) {
        setupIndicators(i);
        showCity(this.cities.get(i));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        List<CityBean> list = PrefsUtil.getList(getAttachedContext(), StringDecoder.decode("", ""));
        if (!(list == null || this.cities == null || list.hashCode() == this.cities.hashCode())) {
            refreshCities();
        }
        ((FragmentAirQualityBinding) getBinding()).viewPager.setCurrentItem(((Integer) PrefsUtil.getValue(getActivity(), StringDecoder.decode("", ""), 0)).intValue());
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void loadData() {
        refreshCities();
    }
    
    @Override
    public void onBindingCreated(@NonNull FragmentAirQualityBinding binding) {
        this.viewPager = binding.viewPager;
    }
    
    private class CityPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;
        
        @Override
        public int getCount() {
            return this.fragments.size();
        }
        
        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
        
        public CityPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
            super(fragmentManager);
            this.fragments = list;
        }
    }
}
