/*
 * Holds read-only dialog window options; every flag defaults to true, and the secure policy
 * inherits.
 */
package com.valdanix.sdk.upload.base

import androidx.compose.ui.window.SecureFlagPolicy

class DialogProperties(

    val dismissOnBackPress: Boolean = true,

    val dismissOnClickOutside: Boolean = true,

    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,

    val usePlatformDefaultWidth: Boolean = true
)
