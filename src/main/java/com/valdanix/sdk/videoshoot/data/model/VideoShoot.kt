/*
 * Gson model of video shoot options: a minimum duration, whether frame selection is on with its
 * frame numbers, and four string lists for exterior and interior damages and features.
 */
package com.valdanix.sdk.videoshoot.data.model

import com.google.gson.annotations.SerializedName

data class VideoShoot(
  @SerializedName("minimum_duration")
  val minimumVideoDuration: Int,
  @SerializedName("video_frame_selection")
  val videoFrameSelection: Boolean,
  @SerializedName("video_frames")
  val videoFrames: List<Int>,
  @SerializedName("exterior_damage_list")
  val exteriorDamageList: List<String>,
  @SerializedName("exterior_feature_list")
  val exteriorFeatureList: List<String>,
  @SerializedName("interior_feature_list")
  val interiorFeatureList: List<String>,
  @SerializedName("interior_damage_list")
  val interiorDamageList: List<String>
)
