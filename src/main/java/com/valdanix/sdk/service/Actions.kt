/*
 * Commands a service intent's action can carry, matched by name.
 */
package com.valdanix.sdk.service

enum class Actions {
    START,
    STOP
}
