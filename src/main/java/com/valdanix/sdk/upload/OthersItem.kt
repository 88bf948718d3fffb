/*
 * Renders one tile for a captured image in the Others section of the upload grid, plus the
 * collapsible header for that section. The OthersItem function reads the image file from disk,
 * draws it with a tappable classification-status icon on top, and shows a category chip below. A
 * tap on that icon first writes the image's path, status, type and overlay id into the shared
 * ShootViewModel, then passes the uuid to the validation callback. The OthersItem class reads and
 * writes three state holders owned by its caller: each header tap adds 180 to the arrow angle and
 * flips the visibility flag, and the count comes from the observed list.
 */
package com.valdanix.sdk.upload

import android.graphics.Bitmap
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
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.fentarex.ui.theme.blackTextColor
import com.fentarex.ui.theme.chipBgColor
import com.fentarex.ui.theme.chipTextColor
import com.fentarex.ui.theme.whiteBgColor
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.repository.model.image.Image as ShootImage
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.theme.interSemiBold
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback
import java.io.File

/**
 * Lays out a 4:3 image card with the status icon in its top-left corner, then a 4dp gap, then the
 * category chip.
 */
@Composable
fun OthersItem(
    item: ShootImage,
    index: Int,
    viewModel: ShootViewModel,
    validationResultCallback: ValidationResultCallback
) {

    Box(modifier = Modifier.background(Color.Transparent)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f)
                    ,
                shape = RoundedCornerShape(8.dp),
                elevation = 1.dp
            ) {
                val file = File(item.path)
                // If nothing exists at item.path, bitmap stays null and the painter gets null, so
                // the card shows no picture instead of failing.
                val bitmap: Bitmap? = if (file.exists()) {
                    // Decodes the whole file at its stored size, with the call routed through the
                    // New Relic agent's BitmapFactory instrumentation; an undecodable file also
                    // yields null.
                    BitmapFactoryInstrumentation.decodeFile(file.absolutePath)
                } else {
                    null
                }
                Image(
                    painter = rememberAsyncImagePainter(bitmap),
                    contentDescription = "",
                    modifier = Modifier
                        .background(Color.Transparent)
                        .fillMaxSize()
                )


                Row(
                    modifier = Modifier.padding(4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Icon choice by exact text match: "passed" gives the passed icon, "failed"
                    // the failed icon, and any other value, null included, the warning icon.
                    Image(
                        painter = if (item.classificationStatus == "passed"){
                            painterResource(
                                id = R.drawable.ic_classification_passed_icon
                            ) }else if (item.classificationStatus == "failed"){
                            painterResource(
                                id = R.drawable.ic_classification_failed_icon
                            )
                        } else{
                            painterResource(
                                id = R.drawable.ic_classification_warning_icon
                            )
                        },
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = {

                                item.uuid?.let { it1 ->
                                    viewModel.tapImagePath = item.path
                                    // toString turns the status into text, so a null status is
                                    // stored as the string "null".
                                    viewModel.tapImageStatus = item.classificationStatus.toString()
                                    // The fixed "Others" tag tells the handler which section the
                                    // tapped image came from.
                                    viewModel.addImageType = "Others"
                                    viewModel.addImageOverlayId = item.overlayId
                                    // The four view-model fields are set before this call so the
                                    // handler can read this image's data. When uuid is null,
                                    // nothing runs and the tap has no effect.
                                    validationResultCallback.onInfoIconCLicked(
                                        it1
                                    )
                                }

                            })
                            .background(Color.Transparent)
                            .height(20.dp).width(20.dp)

                    )
                    // The weighted spacer takes the rest of the row, which keeps the 20dp icon
                    // pinned at the start.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Because the row is a fixed 165dp wide and starts with a weighted spacer, the chip
            // sits at the right end of that width rather than at the card's edge.
            Row(
                modifier=Modifier.width(165.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){

                Spacer(modifier = Modifier.weight(1f))


                Card(
                    modifier= Modifier
                        .padding(horizontal = 0.dp, vertical = 0.dp),

                    shape = RoundedCornerShape(16.dp),

                    backgroundColor = chipBgColor

                ){


                    // A null category gives an empty chip that shows only its padding. Long names
                    // are cut to one line and end in an ellipsis.
                    Text(
                        text = item?.image_category?:"",
                        modifier= Modifier
                            .padding(horizontal = 8.dp,vertical = 2.dp),
                        color = chipTextColor,
                        fontSize = 12.sp,
                        fontFamily = interRegular,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )


                }


            }



        }

    }


}


/**
 * Header row for the Others section. It only writes the angle and visibility states and only reads
 * the list state.
 */
internal class OthersItem(
    private val othersRotationAngle: MutableState<Float>,
    private val othersVisibility: MutableState<Boolean>,
    private val othersList: State<List<ShootImage>?>,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Row(
            modifier = Modifier
                .clickable(onClick = remember {
                    {
                        // The remembered lambda reads the states when the click happens, so it
                        // always uses the current values. The angle grows without limit (0, 180,
                        // 360, 540…). Since rotation is in degrees, every even tap returns both
                        // the arrow and the visibility flag to their starting positions.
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
            // A null list shows as "Others (0)"; a list of three images shows as "Others (3)".
            Text(
                text = "Others (${othersList.value?.size ?: 0})",
                modifier = Modifier
                    .padding(start = 8.dp),
                color = blackTextColor,
                fontSize = 14.sp,
                fontFamily = interSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            Spacer(Modifier.weight(1f))

            // The arrow turns with the angle state, so it points the other way after each tap.
            Icon(
                painter = painterResource(id = R.drawable.ic_expant_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(10.dp)
                    .rotate(othersRotationAngle.value),
                tint = blackTextColor
            )
            // The trailing 20dp gap keeps the arrow away from the right edge of the header.
            Spacer(Modifier.width(20.dp))
        }
    }
}
