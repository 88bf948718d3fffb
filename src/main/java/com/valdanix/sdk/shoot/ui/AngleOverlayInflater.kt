package com.valdanix.sdk.shoot.ui

import android.view.LayoutInflater

import com.valdanix.sdk.databinding.CameraAngleOverlayBinding

/**
 * Keeps the inflater given at construction, so the call's argument goes unused.
 */
class AngleOverlayInflater(
    private val inflater: LayoutInflater
): (LayoutInflater)->CameraAngleOverlayBinding{

    // Inflates with the captured inflater, not the one passed in
    override fun invoke(layoutInflater: LayoutInflater) = CameraAngleOverlayBinding.inflate(inflater)
}
