/*
 * Gson model of the pre-signed upload response: a code, message and error envelope wrapping Data,
 * which holds the upload URL, an auth key and the video id.
 */
package com.valdanix.sdk.videoshoot.data.model

import com.google.gson.annotations.SerializedName

data class VideoPreSignedRes(
  @SerializedName("code")
  val code: String,
  @SerializedName("data")
  val `data`: Data,
  @SerializedName("message")
  val message: String,
  @SerializedName("error")
  val error: Boolean
) {
  data class Data(
    @SerializedName("auth_key")
    val authKey: String,
    @SerializedName("presigned_url")
    val presignedUrl: String,
    @SerializedName("video_id")
    val videoId: String
  )
}
