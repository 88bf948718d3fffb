package com.valdanix.sdk

/** The log tag of the SDK's classes that import it. */
const val TAG = "ValdanixSdk"
