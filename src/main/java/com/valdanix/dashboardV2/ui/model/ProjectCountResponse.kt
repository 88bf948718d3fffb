/*
 * Gson-mapped response shape: a message plus data with total and archived project counts,
 * per-source, per-status and per-type counts, interval labels and available sort options.
 */
package com.valdanix.dashboardV2.ui.model

import com.google.gson.annotations.SerializedName

data class ProjectCountResponse(
    val data: Data,
    val message: String
) {
    /**
     * When Gson builds these classes without a no-arg constructor, a missing JSON key leaves an
     * Int at 0 and an object field null despite the non-null type.
     */
    data class Data(
        val archived: Int,
        val filterCounts: FilterCounts,
        val intervals: List<String>,
        val totalProjects: Int,
        val sortOperations: List<SortOperation>
    ) {
        data class FilterCounts(
            val source: Source,
            val status: Status,
            val type: Type
        ){
            /**
             * Gson matches each field by its quoted JSON key, so "Virtual Studio" fills console.
             */
            data class Source(
                @SerializedName("App")
                val app: Int,
                @SerializedName("Virtual Studio")
                val console: Int,
                @SerializedName("API")
                val api: Int
            )

            data class Status(
                @SerializedName("Completed")
                val completed: Int,
                @SerializedName("Draft")
                val draft: Int,
                @SerializedName("Ongoing")
                val ongoing: Int,
                @SerializedName("Failed")
                val failed: Int,
                @SerializedName("Reshoot")
                val reshoot: Int
            )

            /**
             * Keys such as "360 Spin" aren't valid Kotlin names, hence the explicit mapping.
             */
            data class Type(
                @SerializedName("360 Spin")
                val spin360: Int,
                @SerializedName("Catalog")
                val catalog: Int
            )
        }

        data class SortOperation(
            val label: String,
            val sortBy: String,
            val sortColumn: String
        )
    }
}
