/*
 * Draws the tappable header row of the Miscellaneous section in a lazy grid. It shows the title
 * with the entry count, the number of entries with no image, and an expand arrow. The rotation
 * angle and the visibility flag belong to the caller. Each tap flips the angle between 0 and 180
 * and sets visibility from the new angle, so the arrow and the visibility flag change together.
 * The list is read through State, so the header recomposes when the list changes.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fentarex.ui.theme.blackTextColor
import com.fentarex.ui.theme.missingImagesText
import com.fentarex.ui.theme.whiteBgColor
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.theme.interSemiBold

/**
 * miscList is only read here, while miscRotationAngle and miscVisibility are written on each tap
 * and the angle is read back for the arrow.
 */
class ValidationResultMiscHeader(
    private val miscList: State<List<Miscellaneous>?>,
    private val miscRotationAngle: MutableState<Float>,
    private val miscVisibility: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: LazyGridItemScope) {
        // This is 0 when the list itself is null. An entry counts as missing when its imagePath
        // is null or empty.
        val missingCount = miscList.value?.count {
            it.imagePath.isNullOrEmpty()
        } ?: 0

        Row(
            modifier = Modifier
                .clickable {
                    // Only an angle of exactly 0 counts as unrotated, so 0 becomes 180 and any
                    // other value becomes 0.
                    miscRotationAngle.value = if (miscRotationAngle.value == 0f) 180f else 0f

                    // Visibility follows the new angle and is not toggled separately. From 0, one
                    // tap gives 180 and false, and a second tap gives 0 and true.
                    miscVisibility.value = miscRotationAngle.value == 0f
                }
                .fillMaxWidth()
                .height(46.dp)
                .background(whiteBgColor, RoundedCornerShape(6.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count includes entries that still lack an image, and a null list shows 0. For
            // example, five entries read "Miscellaneous (5)".
            Text(
                text = "Miscellaneous (${miscList.value?.size ?: 0})",
                modifier = Modifier.padding(start = 8.dp),
                color = blackTextColor,
                fontSize = 14.sp,
                fontFamily = interSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // The weighted spacer takes all the leftover width and pushes the missing count and
            // the arrow to the right end.
            Spacer(modifier = Modifier.weight(1f))

            // With five entries, two of them with a null or empty imagePath, this reads "2 Images
            // Missing".
            Text(
                text = "$missingCount Images Missing",
                color = missingImagesText,
                fontSize = 12.sp,
                fontFamily = interRegular,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            Spacer(modifier = Modifier.width(17.dp))

            // The arrow turns by 180 degrees on each tap because its rotation reads
            // miscRotationAngle.
            Icon(
                painter = painterResource(id = R.drawable.ic_expant_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(10.dp)
                    .rotate(miscRotationAngle.value),
                tint = blackTextColor
            )

            Spacer(modifier = Modifier.width(20.dp))
        }
    }
}
