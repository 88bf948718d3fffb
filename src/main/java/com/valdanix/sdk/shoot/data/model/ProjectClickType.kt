/*
 * Lists three click kinds: REMOVE, VIEW and ITEM.
 */
package com.valdanix.sdk.shoot.data.model

enum class ProjectClickType{
    REMOVE,
    VIEW,
    ITEM
}
