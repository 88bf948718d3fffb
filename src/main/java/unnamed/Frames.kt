/*
 * Gson-mapped record for one product's frame set. The @SerializedName keys match the property
 * names, and all three image lists reuse FrameImages entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Frames(
	@SerializedName("id") val id: String,
	@SerializedName("prodId") val prodId: String,
	@SerializedName("frameId") val frameId: String,
	@SerializedName("totalFrames") val totalFrames: Int,
	@SerializedName("frameImages") val frameImages: List<FrameImages>,
	@SerializedName("interiorImages") val interiorImages: List<FrameImages>,
	@SerializedName("focusImages") val focusImages: List<FrameImages>
)
