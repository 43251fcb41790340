/*
 * Rotates itself back and forth endlessly, starting as soon as it finishes inflating from XML.
 */
package ru.obbevex.ar.sceneform

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

internal class HandAnimationView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        startHandAnimation()
    }

    fun startHandAnimation() {
        // Swings from -45 to 45 degrees around the pivot point (150, 500) in absolute pixels; with
        // REVERSE and INFINITE, each 700 ms pass alternates direction.
        val anim: Animation = RotateAnimation(
            -45f, 45f,
            150f, 500f
        )
        anim.repeatMode = Animation.REVERSE
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.duration = 700L
        startAnimation(anim)
    }
}
