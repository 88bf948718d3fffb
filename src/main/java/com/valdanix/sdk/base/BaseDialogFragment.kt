package com.valdanix.sdk.base

/** The same dialog base as the one in sdk.base.dialogfragment. */
typealias BaseDialogFragment<VM, B> = com.valdanix.sdk.base.dialogfragment.BaseDialogFragment<VM, B>
