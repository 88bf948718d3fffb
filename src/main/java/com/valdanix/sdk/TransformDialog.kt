/*
 * Shows a white rounded card holding a looping Lottie preloader animation above a centered
 * "Transforming your Images" caption. TransformationAnimation only forwards to TransformDialog.
 * TransformDialog loads the raw composition, then stacks the animation, spacers and caption in a
 * column inside the card.
 */
package com.valdanix.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valdanix.sdk.theme.interRegular

@Composable
fun TransformationAnimation() {
    TransformDialog()
}


@Composable
fun TransformDialog() {

    // The composition loads asynchronously, so transform.value stays null at first and
    // LottieAnimation draws nothing until it resolves.
    val transform = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.transform_preloader))

    // Horizontal padding insets the card 16.dp from each side; the 320.dp vertical padding keeps
    // it in a short band near the middle of the available height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 320.dp),
        shape = RoundedCornerShape(12.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 130.dp start and end padding leaves the animation the card width minus 260.dp,
            // which centers it: on a 360.dp wide screen the card is 328.dp, so the animation gets
            // 68.dp.
            LottieAnimation(
                composition = transform.value,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.fillMaxWidth().padding(start = 130.dp, end = 130.dp, top = 24.dp, bottom = 0.dp))

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Transforming your Images",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = interRegular

                )
            )

            // The column has no padding of its own, so this spacer supplies the card's bottom
            // margin.
            Spacer(modifier = Modifier.height(32.dp))

        }
    }
}
