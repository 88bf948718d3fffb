/*
 * Gson-mapped response holding a message plus a nested data object that carries an SSO token and
 * two integer amounts: price per credit and discount.
 */
package com.valdanix.sdk.model

import com.google.gson.annotations.SerializedName

data class MessageRes(
        @SerializedName("message")
        val message: String,

        @SerializedName("data")
        val data: Data
) {
        data class Data(
                @SerializedName("sso_token")
                val sso_token: String,

                @SerializedName("price_per_credit")
                val price_per_credit: Int,

                @SerializedName("discount")
                val discount: Int,
        )
}
