package com.valdanix.shootapp.data.model

// The app reads these shoot models under its own package; they are the SDK's classes.
typealias Frame = com.valdanix.sdk.videoshoot.data.model.Frame
typealias ImagePreSignedRes = com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
typealias ProcessSkuResV2 = com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
typealias UpdateTotalFramesRes = com.valdanix.sdk.shoot.data.model.UpdateTotalFramesRes
