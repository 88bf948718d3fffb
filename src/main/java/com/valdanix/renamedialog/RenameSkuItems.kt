package com.valdanix.renamedialog

import com.valdanix.sdk.shoot.repository.model.sku.Sku

/** Handed to the item listener when a project's rename option is chosen. */
data class RenameSkuItems(
    val isSelected: Boolean,
    val sku: Sku
)
