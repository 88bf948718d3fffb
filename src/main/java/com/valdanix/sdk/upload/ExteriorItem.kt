/*
 * Renders one exterior-angle slot of an upload grid as a Compose card with an angle label chip
 * underneath. An empty slot shows the overlay thumbnail and an add prompt. Tapping it copies the
 * slot's overlay details into the shared ShootViewModel, then calls the callback's add-image hook.
 * A filled slot shows the stored image from a remote URL or a local file, plus a status icon that
 * copies the image details into the view model before reporting the image UUID. While
 * item.isSelected is true, a repeating Lottie animation is drawn in the card and the chip reads
 * "Validating".
 */
package com.valdanix.sdk.upload

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fentarex.ui.theme.chipBgColor
import com.fentarex.ui.theme.chipTextColor
import com.fentarex.ui.theme.progressColor
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback
import java.io.File

/**
 * itemSelected must be non-null whenever an empty slot can be tapped, because the click handler
 * reads it with !!. For filled slots it is never read, since the && stops at the image path check
 * first.
 */
@Composable
fun ExteriorItem(
    item: Subcategory.Overlay,
    index: Int,
    viewModel: ShootViewModel,
    validationResultCallback: ValidationResultCallback,
    itemSelected: Boolean?
) {
    // Neither this flag nor the speed below is changed anywhere in this function, so the animation
    // plays at speed 1 whenever a composition is loaded.
    val isPlaying = remember { mutableStateOf(true) }
    val speed = remember { mutableStateOf(1f) }


    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.classifying))
    // Arguments are passed by position. Int.MAX_VALUE iterations keeps the animation looping.
    // Progress is computed even when item.isSelected is false and no LottieAnimation reads it.
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying.value,
        false,
        null,
        speed.value,
        Int.MAX_VALUE
    )
    Box(
        modifier = Modifier.background(Color.Transparent)
    ) {
        Column() {
            // The whole card is clickable, but the handler acts only on empty slots. Filled slots
            // react only through the status icon further down.
            Card(
                modifier = Modifier
                    .clickable {
                        // Only an empty, unselected slot opens the add-image flow
                        if (item.imagePath.isNullOrEmpty() && !itemSelected!!) {
                            // These view model fields are written before the callback fires, so
                            // whatever handles onAddImageClicked can read the tapped slot's type,
                            // thumbnail, overlay id and angle from the shared model.
                            viewModel.addImageType = "Exterior"
                            viewModel.tapItemThumbnail = item.displayThumbnail
                            viewModel.addImageOverlayId = item.overlayId
                            viewModel.tapItemAngle = item.angleName
                            validationResultCallback.onAddImageClicked(item.overlayId)
                        }
                    }
                    .fillMaxWidth()
                    .aspectRatio(1.3333334f),
                shape = RoundedCornerShape(8.dp),
                border = if (item.imagePath.isNullOrEmpty()) BorderStroke(
                    1.dp,
                    Color.Red
                ) else BorderStroke(0.dp, Color.Transparent),
                elevation = 1.dp
            ) {
                // Null and empty paths are both treated as no image yet.
                if (item.imagePath.isNullOrEmpty()) {
                    Column(
                        Modifier
                            .background(Color(0x661F1F1F))
                            .fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (item.isSelected) {
                            LottieAnimation(
                                composition = composition.value,
                                progress = progress,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                        Spacer(Modifier.height(15.dp))
                        // The overlay thumbnail is loaded through Coil, so it can be a URL or any
                        // other model Coil accepts.
                        Image(
                            painter = rememberAsyncImagePainter(model = item.displayThumbnail),
                            contentDescription = "",
                            modifier = Modifier.size(86.dp, 76.dp)
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = "Click to Add Image",
                            style = MaterialTheme.typography.body2,
                            color = chipTextColor,
                            textAlign = TextAlign.Center,
                            fontFamily = interRegular,
                            fontSize = 12.sp,
                        )
                        Spacer(Modifier.height(9.dp))
                    }
                } else {
                    if (item.isSelected) {
                        LottieAnimation(
                            composition = composition.value,
                            progress = progress,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // Any path containing "https:" anywhere is handed to Coil as a URL. Every
                    // other non-empty path is treated as a local file.
                    if (item.imagePath!!.contains("https:")) {
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = item.imagePath
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .background(Color.Transparent)
                                .fillMaxSize()
                        )
                    } else {
                        // If the file does not exist, bitmap stays null and the painter below is
                        // given a null model, so no image is shown.
                        var bitmap : Bitmap? = null
                        val file = File(item.imagePath!!)
                        if (file.exists()) {
                            val decodedBitmap = BitmapFactoryInstrumentation.decodeFile(file.absolutePath)
                            bitmap = decodedBitmap
                        }

                        Image(
                            painter = rememberAsyncImagePainter(model = bitmap),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                // This row is placed after the image inside the card, so it is drawn on top of the
                // image at its top edge.
                if (!item.imagePath.isNullOrEmpty()) {
                    Row(
                        Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                    ) {
                        // Only the exact status "passed" shows the passed icon. Any other value,
                        // including null, shows the warning icon.
                        Image(
                            painter = if (item.classificationStatus == "passed") painterResource(id = R.drawable.ic_classification_passed_icon)
                            else painterResource(id = R.drawable.ic_classification_warning_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    // Taps are ignored until the image has a UUID. The UUID is the
                                    // value passed to the callback.
                                    if(item.imageUuid != null) {
                                        viewModel.tapImagePath = item.imagePath.toString()
                                        // Kotlin's toString on a null status yields the text
                                        // "null", so the view model never receives a null here.
                                        viewModel.tapImageStatus =
                                            item.classificationStatus.toString()
                                        viewModel.addImageType = "Exterior"
                                        viewModel.tapItemAngle = item.angleName
                                        viewModel.addImageOverlayId = item.overlayId
                                        // As with adding an image, the view model is filled in
                                        // first so the info handler can read the tapped image's
                                        // path, status, angle and overlay id.
                                        validationResultCallback.onInfoIconCLicked(item.imageUuid!!)
                                    }

                                }
                                .background(Color.Transparent)
                                .height(20.dp)
                                .width(20.dp)
                        )

                        Spacer(Modifier.weight(1f))


                    }
                }

            }

            Spacer(modifier = Modifier.height(4.dp))

            // The fixed 165dp row with a leading weighted spacer pushes the chip to the row's
            // right end, whatever the card's own width.
            Row(Modifier.width(165.dp)) {
                Spacer(modifier = Modifier.weight(1f))

                Card(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 0.dp),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = chipBgColor,
                    border = null
                ) {
                    // The label is limited to one unwrapped line and ellipsized, so long angle
                    // names cannot grow the chip past the row. While the slot is selected, the
                    // angle name is replaced by "Validating" in the progress color.
                    Text(
                        text = if (item.isSelected) "Validating" else item.angleName,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = if (item.isSelected) progressColor else chipTextColor,
                        fontFamily = interRegular,
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
