package com.valdanix.sdk.shoot.ui

import android.view.LayoutInflater

import com.valdanix.sdk.databinding.CameraNumberPlateOverlayBinding

/**
 * Keeps the inflater given at construction and uses it for every inflation.
 */
class NumberPlateOverlayInflater(
    private val inflater: LayoutInflater
) : (LayoutInflater) -> CameraNumberPlateOverlayBinding
{
    // Inflates with the captured inflater, not the one passed in
    override fun invoke(inflater: LayoutInflater) = CameraNumberPlateOverlayBinding.inflate(this.inflater)
}
