/*
 * Supplies a function that inflates the number plate overlay binding with the inflater given at
 * construction, not the invoke argument.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.LayoutInflater

import com.valdanix.sdk.databinding.CameraNumberPlateOverlayBinding

class NumberPlateOverlayInflater(
    private val inflater: LayoutInflater
) : (LayoutInflater) -> CameraNumberPlateOverlayBinding {
    override fun invoke(it: LayoutInflater): CameraNumberPlateOverlayBinding {
        return CameraNumberPlateOverlayBinding.inflate(inflater)
    }
}
