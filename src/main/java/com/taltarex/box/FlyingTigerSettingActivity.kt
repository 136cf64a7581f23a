/*
 * Hosts the settings screen by inflating its binding and adding a new FlyingTigerSettingFragment
 * into the container view.
 */
package com.taltarex.box

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.setting.R
import com.tools.box.setting.databinding.ActivityFlyingTigerSettingBinding

class FlyingTigerSettingActivity : AppCompatActivity() {

    var binding: ActivityFlyingTigerSettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFlyingTigerSettingBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment = FlyingTigerSettingFragment.newInstance()
        fragmentTransaction.add(R.id.container, fragment)
        // commitNow finishes the add before onCreate returns, and the state-loss variant does not
        // throw if state has already been saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    fun requireBinding(): ActivityFlyingTigerSettingBinding {
        // This throws if it is called before onCreate assigns the binding.
        return binding!!
    }
}
