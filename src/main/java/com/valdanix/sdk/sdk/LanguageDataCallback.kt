/*
 * A no-argument callback that requests language data for the configured language code, uses "en"
 * when none is set, and logs the code.
 */
package com.valdanix.sdk.sdk

import android.util.Log

class LanguageDataCallback(
    private val fragment: SignUpSdkFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getLanguagesData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
        Log.d("Language data 430", SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
    }
}
