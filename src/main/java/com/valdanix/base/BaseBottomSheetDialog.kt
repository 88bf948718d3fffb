package com.valdanix.base

/** The app's bottom sheets share the SDK's bottom-sheet base. */
typealias BaseBottomSheetDialog<VM, B> = com.valdanix.sdk.base.dialogfragment.BaseBottomSheetDialog<VM, B>
