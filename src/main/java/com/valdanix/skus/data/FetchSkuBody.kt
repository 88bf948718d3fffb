/*
 * Carries a paged SKU fetch request: filters and page number are required, while count, flags and
 * the descending created_on sort have defaults.
 */
package com.valdanix.skus.data

data class FetchSkuBody(
    val count : Int = 10,
    val filterParams: FilterParams,
    var pageNo: Int,
    var failedStatus : Boolean = true,
    val qcData : Boolean = true,
    val sortBy : String = "DESC",
    val sortColumn : String = "created_on"
) {
    /**
     * Five filter groups, each a list of values.
     */
    data class FilterParams(
        val source: List<String>,
        val status: List<String>,
        val type: List<String>,
        val team : List<String>,
        val user : List<String>
    )
}
