package com.valdanix.base

/** The app's Compose screens share the SDK's Compose fragment base. */
typealias BaseComposeFragment<VM> = com.valdanix.sdk.upload.base.BaseComposeFragment<VM>
