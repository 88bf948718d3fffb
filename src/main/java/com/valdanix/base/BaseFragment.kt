package com.valdanix.base

/** The app's fragments share the SDK's fragment base. */
typealias BaseFragment<VM, B> = com.valdanix.sdk.base.BaseFragment<VM, B>
