/*
 * Supplies a function that inflates the camera background overlay binding with the fragment's
 * inflater, not the one passed to invoke.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.LayoutInflater

import com.valdanix.sdk.databinding.CameraBackgroundOverlayBinding

class BackgroundOverlayInflater(
    private val fragment: HotspotSectionsFragment
) : (LayoutInflater) -> CameraBackgroundOverlayBinding {
    override fun invoke(it: LayoutInflater): CameraBackgroundOverlayBinding {
        return CameraBackgroundOverlayBinding.inflate(fragment.inflater)
    }
}
