/*
 * Draws one tile for a miscellaneous image in an upload flow. The tile is a 4:3 card that shows
 * either the item's image with a classification status icon, or a placeholder thumbnail asking the
 * user to add an image, with a name chip underneath. Taps first copy the tapped item's details
 * into shared fields on ShootViewModel and then call ValidationResultCallback, so whoever handles
 * the callback can read those fields from the view model. While item.isSelected is true, a looping
 * Lottie animation plays in the card and the chip reads "Validating" instead of the item's name.
 */
package com.valdanix.sdk.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback
import java.io.File

@Composable
fun MiscItem(
    item: Miscellaneous,
    index: Int,
    viewModel: ShootViewModel,
    validationResultCallback: ValidationResultCallback,
    itemSelected: Boolean?
) {
    // These two values start as playing at normal speed, and nothing in this composable changes
    // them, so the animation below runs the whole time it is composed.
    var isPlaying by remember { mutableStateOf(true) }
    var speed by remember { mutableStateOf(1f) }

    // One composition loaded from the raw resource serves both the image branch and the
    // placeholder branch, so the animation file is loaded once per tile.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.classifying))
    // Int.MAX_VALUE iterations makes the animation loop in practice, and restartOnPlay = false
    // keeps its progress when isPlaying is set again instead of jumping back to the start.
    val lottieAnimatable = animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = isPlaying,
        restartOnPlay = false,
        speed = speed,
        iterations = Int.MAX_VALUE,
        clipSpec = null
    )

    Box(Modifier.background(Color.Transparent)) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier
                    .clickable {
                        // Tapping the card only does something when there is no image yet; once an
                        // image exists, taps go through the status icon instead.
                        if (item.imagePath.isNullOrEmpty()) {
                            // itemSelected must not be null when an empty card is tapped, because
                            // the !! throws a NullPointerException. When it is true the tap is
                            // ignored, so a new add request starts only while the tile is not
                            // selected.
                            if (itemSelected!!)
                            else {
                                // The view model fields are set before onAddImageClicked runs, so
                                // the callback's handler sees this item's type, thumbnail, name
                                // and overlay id. overlayId is passed as text, so a null id
                                // becomes "null".
                                viewModel.addImageType = "Miscellaneous"
                                viewModel.tapItemThumbnail = item.display_thumbnail
                                viewModel.tapItemAngle = item.display_name
                                viewModel.addImageOverlayId = item.overlayId.toString()
                                validationResultCallback.onAddImageClicked(item.overlayId.toString())
                            }
                        }
                    }
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f),
                shape = RoundedCornerShape(8.dp),
                elevation = 1.dp,
                border = if (item.imagePath.isNullOrEmpty()) BorderStroke(
                    1.dp,
                    Color.Red
                ) else BorderStroke(0.dp, Color.Transparent),
            ) {
                // A non-empty imagePath means an image has been taken or uploaded. An empty or
                // null path falls through to the placeholder branch further down.
                if (!item.imagePath.isNullOrEmpty()) {
                    // While this item is being validated, the classifying animation is drawn
                    // across the whole card.
                    if (item.isSelected) {
                        LottieAnimation(
                            modifier = Modifier.fillMaxSize(),
                            composition = composition.value,
                            progress = lottieAnimatable.value,
                        )
                    }

                    // A path containing "https:" is treated as a remote URL and loaded by Coil.
                    // Any other path is treated as a file on the device.
                    if (item.imagePath!!.contains("https:")) {
                        Image(
                            painter = rememberAsyncImagePainter(item.imagePath),
                            contentDescription = "",
                            modifier = Modifier
                                .background(Color.Transparent)
                                .fillMaxSize()
                        )
                    } else {
                        // The file is decoded whenever this branch recomposes. If the file does
                        // not exist, bitmap stays null and that null is what gets passed to the
                        // painter.
                        var imageFile = File(item.imagePath)
                        var bitmap: Bitmap? = if (imageFile.exists()) BitmapFactory.decodeFile(imageFile.absolutePath) else null

                        Image(
                            painter = rememberAsyncImagePainter(bitmap),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize()
                        )
                    }
                } else {
                    // The placeholder column stacks the item's display thumbnail and an "add
                    // image" prompt, with fixed spacing above and below.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The same validating animation as in the image branch, shown here when
                        // the slot is still empty.
                        if (item.isSelected) {
                            LottieAnimation(
                                modifier = Modifier.fillMaxSize(),
                                composition = composition.value,
                                progress = lottieAnimatable.value,
                            )
                        }
                        Spacer(modifier = Modifier.height(15.dp))

                        Image(
                            painter = rememberAsyncImagePainter(item.display_thumbnail),
                            contentDescription = "",
                            modifier = Modifier
                                .size(86.dp, 76.dp)
                        )

                        Spacer(modifier = Modifier.height(7.dp))
                        Text(
                            text = "Click to Add Image",
                            color = chipTextColor,
                            style = MaterialTheme.typography.body2,
                            fontSize = 12.sp,
                            fontFamily = interRegular,
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(9.dp))

                    }
                }

                // The status row is drawn only over a card that has an image, in its top-left
                // corner with 4dp of padding.
                if (!item.imagePath.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only the exact string "passed" shows the passed icon. Any other status,
                        // including null, shows the warning icon.
                        Image(
                            painter = if (item.classificationStatus == "passed") painterResource(
                                id = R.drawable.ic_classification_passed_icon
                            ) else painterResource(
                                id = R.drawable.ic_classification_warning_icon
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable
                                {
                                    // The info tap acts only when the item has an imageUuid,
                                    // meaning the image has an identifier to look up. Without one,
                                    // the tap does nothing.
                                    var imageUuid = item.imageUuid
                                    if (imageUuid != null) {
                                        // These fields are filled before onInfoIconCLicked so the
                                        // handler can show this image's path, status, name and
                                        // overlay id. toString() turns a null status or path into
                                        // the text "null".
                                        viewModel.tapImagePath = item.imagePath.toString()
                                        viewModel.tapImageStatus = item.classificationStatus.toString()
                                        viewModel.addImageType = "Miscellaneous"
                                        viewModel.tapItemAngle = item.display_name
                                        viewModel.addImageOverlayId = item.overlayId.toString()
                                        validationResultCallback.onInfoIconCLicked(imageUuid)
                                    }
                                }
                                .background(Color.Transparent)
                                .height(20.dp)
                                .width(20.dp)
                        )

                        // The weighted spacer takes up the rest of the row, which keeps the icon
                        // at the start edge.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The row has a fixed width of 165dp, and the weighted spacer pushes the chip to its
            // right end, whatever width the card above has.
            Row(
                modifier = Modifier
                    .width(165.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(Modifier.weight(1f))

                Card(
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                    shape = RoundedCornerShape(16.dp),
                    border = null,
                    backgroundColor = chipBgColor
                ) {
                    // The label swaps to "Validating" in the progress colour while the item is
                    // selected. It is limited to one line with an ellipsis, so a long display_name
                    // cannot make the chip wrap onto two lines.
                    Text(
                        text = if (item.isSelected) "Validating" else item.display_name,
                        modifier = Modifier.padding(
                            start = 8.dp,
                            end = 8.dp,
                            top = 2.dp,
                            bottom = 2.dp
                        ),
                        color = if (item.isSelected) progressColor else chipTextColor,
                        style = MaterialTheme.typography.body2,
                        fontSize = 12.sp,
                        maxLines = 1,
                        fontFamily = interRegular,
                        overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center,

                        )
                }
            }
        }
    }
}
