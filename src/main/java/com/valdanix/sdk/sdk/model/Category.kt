/*
 * Pairs a category id with its data kept as one string.
 */
package com.valdanix.sdk.sdk.model

class Category (
    val categoryId: String,
    val data: String
)
