package com.valdanix.base

/** The app's dialogs share the SDK's dialog base. */
typealias BaseDialogFragment<VM, B> = com.valdanix.sdk.base.dialogfragment.BaseDialogFragment<VM, B>
