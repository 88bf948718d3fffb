/*
 * Shows a bottom sheet while images are validated, driven by three LiveData values on the view
 * model: the completed-validation count, the SKU image count and a go-home flag. It draws a
 * looping Lottie animation, a progress ring with the completed count over it, a title and
 * description, and a "Continue to Home Screen" action. When the completed count reaches a nonzero
 * total, it posts true to moveToClassificationResult. Tapping the home action calls the fragment
 * callback only while the go-home flag is true.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fentarex.ui.theme.blackTen
import com.fentarex.ui.theme.blackTextColor
import com.fentarex.ui.theme.blackTwenty
import com.fentarex.ui.theme.primary
import com.fentarex.ui.theme.primaryTwenty
import com.fentarex.ui.theme.whiteBgColor
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.theme.interLight
import com.valdanix.sdk.theme.interSemiBold
import com.valdanix.sdk.upload.callbacks.ValidatingImageFragmentCallback

@Composable
fun ValidatingImageScreen(viewModel: ShootViewModel,validatingImageFragmentCallback: ValidatingImageFragmentCallback) {
    // observeAsState is called without an initial value, so each of these states holds null until
    // its LiveData has emitted.
    val imagesSuccessCount = viewModel.validationCompletedCount.observeAsState()
    val imagesCount = viewModel.skuImagesCount.observeAsState()
    // Neither isPlaying nor speed is reassigned in this function, so the animation plays
    // continuously at normal speed.
    var isPlaying by remember { mutableStateOf(true) }
    var speed by remember { mutableStateOf(1f) }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.gallery))
    val goToHome = viewModel.goToHomeEnable.observeAsState()
    // IterateForever loops the gallery animation without end. With restartOnPlay false, resuming
    // play would continue from the current frame instead of starting again at zero.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = isPlaying,
        speed = speed,
        restartOnPlay = false
    )
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(blackTwenty)) {
            // The weighted spacer takes all leftover height, which pushes the rounded white sheet
            // to the bottom. The blackTwenty background stays visible above it as a dim backdrop.
            Spacer(modifier = Modifier.weight(1f))
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(
                    whiteBgColor,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                ),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(24.dp))
                LottieAnimation(
                    composition = composition,
                    progress = progress,
                    modifier = Modifier.size(120.dp)
                )
                Spacer(modifier = Modifier.height(12.dp))

                Box(contentAlignment = Alignment.Center) {
                    // Progress is completed divided by total. For example, 3 of 6 gives 0.5 and
                    // draws a half-filled ring. If the total is still null, no ring is drawn at
                    // all.
                    imagesCount.value?.let {
                        imagesSuccessCount.value!!.toFloat() / it
                    }?.let {
                        // NaN (0 / 0) falls back to an indeterminate indicator
                        if (!it.isNaN()) {
                            CircularProgressIndicator(progress = it,
                                modifier = Modifier.size(48.dp),
                                color = primary,
                                strokeWidth = 6.dp)
                        } else {
                            CircularProgressIndicator(
                                modifier = Modifier.size(48.dp),
                                color = primary,
                                strokeWidth = 6.dp
                            )
                        }
                    }

                    // A null completed count is treated as 0, so the number appears only after the
                    // first image has passed. Inside the centred Box it sits over the middle of
                    // the ring.
                    if (imagesSuccessCount.value?:0 > 0) {
                        Text(
                            text = imagesSuccessCount.value.toString(),
                            modifier = Modifier,
                            color = blackTextColor,
                            fontSize = 16.sp,
                            fontFamily = interLight,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                    }

                    // Two null values compare equal here, and so do two zeros. The inner check
                    // stops either case from posting. For example, 6 == 6 posts, while 0 == 0 does
                    // not.
                    if (imagesSuccessCount.value == imagesCount.value) {
                        if((imagesCount.value ?: 0) != 0) {
                            // postValue runs during composition, so it is posted again on every
                            // recomposition while the counts stay equal.
                            viewModel.moveToClassificationResult.postValue(true)
                        }
                    }

                }
                Spacer(modifier = Modifier.height(24.dp))


                Text(
                    text = stringResource(R.string.validating_image_title),
                    modifier = Modifier,
                    color = blackTextColor,
                    fontSize = 18.sp,
                    fontFamily = interSemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.validating_image_description),
                    modifier = Modifier,
                    color = blackTextColor,
                    fontSize = 12.sp,
                    fontFamily = interLight,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )

                Spacer(modifier = Modifier.height(10.dp))

                Divider(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = blackTen,
                    thickness = 1.dp)

                Spacer(modifier = Modifier.height(24.dp))


                // The home action is left out until goToHomeEnable has emitted. When the flag is
                // false, the text is drawn in primaryTwenty and taps do nothing.
                goToHome.value?.let {
                    Text(
                        text = "Continue to Home Screen",
                        modifier = Modifier.clickable {
                            // The flag is captured when the text is composed. A change in
                            // goToHomeEnable recomposes the text with a new click handler.
                            if (it)
                                validatingImageFragmentCallback.goToHomeClicked()
                        },
                        color = if(it) primary else primaryTwenty,
                        fontSize = 14.sp,
                        fontFamily = interSemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }
                // The bottom spacer keeps the home action clear of the screen edge.
                Spacer(modifier = Modifier.height(24.dp))

            }
        }
    }
}
