/*
 * Holds a tab name and video URL; the interior list starts empty and selection starts false.
 */
package com.valdanix.projectoutput.data.model

import com.valdanix.skus.data.response.ThreeSixtyFrameData

class VideoTypeTabData(
    val tabName: String,
    val videoUrl: String,
    var interiorImageList: ArrayList<ThreeSixtyFrameData.MultipleInterior360> = ArrayList(),
    var isSelected: Boolean = false
)
