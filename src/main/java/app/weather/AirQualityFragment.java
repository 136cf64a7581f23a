/*
 * Shows a swipeable pager of air-quality pages, one child fragment per saved city, above a row of
 * small dot indicators. A header names the current city and shows an icon for a local one. The
 * city list is read from PrefsUtil under a decoded key. loadData and onResume both lead into
 * refreshCities, which rebuilds the dots, the header and the pager adapter in that order.
 * onBindingCreated must run first, because refreshCities uses the viewPager field it sets.
 * getInstance hands out a shared instance, and onDestroy clears it.
 */
package app.weather;

import android.view.Gravity;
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
    
    /**
     * Lazily creates the shared fragment and returns that same object on later calls until
     * onDestroy resets it.
     */
    public static AirQualityFragment getInstance() {
        if (instance == null) {
            instance = new AirQualityFragment();
        }
        return instance;
    }
    
    /**
     * Enables only the dot at this position; the rest stay disabled as setupIndicators created
     * them. A position with no child gives null and is ignored.
     */
    private void setIndicatorSelected(int position) {
        View childAt = getBinding().llRound.getChildAt(position);
        if (childAt != null) {
            childAt.setEnabled(true);
        }
    }
    
    private void refreshCities() {
        if (this.cities != null) {
            this.cities.clear();
        }
        // Clearing fragments before setupPager refills it stops pages from piling up across
        // refreshes.
        this.fragments.clear();
        this.cities = PrefsUtil.getList(getAttachedContext(), StringDecoder.decode("", ""));
        // The adapter holds the very fragments list that was just cleared, so notifying it empties
        // the pager; the dots and header are left as they were.
        if (this.cities == null || this.cities.size() == 0) {
            if (this.viewPager.getAdapter() != null) {
                this.viewPager.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        // Dots, header and pager all start at index 0, which keeps them in step with the cities
        // list.
        setupIndicators(0);
        showFirstCity();
        setupPager();
    }
    
    private void showCity(CityBean cityBean) {
        getBinding().tvLocation.setText(cityBean.getCityName());
        if (cityBean.isLocal()) {
            getBinding().ivLoc.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivLoc.setVisibility(View.GONE);
        }
    }
    
    private void showFirstCity() {
        showCity(this.cities.get(0));
    }
    
    /**
     * Rebuilds one square dot per city, 4dp on a side, with 10px margins on each side. All dots
     * start disabled, and the one at selected is then enabled.
     */
    private void setupIndicators(int selected) {
        getBinding().llRound.removeAllViews();
        int size = WatermarkUtils.dpToPx(getActivity(), 4.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.rightMargin = 10;
        layoutParams.leftMargin = 10;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        for (int i = 0; i < this.cities.size(); i++) {
            View view = new View(getActivity());
            view.setBackgroundResource(R.drawable.background);
            view.setEnabled(false);
            getBinding().llRound.addView(view, layoutParams);
        }
        // The dot row shows whenever at least one city exists.
        if (this.cities.size() >= 1) {
            getBinding().llRound.setVisibility(View.VISIBLE);
        } else {
            getBinding().llRound.setVisibility(View.GONE);
        }
        setIndicatorSelected(selected);
    }
    
    /**
     * Each call builds a new adapter over this.fragments. Page i holds the fragment made from
     * cities[i], so page positions index cities directly.
     */
    private void setupPager() {
        for (CityBean cityBean : this.cities) {
            this.fragments.add(AirQualityChildFragment.newInstance(cityBean));
        }
        this.viewPager.setAdapter(new CityPagerAdapter(getChildFragmentManager(), this.fragments));
        // With state saving off, the pager does not restore its own page; onResume sets the page
        // from the stored index instead.
        this.viewPager.setSaveEnabled(false);
        this.viewPager.addOnPageChangeListener(this);
        // Up to five pages on each side of the current one stay alive.
        this.viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        // Redraws every dot with the new selection, then points the header at the matching city.
        setupIndicators(position);
        showCity(this.cities.get(position));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        List<CityBean> list = PrefsUtil.getList(getAttachedContext(), StringDecoder.decode("", ""));
        // Refreshes only when both lists exist and their hashCodes differ. A list that compares as
        // the same keeps the current pages.
        if (!(list == null || this.cities == null || list.hashCode() == this.cities.hashCode())) {
            refreshCities();
        }
        // Moves to the stored page index, defaulting to 0; the stored value is cast to Integer.
        getBinding().viewPager.setCurrentItem(((Integer) PrefsUtil.getValue(getActivity(), StringDecoder.decode("", ""), 0)).intValue());
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets getInstance create a new fragment after this one is destroyed.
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
    
    /**
     * Shares the outer fragments list by reference, so changes to that list show up after
     * notifyDataSetChanged.
     */
    private class CityPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;
        
        @Override
        public int getCount() {
            return this.fragments.size();
        }
        
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
        
        public CityPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
            super(fragmentManager);
            this.fragments = list;
        }
    }
}
