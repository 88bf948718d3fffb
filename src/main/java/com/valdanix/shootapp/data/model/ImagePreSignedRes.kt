package com.valdanix.shootapp.data.model

/** The same response as the SDK's. */
typealias ImagePreSignedRes = com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
