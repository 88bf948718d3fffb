package com.valdanix.shootapp.data.model

/** The same response as the SDK's. */
typealias ProcessSkuResV2 = com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
