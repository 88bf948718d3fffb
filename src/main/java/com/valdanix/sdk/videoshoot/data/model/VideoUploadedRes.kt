/*
 * Gson model of the upload reply: a code, a message and an error flag.
 */
package com.valdanix.sdk.videoshoot.data.model

import com.google.gson.annotations.SerializedName

data class VideoUploadedRes(
  @SerializedName("code")
  val code: String,
  @SerializedName("message")
  val message: String,
  @SerializedName("error")
  val error: Boolean
)
