/*
 * Builds a callback for a Boolean result: when true it replaces the container's content with the
 * given camera fragment and sets the view model's removeSavedDeviceFragment flag to false; when
 * false nothing happens.
 */
package com.valdanix.sdk.ricohtheta.activity

import androidx.fragment.app.FragmentTransaction
import com.valdanix.sdk.R
import com.valdanix.sdk.ricohtheta.ScanRicohCameraFragment

/**
 * The expression body returns the lambda itself, so callers must still invoke it with the flag,
 * and calling this function alone changes nothing.
 */
internal fun ScanThetaActivity.showCameraFragmentOnSuccess(fragment: ScanRicohCameraFragment)= { showCameraFragment: Boolean ->
    if (showCameraFragment) {
        val transactionRicoh: FragmentTransaction =
            supportFragmentManager.beginTransaction()

        transactionRicoh.replace(R.id.flContainer, fragment)
        transactionRicoh.commit()

        shootViewModel.removeSavedDeviceFragment.value = false
    }
}
