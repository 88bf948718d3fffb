/*
 * Supplies a function that inflates the camera angle overlay binding, using the inflater given at
 * construction rather than the invoke argument.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.LayoutInflater

import com.valdanix.sdk.databinding.CameraAngleOverlayBinding

class AngleOverlayInflater(
    private val inflater: LayoutInflater
) : (LayoutInflater) -> CameraAngleOverlayBinding {
        override fun invoke(it: LayoutInflater): CameraAngleOverlayBinding {
            return CameraAngleOverlayBinding.inflate(inflater)
        }
}
