/*
 * Wraps a payload in the same code, error flag, details and message envelope as the logout result,
 * where data carries credit counts, feature options keyed by string, a plan and sub-categories.
 */
package com.valdanix.dashboardV2.data.model

data class NewHomeResponse(
    val code: String,
    val `data`: NewHomeData,
    val details: Any,
    val error: Boolean,
    val message: String
) {
    /**
     * Only is_credit_flow_active can be reassigned after construction, and the two credit counts
     * are nullable, so either may be absent.
     */
    data class NewHomeData(
        var is_credit_flow_active: Boolean,
        val enterprise_credits: Int?,
        val team_credits: Int?,
        val features: Map<String,FeatureOptions>,
        val plan: Plan,
        val sub_categories: List<SubCategory>
    ) {
        /**
         * Only the display fields must be supplied, since type defaults to "image_shoot", active
         * to true and the mutable startShoot to false.
         */
        data class FeatureOptions(
            var type: String = "image_shoot",
            val active: Boolean = true,
            val button_text: String,
            val description: String,
            val icon: String,
            val primary_color: String,
            val secondary_color: String,
            val title: String,
            val tutorial_video: String,
            var startShoot: Boolean = false,
        )

        data class Plan(
            val co_brand: Boolean,
            val description: List<String>,
            val is_spyne_assured: Boolean,
            val plan_currency: String,
            val plan_price: Int,
            val plan_title: String
        )

        data class SubCategory(
            val image_url: String,
            val name: String,
            val sub_category_id: String
        )
    }
}
