/*
 * Animator listener whose end callback does nothing, so the end of an animation triggers no
 * further action.
 */
package com.valdanix.catlogingocr

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class FlipViewVerticallyListener() : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
