package com.valdanix.shootapp.data.model

// The app reads these shoot models under its own package; they are the SDK's classes.
typealias Frame = com.valdanix.sdk.videoshoot.data.model.Frame
