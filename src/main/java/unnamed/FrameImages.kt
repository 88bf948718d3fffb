/*
 * Gson-mapped entry pairing a display image string with its frame number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FrameImages(
    @SerializedName("displayImage") val displayImage: String,
    @SerializedName("frameNumber") val frameNumber: Int
)
