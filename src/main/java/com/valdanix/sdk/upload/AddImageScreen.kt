/*
 * Renders a Compose bottom sheet that lets the user supply an image for the shot angle currently
 * picked in ShootViewModel. AddImageScreen observes othersPreviewList and checks addImageType to
 * choose a mode. When the type is not "Exterior" and the list has entries, it shows a two-column
 * grid of OthersImagesItem cards above an upload button. Otherwise it shows the tapped item's
 * thumbnail, a missing-image notice and the same upload button. Every user action leaves through
 * AddImageCallback: onRemoveFragment for dismissal or after a grid choice, and
 * onUploadButtonClicked for upload. A grid tap calls viewModel.chooseFromOthers before
 * onRemoveFragment, so the view model has the selection before the dismissal callback runs.
 */
package com.valdanix.sdk.upload

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.fentarex.ui.theme.blackBgColor
import com.fentarex.ui.theme.blackTwenty
import com.fentarex.ui.theme.grayTextColor2
import com.fentarex.ui.theme.primary
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.repository.model.image.Image as ShootImage
import com.valdanix.sdk.theme.interMedium
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.theme.interSemiBold
import com.valdanix.sdk.upload.callbacks.AddImageCallback
import java.io.File

/**
 * Root screen: a tap-to-dismiss area sits on top and a white sheet sits below it. Only
 * othersPreviewList is observed as LiveData, so a new list recomposes the screen. addImageType,
 * tapItemAngle and tapItemThumbnail are read directly as view-model properties at composition
 * time. The screen never dismisses itself after an upload tap; what happens next is left to
 * whoever implements the callback.
 */
