package com.valdanix.sdk.sdk

enum class OutputPreview { ON, OFF }
