/*
 * START and STOP, the two commands defined in this package.
 */
package com.valdanix.service

enum class Actions {
    START,
    STOP
}
