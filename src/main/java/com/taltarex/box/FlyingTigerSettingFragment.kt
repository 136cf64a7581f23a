/*
 * Settings screen that shows the version, opens the user agreement, privacy policy, about and
 * feedback screens, and keeps a push switch in step with the "isOpenPush" flag in the SPUtil
 * store. onCreateView inflates the binding and onViewCreated wires the views, so requireBinding is
 * usable from then on. The flag is read once at setup, and each change of the switch is written
 * straight back.
 */
package com.taltarex.box

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.taltarex.box.setting.util.AppUtils
import com.taltarex.box.setting.util.SPUtil
import com.tools.box.setting.databinding.FragmentFlyingTigerSettingBinding

class FlyingTigerSettingFragment : Fragment() {

    var binding: FragmentFlyingTigerSettingBinding? = null

    private var pushEnabled = false

    companion object {
        fun newInstance(): FlyingTigerSettingFragment {
            return FlyingTigerSettingFragment()
        }
    }

    private fun setupViews() {
        // The flag defaults to false when it has never been stored.
        pushEnabled = SPUtil.getInstance(requireContext())
            .getStore()
            .getBoolean("isOpenPush", false)

        requireBinding().versionTv.text = "V${AppUtils.getVersionName(requireContext())}"
        requireBinding().titleTv.text = "设置"


        requireBinding().backIv.setOnClickListener {
            requireActivity().finish()
        }
        // Both agreement entries open the same viewer activity and pass a title plus the page URL
        // under EXTRA_CONTENT.
        requireBinding().userTv.setOnClickListener {
            val intent = Intent(requireActivity(), FlyingTigerXieYiActivity::class.java)
            intent.putExtra(FlyingTigerXieYiActivity.EXTRA_TITLE, "用户协议")
            intent.putExtra(
                FlyingTigerXieYiActivity.EXTRA_CONTENT,
                "https://app.agreements.example/app/agreement/user.html"
            )
            requireActivity().startActivity(intent)
        }
        requireBinding().provcyTv.setOnClickListener {
            val intent = Intent(requireActivity(), FlyingTigerXieYiActivity::class.java)
            intent.putExtra(FlyingTigerXieYiActivity.EXTRA_TITLE, "隐私政策")
            intent.putExtra(
                FlyingTigerXieYiActivity.EXTRA_CONTENT,
                "https://app.agreements.example/app/agreement/privacy.html"
            )
            requireActivity().startActivity(intent)
        }
        requireBinding().aboutTv.setOnClickListener {
            val intent = Intent(requireActivity(), FlyingTigerAboutActivity::class.java)
            requireActivity().startActivity(intent)
        }

        requireBinding().feedbackTv.setOnClickListener {
            val intent = Intent(requireActivity(), FlyingTigerFeedBackActivity::class.java)
            requireActivity().startActivity(intent)
        }
        requireBinding().pushSwitch.visibility = View.VISIBLE
        // The checked state is set before the listener is attached, so the initial value is
        // neither written back nor toasted.
        requireBinding().pushSwitch.isChecked = pushEnabled
        requireBinding().llpushSwitch.visibility = View.VISIBLE
        // Each toggle is saved at once, while pushEnabled keeps only the value read during setup.
        requireBinding().pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtil.getInstance(requireContext())
                .getStore()
                .putBoolean("isOpenPush", isChecked)
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFlyingTigerSettingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    fun requireBinding(): FragmentFlyingTigerSettingBinding {
        // This throws if it is called before onCreateView assigns the binding.
        return binding!!
    }
}
