package com.valdanix.sdk.threesixty.ui

/** What a 360 view plays: its frames, the frame shown first and the kind of spin (0 = exterior). */
class TSVParams {
    var type = 0
    var framesList: List<String> = ArrayList()
    var mImageIndex = 0
}
