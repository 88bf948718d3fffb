/*
 * Suspends the caller while the view model loads the Ricoh device list on the IO dispatcher.
 */
package com.valdanix.sdk.ricohtheta.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScanThetaActivity.loadRicohDeviceList() {
    withContext(Dispatchers.IO) {
        shootViewModel.getRicohDeviceList()
    }
}
