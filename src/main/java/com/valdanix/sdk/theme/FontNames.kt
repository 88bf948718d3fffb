package com.valdanix.sdk.theme

// The names the Compose screens import, for the families in Type.kt.
val interRegular = InterRegular
val interMedium = InterMedium
val interSemiBold = InterSemiBold
val interLight = InterLight
