/*
 * Holds one picture of a shoot together with the SKU, project and overlay it was taken for. The
 * two secondary constructors turn the shapes other screens hand in into the primary form, and turn
 * nulls into empty strings or zero. The flags declared in the class body are set only after
 * construction, so the data class's equals, hashCode, copy and toString ignore them.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.JsonObject

/** One picture of the shoot: the file taken, the SKU and project it belongs to and the overlay it answers. */
data class ShootData(
    var capturedImage: String,
    var project_id: String?,
    var sku_id: String,
    var image_category: String,
    var auth_key: String,
    var overlayId: Int = 0,
    var sequence: Int = 0,
    var angle: Int = 0,
    var name: String = "",
    var overlayName: String? = null,
    var debugData: String? = null,
    var tags: String? = null,
    var meta: String? = null,
    var skuMeta: JsonObject? = null,
    var type: String = image_category,
) {
    /**
     * These start false on every path, and copy() does not carry them over: a copy gets false
     * again.
     */
    var imageClicked: Boolean = false
    var isSelected: Boolean = false
    var isCustomImage: Boolean = false
    var isInterior360: Boolean = false
    var isMandatory: Boolean = false

    /** The form the video hotspot shoot builds a stored shot in. */
    constructor(uri: String?, projectId: String, skuId: String, image_category: String?, team_id: String, overlayId: Int,
                sequence: Int?, angle: Int?, name: String?, isMandatory: Boolean, isCustomImage: Boolean, overlayName: String?) :
        this(uri.orEmpty(), projectId, skuId, image_category.orEmpty(), team_id, overlayId, sequence ?: 0, angle ?: 0,
            name.orEmpty(), overlayName) {
        // The primary constructor has no parameters for these flags, so they are set here after
        // delegation. Before delegating, a null uri, category or name became an empty string, and
        // a null sequence or angle became 0.
        this.isMandatory = isMandatory
        this.isCustomImage = isCustomImage
    }

    /** The form the video-to-catalog frames dialog builds an extracted exterior frame in. */
    constructor(capturedImage: String, projectId: String?, skuId: String, category: String, authKey: String, overlayId: Int,
                sequence: Int, angle: Int, name: String, debugData: String?, meta: String?, isSelected: Boolean,
                imageClicked: Boolean, imagePath: String, type: String, isMandatory: Boolean, skuMeta: org.json.JSONObject?,
                isCustomImage: Boolean, isInterior360: Boolean, overlayName: String?, tags: String?, isExtraImage: Boolean) :
        this(imagePath.ifEmpty { capturedImage }, projectId, skuId, category, authKey, overlayId, sequence, angle, name, overlayName,
            debugData, tags, meta, skuMeta?.let { com.google.gson.JsonParser.parseString(it.toString()).asJsonObject }, type) {
        // Before delegation, imagePath won over capturedImage unless it was empty. For example,
        // imagePath "" with capturedImage "/a.jpg" stores "/a.jpg". skuMeta was turned into a Gson
        // JsonObject by parsing its JSON text, and null stays null.
        this.isSelected = isSelected
        this.imageClicked = imageClicked
        this.isMandatory = isMandatory
        this.isCustomImage = isCustomImage
        this.isInterior360 = isInterior360
    }
}
