/*
 * Shows a three-row settings list in a RecyclerView and sends row taps to other screens.
 * onCreateView inflates the binding, then onViewCreated calls setupListeners before setupAdapter.
 * setupAdapter builds a SettingAdapter from three decoded labels and a position callback. Rows 0
 * and 1 open WeatherWebViewActivity with two string extras, and row 2 opens the about activity. A
 * companion object keeps one shared instance, which onDestroy clears.
 */
package app.weather

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.StringDecoder
import app.settings.Settings
import com.taltarex.box.FlyingTigerAboutActivity
import cmn.rcf.ffd.common.databinding.ActivityWeatherSettingBinding
import cmn.rcf.ffd.weather.adapter.SettingAdapter

/**
 * 设置
 */
class SettingFragment : Fragment() {
    private var binding: ActivityWeatherSettingBinding? = null
    private lateinit var adapter: SettingAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityWeatherSettingBinding.inflate(
            inflater
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun requireBinding(): ActivityWeatherSettingBinding {
        // Throws NullPointerException if called before onCreateView assigns binding.
        return binding!!
    }

    private fun setupListeners() {
    }

    private fun setupAdapter() {
        // The label at index n matches position n in the click callback below, so a reordered
        // array needs matching when branches.
        val array = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        adapter = SettingAdapter(
            requireActivity(),
            array
        ) { position: Int ->
            when (position) {
                // Row 0 sends Settings.channelId and row 1 sends Settings.logTag under a decoded
                // key, each with a second decoded extra; positions outside 0..2 start nothing.
                0 -> {
                    val intent0 = Intent(requireActivity(), WeatherWebViewActivity::class.java)
                    intent0.putExtra(StringDecoder.decode("", ""), Settings.channelId)
                    intent0.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    startActivity(intent0)
                }
                1 -> {
                    val intent1 = Intent(requireActivity(), WeatherWebViewActivity::class.java)
                    intent1.putExtra(StringDecoder.decode("", ""), Settings.logTag)
                    intent1.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    startActivity(intent1)
                }
                2 ->
                    startActivity(Intent(requireActivity(), FlyingTigerAboutActivity::class.java))
            }
        }
        // Must run after onCreateView, because requireBinding throws while binding is null.
        requireBinding().recyclerView.adapter = adapter
    }

    companion object {
        private var instance: SettingFragment? = null

        /**
         * Creates the shared instance on the first call and reuses it until any instance's
         * onDestroy sets it back to null.
         */
        fun getInstance(): SettingFragment {
            if (instance == null) {
                instance = SettingFragment()
            }
            return instance!!
        }
    }
}
