package com.valdanix.sdk.hotspots.data

/** What the process-SKU request posts to the view model's message once it has run. */
enum class MediatorState {
    DEFAULT
}
