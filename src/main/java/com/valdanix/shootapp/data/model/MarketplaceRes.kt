/*
 * Gson parses the marketplaces response into these classes. The property names copy the JSON keys
 * directly, snake_case included, such as marketPlace_id, so no @SerializedName is needed.
 */
package com.valdanix.shootapp.data.model

/** Marketplaces a category's images can be prepared for; each is a Marketplace row. */
data class MarketplaceRes(
    val data: List<Marketplace>,
    val message: String,
    val status: Int
) {
    /**
     * Margins, height and width arrive as strings. isSelected is the only mutable property, so
     * selection can be toggled on a parsed row.
     */
    data class Marketplace(
        val id: Int,
        val active: Int,
        val bottom_margin: String,
        val country: String?,
        val created_at: String,
        val enterprise_id: String,
        val height: String,
        val left_margin: String,
        val marketPlace_id: String,
        val marketPlace_name: String,
        val market_place_img: String,
        val per_credit: Int,
        val prod_cat_id: String,
        val prod_sub_cat_id: String,
        val right_margin: String,
        val top_margin: String,
        val updated_at: String,
        val width: String,
        var isSelected: Boolean = false
    )
}
