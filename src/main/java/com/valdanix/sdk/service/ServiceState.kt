/*
 * States recorded through setServiceState: STARTED in onCreate and STOPPED at the end of
 * stopService.
 */
package com.valdanix.sdk.service

enum class ServiceState {
    STARTED,
    STOPPED,
}
