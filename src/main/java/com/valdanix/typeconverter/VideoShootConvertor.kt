/*
 * Room type converter that stores a VideoShoot column as a Gson JSON string and rebuilds it on
 * read, with null mapped to null in both directions.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.VideoShoot

class VideoShootConvertor {

    @TypeConverter
    fun fromCameraSettingList(cameraSettingV2: VideoShoot?): String? {
        if (cameraSettingV2 == null) {
            return null
        } else {
            val gson = Gson()
            // The TypeToken makes Gson serialize by the declared VideoShoot type instead of the
            // object's runtime class.
            val type = object : TypeToken<VideoShoot>() {}.getType()
            return gson.toJson(cameraSettingV2, type)
        }
    }

    @TypeConverter
    fun toCameraSettingList(videoShoot: String?): VideoShoot? {
        if (videoShoot == null) {
            return null
        } else {
            val gson = Gson()
            val type = object : TypeToken<VideoShoot>() {}.getType()
            return gson.fromJson(videoShoot, type)
        }
    }



}
