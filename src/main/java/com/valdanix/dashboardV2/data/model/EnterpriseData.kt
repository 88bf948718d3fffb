/*
 * Holds one enterprise id and its editable name, plus selection and last-item flags that default
 * to false.
 */
package com.valdanix.dashboardV2.data.model

data class EnterpriseData(
    val enterprise_id: String,
    var enterprise_name: String,
    var isSelected: Boolean = false,
    var isLastItem: Boolean = false
)
