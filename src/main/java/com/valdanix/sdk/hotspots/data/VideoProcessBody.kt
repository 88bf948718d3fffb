/*
 * Request body for video processing, serialized by Gson with the JSON keys set by each
 * @SerializedName, including snake_case auth_key and the annotation lists. inspection and config
 * are var, so they can be filled in after construction.
 */
package com.valdanix.sdk.hotspots.data

import com.google.gson.annotations.SerializedName

data class VideoProcessBody(

    @SerializedName("auth_key")
    val authKey : String,

    @SerializedName("backgroundId")
    val backgroundId : String? = null,

    @SerializedName("projectId")
    val projectId : String,

    @SerializedName("skuId")
    val skuId : String,

    @SerializedName("totalFramesNo")
    val totalFramesNo : Int,

    @SerializedName("inspection")
    var inspection: Inspection? = null,

    @SerializedName("config")
    var config: HashMap<String, Any>? = null

    ){

    /**
     * Carries the exterior and interior annotation lists, each of which may be null on its own.
     */
    data class Inspection(

        @SerializedName("exterior_annotation_data")
        val exteriorAnnotationData: List<InspectionData>? = null,

        @SerializedName("interior_annotation_data")
        val interiorAnnotationData: List<InteriorInspectionData>? = null

    )

}
