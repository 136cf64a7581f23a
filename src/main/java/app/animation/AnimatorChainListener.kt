/*
 * The animator is read from a Kotlin Ref when the animation ends, not when the listener is built,
 * so the Ref may be filled in later; an empty Ref throws NullPointerException.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

import app.common.StringDecoder

import kotlin.jvm.internal.Ref

// Starts the referenced animator once the listened animation ends.
class AnimatorChainListener(private val animatorRef: Ref.ObjectRef<ObjectAnimator>) : AnimatorListenerAdapter() {
    
    override fun onAnimationEnd(animator: Animator?) {
        super.onAnimationEnd(animator)

        (animatorRef.element ?: throw NullPointerException(StringDecoder.decode("", ""))).start()
    }
}
