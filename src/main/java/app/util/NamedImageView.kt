/*
 * An AppCompatImageView whose image can be set from a resource name.
 */
package app.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.weather.BackgroundResolver

class NamedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * BackgroundResolver turns the name into a drawable, which is then shown.
     */
    fun setImageResourceName(name: String) {
        setImageDrawable(BackgroundResolver.loadDrawableByName(context, name))
    }
}
