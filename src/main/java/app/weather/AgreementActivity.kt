/*
 * Shows one settings fragment inside the R.id.fl container. onCreate inflates the binding and sets
 * it as content, then on a fresh start calls showFragment. showFragment first hides every fragment
 * in the fragments list, then shows a listed fragment or adds an unadded one. On recreation the
 * FragmentManager restores the fragment, so nothing is added twice.
 */
package app.weather

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.R
import cmn.rcf.ffd.common.databinding.ActivityXieyisetBinding

class AgreementActivity : AppCompatActivity() {
    var binding: ActivityXieyisetBinding? = null
    var fragments = ArrayList<Fragment>()

    private fun showFragment(fragment: Fragment?) {
        hideAllFragments()
        val ft = supportFragmentManager.beginTransaction()
        // A fragment already in the list is only shown; otherwise the isAdded check stops the same
        // instance from being added to R.id.fl a second time.
        if (fragment != null && fragments.contains(fragment)) {
            ft.show(fragment)
        } else { // 如果没有被添加过，则添加新的Fragment
            if (fragment != null && !fragment.isAdded) {
                ft.add(R.id.fl, fragment)
            }
        }
        // Commits synchronously and does not throw if state was already saved, but the change can
        // then be lost on restore.
        ft.commitNowAllowingStateLoss()
    }

    private fun hideAllFragments() {
        if (fragments.size > 0) {
            for (fragment in fragments) {
                val fm = supportFragmentManager
                val ft1 = fm.beginTransaction()
                // 隐藏每个Fragment
                ft1.hide(fragment)
                ft1.commitNowAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityXieyisetBinding.inflate(
            layoutInflater
        )
        setContentView(requireBinding().root)

        // 初始化Fragments（重建时由FragmentManager恢复）
        if (savedInstanceState == null) showFragment(SettingFragment())
    }


    /**
     * Throws NullPointerException if called before onCreate assigns binding.
     */
    fun requireBinding():ActivityXieyisetBinding  = binding!!
}