@Composable
fun AddImageScreen(
    viewModel: ShootViewModel,
    addImageCallback: AddImageCallback
) {

    // With no initial value, observeAsState yields null until the LiveData emits. That null is
    // handled like an empty list, both by isNullOrEmpty in the mode checks and by the `?:
    // emptyList()` fallback given to the grid.
    val othersList by viewModel.othersPreviewList.observeAsState()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(blackTwenty),
        contentAlignment = Alignment.TopStart
    ) {
        // Inside a parent with bounded height, the weighted box below takes whatever height the
        // unweighted sheet leaves over, which pushes the sheet to the bottom edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both arms build the same weighted dismiss area. The same condition is checked again
            // inside the sheet, where it actually chooses between the grid view and the
            // missing-image view.
            if (viewModel.addImageType != "Exterior" && !othersList.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The Text fills its weighted Box and serves only as a tap target: a tap
                    // anywhere above the sheet calls onRemoveFragment.
                    Text(
                        "",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                addImageCallback.onRemoveFragment()
                            },
                        color = blackBgColor,
                        fontSize = 14.sp,
                        fontFamily = interSemiBold,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body2,
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        "",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                addImageCallback.onRemoveFragment()
                            },
                        color = blackBgColor,
                        fontSize = 14.sp,
                        fontFamily = interSemiBold,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }

            // Only the top two corners of the sheet are rounded (8.dp top-start and top-end). The
            // bottom corners stay square against the screen edge.
            Box(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Others mode needs both conditions to hold. For example, "Exterior" with
                    // three entries still falls through to the missing-image view, and any type
                    // with a null or empty list does the same.
                    if (viewModel.addImageType != "Exterior" && !othersList.isNullOrEmpty()) {
                        //Add images from others screen
                        Column(
                            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The title is tapItemAngle, shown blank through orEmpty when the
                                // value is null.
                                Text(
                                    modifier = Modifier,
                                    text = viewModel.tapItemAngle.orEmpty(),
                                    style = TextStyle(
                                        color = Color(0xCC000000),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = interRegular,
                                    )
                                )
                                // SpaceBetween pushes the close icon to the end of the row.
                                // Tapping it dismisses exactly as the area above the sheet does.
                                Image(
                                    painterResource(R.drawable.close_icon),
                                    "Close icon",
                                    modifier = Modifier
                                        .height(24.dp)
                                        .clickable { addImageCallback.onRemoveFragment() },
                                )
                            }

                            Spacer(Modifier.height(12.dp))

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    modifier = Modifier,
                                    text = "Choose from Others",
                                    color = grayTextColor2,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    fontFamily = interMedium,
                                    textAlign = TextAlign.Start,
                                )
                            }

                            Spacer(Modifier.height(16.dp))


                            // The grid is capped at 300.dp and scrolls internally once its content
                            // is taller than that. Worked example on a 360.dp-wide screen: 16.dp
                            // side padding leaves 328, and after one 16.dp gap each cell is 156
                            // wide. At 16:9 a card is 87.75 tall, so three rows take 3×87.75 +
                            // 2×16 = 295.25 and fit. Up to six images therefore show in full, and
                            // a seventh starts scrolling.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(300.dp),
                                contentPadding = PaddingValues(start = 0.dp, end = 0.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                //Others Images List

                                itemsIndexed(othersList ?: emptyList()) { index, item ->
                                    OthersImagesItem(item,index,viewModel,addImageCallback)
                                }
                            }

                            // Equal weighted spacers on both sides of the "or" label center it
                            // horizontally in the full-width row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Spacer(Modifier.weight(1f))

                                Text(
                                    text = "or",
                                    style = TextStyle(
                                        color = Color(0x99000000),
                                        fontSize = 14.sp,
                                        fontFamily = interRegular,
                                    )
                                )

                                Spacer(Modifier.weight(1f))
                            }
                        }

                        // This row sits outside the padded Column above, so its 16.dp side insets
                        // come from spacers instead of padding. That keeps the button aligned with
                        // the grid edges.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(Modifier.width(16.dp))

                            // weight(1f) lets the button take all the width between the spacers.
                            // Empty contentPadding lets the fixed 52.dp height set its size, and
                            // the border supplies the visible outline over a transparent
                            // background. onClick only forwards to onUploadButtonClicked.
                            Button(
                                modifier = Modifier
                                    .clickable { }
                                    .border(2.dp, primary, RoundedCornerShape(8.dp))
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .height(52.dp),
                                elevation = ButtonDefaults.elevation(
                                    defaultElevation = 0.dp,
                                    pressedElevation = 8.dp,
                                    disabledElevation = 0.dp
                                ),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color.Transparent,
                                ),
                                contentPadding = PaddingValues(),
                                onClick = {
                                    addImageCallback.onUploadButtonClicked()
                                }
                            ) {
                                Text(
                                    text = "Upload Image",
                                    color = primary,
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontFamily = interMedium,
                                    ),
                                )
                            }
                            Spacer(Modifier.width(16.dp))
                        }

                        // This bottom gap closes the others-mode sheet, matching the 24.dp gap
                        // that closes the missing-image view.
                        Spacer(Modifier.height(24.dp))
                    } else {
                        //Add images screen
                        Column(
                            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    modifier = Modifier,
                                    text = viewModel.tapItemAngle.orEmpty(),
                                    style = TextStyle(
                                        color = Color(0xCC000000),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = interRegular,
                                    )
                                )
                                Image(
                                    painterResource(R.drawable.close_icon),
                                    "Close icon",
                                    modifier = Modifier
                                        .height(24.dp)
                                        .clickable {
                                            addImageCallback.onRemoveFragment()
                                        },
                                )
                            }

                            Spacer(Modifier.height(12.dp))

                            // The thumbnail frame takes the full padded width at 16:9. At 328.dp
                            // wide it is 184.5 tall, and the 50.dp inset leaves the image a 228 ×
                            // 84.5 area. rememberAsyncImagePainter loads tapItemThumbnail through
                            // Coil, so the frame can stand empty until loading finishes.
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(16f / 9f),
                                shape = RoundedCornerShape(8.dp),
                                color = Color(0x661F1F1F),
                                border = BorderStroke(2.dp, Color(0x66B54708)),
                                elevation = 0.dp
                            ) {
                                Image(
                                    rememberAsyncImagePainter(viewModel.tapItemThumbnail),
                                    "",
                                    modifier = Modifier.padding(50.dp)
                                )
                            }
                            Spacer(Modifier.height(0.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The notice row holds the check icon, a 10.dp gap, then a title
                                // and an explanation whose embedded newline forces a break after
                                // "meet".
                                Row(
                                    modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {

                                    Image(
                                        painterResource(R.drawable.check_circle),
                                        contentDescription = "Check"
                                    )

                                    Spacer(Modifier.width(10.dp))

                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Text(
                                            text = "Upload missing Image",
                                            style = TextStyle(
                                                color = Color(0xFF212B36),
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.W600,
                                                fontFamily = interRegular,
                                            )
                                        )
                                        Text(
                                            text = "The uploaded images do not meet \nthe required angle criteria.",
                                            style = TextStyle(
                                                color = Color(0x99000000),
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight.W400,
                                                fontFamily = interRegular,
                                            )
                                        )
                                    }
                                }
                            }

                            // This runs the same upload action as others mode, but the row is
                            // already inside the 16.dp padded column, so it needs no spacers.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                Button(
                                    modifier = Modifier
                                        .clickable { }
                                        .border(2.dp, primary, RoundedCornerShape(8.dp))
                                        .weight(1f)
                                        .fillMaxWidth()
                                        .height(52.dp),
                                    elevation = ButtonDefaults.elevation(
                                        defaultElevation = 0.dp,
                                        pressedElevation = 8.dp,
                                        disabledElevation = 0.dp
                                    ),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Transparent,
                                    ),
                                    contentPadding = PaddingValues(),
                                    onClick = {
                                        addImageCallback.onUploadButtonClicked()
                                    }
                                ) {
                                    Text(
                                        text = "Upload Image",
                                        color = primary,
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontFamily = interMedium,
                                        ),
                                    )
                                }
                            }

                            // The gap keeps the button clear of the screen's bottom edge.
                            Spacer(Modifier.height(24.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * One grid cell for a single image. A tap first passes item to chooseFromOthers and then calls
 * onRemoveFragment, so the selection reaches the view model before the dismissal callback runs.
 * The index parameter is received alongside the item.
 */
@Composable
fun OthersImagesItem(item: ShootImage, index: Int, viewModel: ShootViewModel,addImageCallback: AddImageCallback) {
    Box(
        modifier = Modifier
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The clickable modifier is on the Card itself, so the whole 16:9 area responds to the
        // tap, not just the image drawn inside it.
        Card(
            modifier = Modifier
                .clickable {
                    viewModel.chooseFromOthers(item)
                    addImageCallback.onRemoveFragment()
                }
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            shape = RoundedCornerShape(4.dp),
            elevation = 1.dp
        ) {

            // The bitmap is decoded synchronously from item.path inside the composable body. The
            // decode therefore repeats every time this content composes, with no remember around
            // it.
            val imgFile: File = File(item.path)
            var image: Bitmap? = null
            // When the file does not exist, decodeFile is never called and image stays null. The
            // decode goes through New Relic's BitmapFactoryInstrumentation wrapper around
            // BitmapFactory.decodeFile, which returns null for files it cannot decode, so image
            // can be null on that path as well.
            if (imgFile.exists()) {
                val myBitmap: Bitmap? =
                    BitmapFactoryInstrumentation.decodeFile(imgFile.absolutePath)
                image = myBitmap
            }

            // The decoded Bitmap, or null, is handed to Coil as the painter model and fills the
            // whole card.
            Image(
                rememberAsyncImagePainter(image),
                "",
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Design-time preview that builds a ShootViewModel directly and passes a callback whose two
 * methods do nothing. Taps in the preview have no effect, and the view shown depends on the new
 * view model's default othersPreviewList and addImageType.
 */
@Preview
@Composable
fun AddImageScreenPreview() {
    val model = ShootViewModel()
    val callback = object : AddImageCallback {
        override fun onRemoveFragment() {

        }

        override fun onUploadButtonClicked() {

        }

    }
    // The MaterialTheme wrapper gives the screen's Material components and its
    // MaterialTheme.typography lookup a theme to read from.
    MaterialTheme() {
        AddImageScreen(model,callback)
    }
}
