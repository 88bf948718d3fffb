package com.valdanix.sdk.shoot.data.model

/** The category a shoot was started for, as ShootActivity's intent hands it in. */
class CategoryDetails {
    var categoryId: String? = null
    var categoryName: String? = null
    var gifList: String? = null
    var imageType: String? = null
}
