/*
 * Renders a tappable header row for the exterior overlays, showing how many there are, how many
 * still lack an image, and an arrow icon. The list, rotation angle and visibility flag all come
 * from the caller as Compose state, so changes made elsewhere recompose this row, and a tap here
 * is seen by every other reader of the angle and flag. Each tap turns the arrow by half a turn and
 * toggles visibility together, which keeps the two in step.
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
import androidx.compose.runtime.remember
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
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.theme.interSemiBold

/**
 * The overlay list is only read, while the angle and visibility are written on each tap.
 */
class ExteriorItemContent(private val exteriorList: State<List<Subcategory.Overlay>?>,
                           private val exteriorRotationAngle: MutableState<Float>,
                           private val exteriorVisibility: MutableState<Boolean>) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // overlays that have no captured image yet
        val missingImages = exteriorList.value?.let { list -> list.filter { it.imagePath.isNullOrEmpty() }.size } ?: 0

        // Remembered once, so the row keeps the same click lambda across recompositions; the
        // lambda reads each state's current value at tap time rather than a captured copy.
        val onClickState = remember {
             {
                // The angle keeps growing (0, 180, 360 and so on) rather than wrapping, which
                // still alternates the arrow between two orientations.
                exteriorRotationAngle.value = exteriorRotationAngle.value + 180f
                exteriorVisibility.value = !exteriorVisibility.value



            }
        }
        Row(
            modifier = Modifier
                .clickable(
                    onClick = onClickState
                )
                .fillMaxWidth()
                .height(
                    46.dp
                )       .background(
                    color = whiteBgColor,
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        )
        {
            // The total includes overlays that already have images, and a null list shows
            // Exterior(0).
            Text(
                text = "Exterior(${exteriorList.value?.size ?: 0})",
                color = blackTextColor,
                style = MaterialTheme.typography.body2,
                fontFamily = interSemiBold,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    start = 8.dp
                )
            )

            // Takes the leftover width, pushing the missing count and the arrow to the right end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = "${missingImages} Images Missing",
                color = missingImagesText,
                style = MaterialTheme.typography.body2,
                fontFamily = interRegular,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )



            Spacer(modifier = Modifier.width(17.dp))



            // Reading the angle here makes the arrow redraw after each tap.
            Icon(
                painter = painterResource(id = R.drawable.ic_expant_icon),
                contentDescription = "",
                tint = blackTextColor,
                modifier = Modifier
                    .size(10.dp)
                    .rotate(exteriorRotationAngle.value)
            )

            Spacer(modifier = Modifier.width(20.dp))
        }
    }
}
