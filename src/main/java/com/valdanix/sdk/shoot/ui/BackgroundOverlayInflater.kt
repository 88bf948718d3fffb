package com.valdanix.sdk.shoot.ui

import android.view.LayoutInflater

import com.valdanix.sdk.databinding.CameraBackgroundOverlayBinding

/**
 * A function object, so it can be passed wherever an inflate lambda is expected.
 */
class BackgroundOverlayInflater(private val fragment: OverlaysFragment) : (LayoutInflater) -> CameraBackgroundOverlayBinding {

    // Inflates with the fragment's own inflater, not the one passed in
    override fun invoke(inflater: LayoutInflater) = CameraBackgroundOverlayBinding.inflate(fragment.inflater)
}
