// Stand-in for LightCompressor (not served): the settings callers pass to VideoCompressor.start.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

data class Configuration(
    val quality: VideoQuality = VideoQuality.MEDIUM,
    val disableAudio: Boolean = false,
    val keepOriginalResolution: Boolean = false,
    val videoWidth: Double? = null,
    val videoHeight: Double? = null
)
