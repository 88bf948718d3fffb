/*
 * Draws a 57dp top bar with a back icon at the start and a title string held between two equal
 * flexible spacers, and passes taps on the icon to the caller's callback without keeping any state
 * of its own.
 */
package com.valdanix.sdk.upload.base.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdanix.sdk.R
import com.valdanix.sdk.theme.interMedium

@Composable
fun TopBar(centerText : String,onBackButtonClick : () -> Unit) {
    // The Row below fills this height, so it is 57dp tall and CenterVertically centers both the
    // icon and the title within it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(57.dp),
        elevation = 2.dp
    )
    {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(20.dp))
                // Because clickable comes before size, the tap target is only the 20dp icon
                // square.
                Icon(
                    modifier = Modifier
                        .clickable {
                           // The bar does not navigate by itself, so the back action is whatever
                           // the caller passes in.
                           onBackButtonClick()
                        }
                        .size(20.dp),
                    painter = painterResource(R.drawable.back),
                    contentDescription = "",
                )
                // The two weighted spacers split the leftover width equally. The start side has
                // 20+20=40dp of fixed width and the end side has 36dp, so the title's center sits
                // (40-36)/2 = 2dp right of the bar's center.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = centerText,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = interMedium,
                    style = MaterialTheme.typography.h2,
                )

                Spacer(modifier = Modifier.weight(1f))
                // Changing this width, the 20dp leading spacer or the icon size moves the title
                // off center by half the difference.
                Spacer(modifier = Modifier.width(36.dp))
            }

        }
    }
}
