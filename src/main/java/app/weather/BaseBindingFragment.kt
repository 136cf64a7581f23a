/*
 * Base fragment that inflates its view binding by reflection from the type argument T chosen by
 * the concrete subclass. onCreateView reads T from the generic superclass, calls T's static
 * (LayoutInflater, ViewGroup, boolean) method and returns the root. onActivityCreated then calls
 * onBindingCreated and setupViews, in that order. loadData runs on the first onResume after each
 * view creation.
 */
package app.weather

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<T : ViewBinding> : Fragment(),
    View.OnClickListener {
    var binding: T? = null

    /**
     * 避免loadData重复调用
     */
    private var loaded = false

    var attachedContext: Context? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onBindingCreated(binding!!)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //获取泛型参数类
        val clazz =
            (javaClass.genericSuperclass as ParameterizedType?)!!
                .actualTypeArguments[0] as Class<T>
        // The casts above need the direct superclass to be BaseBindingFragment<SomeBinding>. If
        // reflection fails, the error is only printed: binding stays null, this returns no view,
        // and binding!! in onActivityCreated throws.
        try {
            //使用反射创建绑定
            val method = clazz.getDeclaredMethod(
                StringDecoder.decode("", ""),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The null receiver invokes the static method; false leaves the root unattached so the
            // FragmentManager attaches it to container.
            binding = method.invoke(null, inflater, container, false) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return if (binding != null) {
            binding!!.root
        } else null
    }

    open fun onBindingCreated(binding: T) {}
    open fun setupViews() {}
    open fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes loadData run again on the next onResume once the view is
        // recreated.
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadData()
        }
    }

    override fun onClick(view: View?) {
        //ignore
    }
}
