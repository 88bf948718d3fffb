/*
 * Two-value state for a service: started or stopped.
 */
package com.valdanix.service

enum class ServiceState {
    STARTED,
    STOPPED
}
