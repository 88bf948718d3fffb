/*
 * Draws the collapsible section headers of the validation results and the label of the results
 * button. Each public header only fixes the title and passes the list, arrow angle and tap handler
 * to SectionHeader. The row shows the title with the list's size and an arrow turned by
 * rotationAngle. Callers such as InteriorToggleClick add 180 to that angle and flip the section's
 * visibility on each tap.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fentarex.ui.theme.blackTextColor
import com.fentarex.ui.theme.whiteBgColor
import com.valdanix.sdk.R
import com.valdanix.sdk.theme.interSemiBold

/** Section headers of the validation results: the section's name and size, and its arrow; a tap opens or closes it. */
@Composable
internal fun ExteriorHeader(list: List<*>?, rotationAngle: Float, visible: Boolean, onToggle: () -> Unit) =
    SectionHeader("Exterior", list, rotationAngle, onToggle)

@Composable
internal fun InteriorHeader(list: List<*>?, rotationAngle: Float, visible: Boolean, onToggle: () -> Unit) =
    SectionHeader("Interior", list, rotationAngle, onToggle)

@Composable
internal fun MiscHeader(list: List<*>?, rotationAngle: Float, visible: Boolean, onToggle: () -> Unit) =
    SectionHeader("Miscellaneous", list, rotationAngle, onToggle)

@Composable
internal fun OthersHeader(list: List<*>?, rotationAngle: Float, visible: Boolean, onToggle: () -> Unit) =
    SectionHeader("Others", list, rotationAngle, onToggle)

/**
 * Shared layout behind the four section headers.
 */
@Composable
private fun SectionHeader(title: String, list: List<*>?, rotationAngle: Float, onToggle: () -> Unit) {
    // The click handler sits on the full-width row, so a tap anywhere on the header toggles the
    // section.
    Row(
        modifier = Modifier
            .clickable(onClick = onToggle)
            .fillMaxWidth()
            .height(46.dp).background(whiteBgColor, RoundedCornerShape(6.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The count follows the title with no space, and a null list counts as zero:
        // "Interior(0)", or "Exterior(5)" for five items.
        Text(
            text = "$title(${list?.size ?: 0})",
            modifier = Modifier.padding(start = 8.dp).weight(1f),
            style = MaterialTheme.typography.body2,
            fontFamily = interSemiBold,
            textAlign = TextAlign.Start,
            fontSize = 14.sp,
            color = blackTextColor
        )
        // Rotation is in degrees and keeps growing with each tap; 180 flips the arrow, and 360
        // looks the same as 0.
        Icon(
            painter = painterResource(R.drawable.ic_expant_icon),
            contentDescription = "",
            modifier = Modifier.size(10.dp).rotate(rotationAngle),
            tint = blackTextColor,
        )
        // Keeps the arrow 20 dp from the row's end.
        Spacer(modifier = Modifier.width(20.dp))
    }
}

/** The word on the results panel's button. */
@Composable
internal fun RowScope.transformingImageButtonLabel() =
    Text(text = "Go to Home", fontFamily = interSemiBold, fontSize = 14.sp, color = blackTextColor)
