/*
 * Response of a message and numeric status, whose Data body declares no fields.
 */
package com.valdanix.sdk.shoot.data.model

data class ProcessSkuRes(val data: Data,
                         val message: String,
                         val status: Int) {
    class Data
}
