package com.valdanix.shootapp.data.model

/** The same response as the SDK's. */
typealias UpdateTotalFramesRes = com.valdanix.sdk.shoot.data.model.UpdateTotalFramesRes
