/*
 * Holds a tab name, its video URL and a selection flag, unselected by default.
 */
package com.valdanix.sdk.projectoutput.data.model

class VideoTypeTabData(
    val tabName:String,
    val videoUrl:String,
    var isSelected:Boolean = false
)
