/*
 * Builds the screen in code: a ViewPager whose adapter gets the weather page first and the
 * air-quality page second, each from its fragment's getInstance().
 */
package app.weather

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.common.R
import cmn.rcf.ffd.weather.adapter.MainViewPagerAdapter

/** Hosts the weather screen and the air-quality screen side by side. */
class WeatherMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = MainViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(WeatherFragment.getInstance())
        adapter.addFragment(AirQualityFragment.getInstance())
        // A ViewPager that shows fragments needs a view id, since each page's fragment is placed
        // into its container by that id.
        setContentView(ViewPager(this).apply { id = R.id.viewPager; this.adapter = adapter })
    }
}
