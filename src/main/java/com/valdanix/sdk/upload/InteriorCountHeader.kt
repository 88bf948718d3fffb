/*
 * Draws a full-width, clickable header row for the interior section of a lazy grid. It shows how
 * many interiors exist, how many still lack an image, and an expand icon. The interior list and
 * rotation angle are read from State objects supplied by the caller, so a change to either
 * recomposes the header. The rotation and visibility state are also handed to the row's click
 * handler.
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
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.theme.interSemiBold

internal class InteriorCountHeader(
    private val interiorList: State<List<Interior>?>,
    private val interiorRotationAngle: MutableState<Float>,
    private val interiorVisibility: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // Interiors that have no captured image yet
        val missedInterior = interiorList.value?.count {
            it.imagePath.isNullOrEmpty()
        } ?: 0

        Row(
            modifier = Modifier
                .clickable(onClick = remember { InteriorToggleClick(interiorRotationAngle, interiorVisibility) })
                .fillMaxWidth()
                .height(46.dp).background(whiteBgColor, RoundedCornerShape(6.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Shows the total list size, or 0 when the list is null; for example, five interiors
            // render as "Interior(5)".
            Text(
                text = "Interior(${interiorList.value?.size ?: 0})",
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.body2,
                fontFamily = interSemiBold,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                color = blackTextColor
            )
            // The weighted spacer absorbs the leftover width, pushing the missing count and the
            // icon to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "$missedInterior Images Missing",
                style = MaterialTheme.typography.body2,
                fontFamily = interRegular,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                color = missingImagesText
            )
            Spacer(modifier = Modifier.width(17.dp))
            // Because the angle is read here during composition, the icon redraws at its new
            // rotation whenever interiorRotationAngle changes.
            Icon(
                painter = painterResource(R.drawable.ic_expant_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(10.dp)
                    .rotate(interiorRotationAngle.value),
                tint = blackTextColor,
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
    }
}
