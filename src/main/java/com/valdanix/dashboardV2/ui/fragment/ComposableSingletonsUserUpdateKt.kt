/*
 * Holds one composable lambda that draws the edit icon tinted with the primary color and with an
 * empty content description. Height and width are set before padding, so the box is 30 dp square
 * and the 7 dp padding on each side leaves the drawing 16 dp square.
 */
package com.valdanix.dashboardV2.ui.fragment

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valdanix.R

internal object ComposableSingletonsUserUpdateKt {
  val lambda1: @Composable () -> Unit =
        {
            Icon(painter = painterResource(R.drawable.baseline_edit_24),
                modifier = Modifier
                    .height(30.dp)
                    .width(30.dp)
                    .padding(7.dp),
                tint = colorResource(R.color.primary),
                contentDescription = ""
            )
        }
}
