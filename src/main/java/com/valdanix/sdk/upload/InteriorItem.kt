/*
 * Draws one interior photo slot as a card. An empty slot shows its reference thumbnail and an add
 * prompt; a filled slot shows the photo, loaded through Coil from an https address or decoded from
 * a local file, with a classification status icon in its corner. While the item is marked
 * selected, a looping Lottie classifying animation is drawn in the card and the name chip below
 * reads "Validating". Both tap handlers first write the tapped item's details into shared
 * ShootViewModel fields and only then call the ValidationResultCallback, so whoever handles the
 * callback can read from the view model which slot was tapped.
 */
package com.valdanix.sdk.upload

import android.graphics.Bitmap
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
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback
import java.io.File

/**
 * Renders the card for one Interior item plus a name chip under it. Whether the slot counts as
 * empty is decided only by imagePath being null or empty, and that one test picks the border, the
 * card content, the click behaviour and whether the status icon appears. itemSelected is read only
 * when an empty slot is tapped, and item.isSelected drives the animation and the chip text.
 */
@Composable
fun InteriorItem(item: Interior,
                index :Int,
                viewModel: ShootViewModel,
                validationResultCallback: ValidationResultCallback,
                itemSelected :Boolean?){

        // Remembered so it survives recomposition; it starts true and feeds isPlaying below, so
        // the animation plays from the first composition onward.
        val visible = remember { mutableStateOf(true) }
        // A speed of 1f plays the animation at its normal rate.
        val speed = remember { mutableStateOf(1f) }

        // The composition loads from the raw resource through a state, so the first frames can see
        // it as not yet loaded until the load finishes.
        val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.classifying)
        )

        // With Int.MAX_VALUE iterations the animation keeps looping for as long as the slot is
        // shown. restartOnPlay = false means that if playing stops and starts again, it carries on
        // from the current progress instead of jumping back to zero. This single progress value is
        // shared by both LottieAnimation calls below.
        val progress by animateLottieCompositionAsState(
                composition,
                isPlaying = visible.value,
                iterations = Int.MAX_VALUE,
                speed = speed.value,
                restartOnPlay = false
        )
        Box(modifier = Modifier
                .background(Color.Transparent),
                contentAlignment = Alignment.TopStart){
                Column() {
                        // The aspect ratio makes the card's height 0.75 times its width; for
                        // example, a card 160dp wide is 120dp tall. An empty slot gets a 1dp red
                        // border, and a filled slot gets a zero-width transparent one.
                        Card(
                                modifier = Modifier
                                        .clickable(
                                                onClick = {
                                                        if (item?.imagePath.isNullOrEmpty()) {
                                                                // A tap on an empty slot does anything only when
                                                                // itemSelected is false, and a tap on a filled card
                                                                // does nothing here at all. The four view model
                                                                // fields are set before onAddImageClicked, so they
                                                                // already hold this slot's type, overlay id,
                                                                // thumbnail and angle when the callback runs.
                                                                if (!itemSelected!!) {
                                                                        viewModel.addImageType = "Interior"
                                                                        viewModel.addImageOverlayId = item.overlayId.toString()
                                                                        viewModel.tapItemThumbnail = item.display_thumbnail
                                                                        viewModel.tapItemAngle = item.display_name
                                                                        validationResultCallback.onAddImageClicked(item.overlayId.toString())
                                                                }
                                                        }
                                                }
                                        )
                                        .fillMaxWidth()
                                        .aspectRatio(3F / 2.25f),
                                elevation = 1.dp,
                                shape = RoundedCornerShape(8.dp),
                                border = if (item?.imagePath.isNullOrEmpty()) BorderStroke(
                                        1.dp,
                                        Color.Red
                                ) else BorderStroke(0.dp, Color.Transparent)
                        ) {
                                // Filled slot: an optional animation plus the photo, both sized to
                                // fill the card.
                                if (!item?.imagePath.isNullOrEmpty()) {

                                        if (item.isSelected){
                                                LottieAnimation(
                                                        modifier = Modifier.fillMaxSize(),
                                                        composition = composition,
                                                        progress = progress
                                                )
                                        }

                                        // The source is picked by a substring test. Any path that
                                        // contains "https:" is loaded as a remote image, and every
                                        // other path is treated as a local file.
                                        if (item?.imagePath?.contains("https:")!!){
                                                Image(
                                                        painter = rememberAsyncImagePainter(item?.imagePath),
                                                        contentDescription = "",
                                                        modifier = Modifier
                                                                .background(Color.Transparent)
                                                                .fillMaxSize()
                                                )
                                        } else {
                                                // If the file does not exist, bitmap stays null and
                                                // that null is what the painter gets. The existence
                                                // check and the decode run each time this branch is
                                                // composed.
                                                var bitmap: Bitmap? = null
                                                val imgFile = File(item?.imagePath)
                                                if (imgFile.exists()) {
                                                        bitmap =
                                                                BitmapFactoryInstrumentation.decodeFile(imgFile.absolutePath)
                                                }
                                                Image(
                                                        painter = rememberAsyncImagePainter(bitmap),
                                                        contentDescription = "",
                                                        modifier = Modifier.fillMaxSize()
                                                )
                                        }
                                } else {

                                        // Empty slot: the reference thumbnail and the prompt,
                                        // centred horizontally in a column that fills the card.
                                        Column(modifier = Modifier.fillMaxSize(),  horizontalAlignment = Alignment.CenterHorizontally) {

                                                // The same looping animation as in the filled
                                                // branch. Here it is placed as the first child of
                                                // the column, ahead of the spacers and the
                                                // thumbnail.
                                                if (item.isSelected){
                                                        LottieAnimation(
                                                                modifier = Modifier.fillMaxSize(),
                                                                composition = composition,
                                                                progress = progress
                                                        )
                                                }
                                                // The vertical stack is 15dp of space, the 86 by
                                                // 76dp thumbnail, 7dp, the prompt text, and 9dp.
                                                Spacer(androidx.compose.ui.Modifier.height(15.dp))
                                                Image(
                                                        painter = rememberAsyncImagePainter(item.display_thumbnail),
                                                        contentDescription = "",
                                                        modifier = Modifier
                                                                .size(86.dp, 76.dp)
                                                )
                                                Spacer(androidx.compose.ui.Modifier.height(7.dp))
                                                Text("Click to Add Image",
                                                        style = MaterialTheme.typography.body2,
                                                        textAlign = TextAlign.Center,
                                                        color = chipTextColor,
                                                        fontSize = 12.sp,
                                                        fontFamily = interRegular
                                                )
                                                Spacer(androidx.compose.ui.Modifier.height(9.dp))
                                        }
                                }

                                // The status icon comes after the photo in the card content and
                                // only when an image path exists. Empty slots therefore never show
                                // it.
                                if (!item?.imagePath.isNullOrEmpty()) {
                                        // Classification status icon; tapping it opens the validation details
                                        Row(modifier = Modifier
                                                .padding(4.dp)
                                                .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                                // Only the exact string "passed" picks the passed
                                                // icon; any other status, including null, shows the
                                                // warning icon.
                                                Image(
                                                        painter = if (item.classificationStatus == "passed") painterResource(
                                                                id = R.drawable.ic_classification_passed_icon) else painterResource(
                                                                id = R.drawable.ic_classification_warning_icon
                                                        ),
                                                        contentDescription = "",
                                                        modifier = Modifier
                                                                .clickable(
                                                                        onClick = {
                                                                                item.imageUuid?.let {
                                                                                        // The tap does anything only when imageUuid is
                                                                                        // non-null, and that uuid is what goes to
                                                                                        // onInfoIconCLicked. All view model fields are set
                                                                                        // first; a null classificationStatus is stored as
                                                                                        // the text "null" because toString is called on it.
                                                                                        viewModel.tapImagePath =
                                                                                                item.imagePath.toString()
                                                                                        viewModel.tapImageStatus =
                                                                                                item.classificationStatus.toString()
                                                                                        viewModel.tapItemAngle =
                                                                                                item.display_name
                                                                                        // This is the same "Interior" type tag that the
                                                                                        // empty-slot tap writes, so both paths tag the view
                                                                                        // model identically.
                                                                                        viewModel.addImageType =
                                                                                                "Interior"
                                                                                        viewModel.addImageOverlayId =
                                                                                                item.overlayId.toString()
                                                                                        validationResultCallback.onInfoIconCLicked(
                                                                                                it
                                                                                        )
                                                                                }
                                                                        }
                                                                )
                                                                .background(Color.Transparent)
                                                                .height(20.dp)
                                                                .width(20.dp)
                                                )
                                                // The weighted spacer takes the rest of the row's
                                                // width, which keeps the 20dp icon at the start
                                                // edge.
                                                Spacer(Modifier.weight(1f))
                                        }

                                }
                        }
                        // This 4dp gap separates the card from the name chip beneath it.
                        Spacer(androidx.compose.ui.Modifier.height(4.dp))
                        // The label row has a fixed width of 165dp instead of following the card's
                        // width.
                        Row(
                                modifier = Modifier.width(165.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                        ) {
                                // This weighted spacer soaks up the free width ahead of the chip,
                                // which pushes the chip to the row's end edge.
                                Spacer(Modifier.weight(1f))
                                Card(
                                        modifier = Modifier
                                                .padding(vertical = 0.dp, horizontal = 0.dp),
                                        shape = RoundedCornerShape(16.dp),
                                        backgroundColor = chipBgColor,
                                        border = null
                                ) {

                                        // While item.isSelected is true, the chip reads
                                        // "Validating" in the progress colour; otherwise it shows
                                        // display_name in the chip text colour. Either way the
                                        // text is cut to one line with an ellipsis, so a long
                                        // angle name cannot widen the chip past the 165dp row.
                                        Text(
                                                text = if (item.isSelected) "Validating" else item.display_name,
                                                modifier = Modifier
                                                        .padding(
                                                                vertical = 2.dp,
                                                                horizontal = 8.dp
                                                        ),
                                                style = MaterialTheme.typography.body2,
                                                textAlign = TextAlign.Center,
                                                color = if (item.isSelected) progressColor else chipTextColor,
                                                fontSize = 12.sp,
                                                fontFamily = interRegular,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis
                                        )
                                }
                        }
                }
        }


}
