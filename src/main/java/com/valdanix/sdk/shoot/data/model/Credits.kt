/*
 * Groups credit and image counts into a required total plus exterior, interior and miscellanous
 * parts, which start at zero.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class Credits(
  var total: CreditItem,
  @SerializedName("exterior")
    var exterior: CreditItem = CreditItem(0,0),
  @SerializedName("interior")
    var interior: CreditItem = CreditItem(0,0),
  @SerializedName("miscellanous")
    var miscellanous: CreditItem = CreditItem(0,0)
)
