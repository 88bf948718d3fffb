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
import com.fentarex.ui.theme.whiteBgColor
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.theme.interSemiBold

/**
 * Header row for the Others section; the state is shared with the caller, which decides what to
 * show.
 */
internal class OthersItem(
    private val othersRotationAngle: MutableState<Float>,
    private val othersVisibility: MutableState<Boolean>,
    private val othersList: State<List<Image>?>,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Row(
            modifier = Modifier
                .clickable(onClick = remember {
                    {
                        // The angle keeps growing (0, 180, 360, ...), but the arrow alternates
                        // between only two orientations.
                        othersRotationAngle.value = othersRotationAngle.value + 180
                        othersVisibility.value = (!othersVisibility.value)
                    }
                })
                .fillMaxWidth()
                .height(height = 46.dp)
                .background(
                    color = whiteBgColor,
                    shape = RoundedCornerShape(6.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null list renders as "Others (null)", not zero.
            Text(
                text = "Others (${othersList.value?.size})",
                modifier = Modifier
                    .padding(start = 8.dp),
                color = blackTextColor,
                fontSize = 14.sp,
                fontFamily = interSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            // Takes all the leftover width, pushing the icon to the right end with 20dp of
            // trailing space.
            Spacer(Modifier.weight(1f))

            // Rotation follows the angle state, so the arrow flips on every tap.
            Icon(
                painter = painterResource(id = R.drawable.ic_expant_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(10.dp)
                    .rotate(othersRotationAngle.value),
                tint = blackTextColor
            )
            Spacer(Modifier.width(20.dp))
        }
    }
}
