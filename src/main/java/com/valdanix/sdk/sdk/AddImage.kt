/*
 * A two-valued ON/OFF setting; ON is declared first, with ordinal 0.
 */
package com.valdanix.sdk.sdk

enum class AddImage {
    ON,
    OFF,
}
