/*
 * Renders a bottom sheet over a dimmed area, showing one tapped image with its status badge and a
 * list of classification results, all taken from a ShootViewModel. ValidationInfoScreen observes
 * classificationResultList as LiveData, while tapItemAngle, tapImagePath, tapImageStatus and
 * addImageType are read as plain properties during composition. Each result in the list is drawn
 * by InfoItem. Both dismissal paths (tapping the dimmed area and tapping the close icon) call
 * ValidationInfoCallback.onRemoveFragment. The outlined button calls onReUploadButtonClicked, and
 * it is only shown when addImageType is not "Others".
 */
package com.valdanix.sdk.upload

import android.graphics.Bitmap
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.fentarex.ui.theme.blackBgColor
import com.fentarex.ui.theme.blackTextColor
import com.fentarex.ui.theme.blackTwenty
import com.fentarex.ui.theme.primary
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.theme.interSemiBold
import com.valdanix.sdk.upload.callbacks.ValidationInfoCallback
import com.valdanix.sdk.upload.data.model.ClassificationResult
import java.io.File

/**
 * Builds the whole sheet. It holds no state of its own, so every user action goes out through
 * validationInfoCallback and the caller decides what happens next.
 */
@Composable
fun ValidationInfoScreen(viewModel: ShootViewModel,validationInfoCallback: ValidationInfoCallback) {
    // The returned State holds null until the LiveData has a value, which is why every later read
    // checks models.value for null.
    val models = viewModel.classificationResultList.observeAsState()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(blackTwenty),
        contentAlignment = Alignment.TopStart,
    ) {
        // The weighted Box takes whatever height the sheet below does not use, so the dimmed tap
        // target grows or shrinks with the sheet's content.
        Column() {
            Box(
                modifier = Modifier
                    .weight(1F)
                    .background(blackTwenty)
            ) {
                // Tapping the dimmed area above the sheet dismisses it
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxSize().clickable {
                            validationInfoCallback.onRemoveFragment()
                        },
                    color = blackBgColor,
                    fontSize = 14.sp,
                    fontFamily = interSemiBold,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2,
                )
            }
            // Only the top two corners are rounded, so the sheet meets the bottom edge squarely.
            Box(
                modifier = Modifier
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top

                    ) {
                        // The heading falls back to an empty string when tapItemAngle is null, so
                        // no "null" text is shown.
                        Text(
                            text = viewModel.tapItemAngle.orEmpty(),
                            style = TextStyle(
                                color = Color(0xCC000000),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = interRegular
                            )
                        )
                        // Gives the same dismissal as tapping the dimmed area above the sheet.
                        Image(
                            painter = (painterResource(id = R.drawable.close_icon)),
                            contentDescription = "Close icon",
                            modifier = Modifier
                                .height(24.dp)
                                .clickable {
                                    validationInfoCallback.onRemoveFragment()
                                }
                        )
                    }

                    Spacer(Modifier.height(12.dp))
                    // The 1.77777778 ratio is 16:9, so height is width divided by that value; for
                    // example, a 328dp-wide card is about 184.5dp tall.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                            .aspectRatio(1.77777778f),
                        shape = RoundedCornerShape(6.dp),
                        elevation = 2.dp

                    ) {
                        // A path containing "https:" is treated as a remote URL and handed to
                        // Coil. Any other value is treated as a path to a local file.
                        if(viewModel.tapImagePath.contains("https:"))
                            Image(painter = rememberAsyncImagePainter(viewModel.tapImagePath), contentDescription = "", modifier = Modifier
                                .background(Color.Transparent)
                                .fillMaxSize())
                        else{
                            // The file is decoded inside the composable on every recomposition
                            // that reaches this branch. If the file does not exist, bitmap stays
                            // null and null is passed to the painter.
                            var bitmap: Bitmap? = null
                            val imgFile = File(viewModel.tapImagePath)
                            if (imgFile.exists()) {
                                bitmap = BitmapFactoryInstrumentation.decodeFile(imgFile.absolutePath)
                            }
                            Image(painter = rememberAsyncImagePainter(bitmap), contentDescription = "", modifier = Modifier
                                .fillMaxSize(), contentScale = ContentScale.Fit)
                        }


                        // Card content is stacked, so this Row is drawn on top of the image and
                        // places the status badge 10dp in from its top-left corner.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top

                        ) {
                            Spacer(Modifier.width(10.dp))
                            // Only the exact strings "passed" and "failed" get their own icons.
                            // Any other value, including null, shows the warning icon.
                            var img = if(viewModel.tapImageStatus == "passed")
                                painterResource(id = R.drawable.ic_classification_passed_icon)
                            else if (viewModel.tapImageStatus == "failed")
                                painterResource(id = R.drawable.ic_classification_failed_icon)
                            else
                                painterResource(id = R.drawable.ic_classification_warning_icon)
                            Image(
                                painter = (img),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .height(25.dp)
                                    .width(25.dp)
                            )
                            // Pushes the badge to the start and fills the rest of the row.
                            Spacer(
                                modifier = Modifier
                                    .weight(1F)
                            )
                        }
                    }
                    Spacer(Modifier.height(25.dp))

                    // The result list is shown only when at least one result exists. Otherwise a
                    // weighted spacer takes its place.
                    if (models.value != null && models.value!!.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier
                                .height(if(models.value != null && models.value!!.size == 1) 95.dp else 200.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            contentPadding = PaddingValues(19.dp)
                        ) {
                            // The empty-list fallback only matters if the value turns null between
                            // the check above and this read.
                            val itemNameParams = models.value?: mutableListOf()
                            itemsIndexed(itemNameParams) { index, model ->
                                InfoItem(model, index)
                            }
                        }
                    } else {
                        Spacer(
                            modifier = Modifier
                                .weight(1F)
                        )
                    }
                    Spacer(Modifier.height(24.dp))
                    // An exact match on "Others" hides the re-upload row. A null addImageType
                    // still shows it.
                    if (viewModel.addImageType != "Others") {
                        Row(
                            modifier = Modifier.height(100.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(Modifier.width(16.dp))
                            // The button has a 2dp primary-coloured border over a transparent
                            // background, so it appears as an outline. The Row's weight makes it
                            // span the width between the two 16dp spacers.
                            Button(onClick = {
                                validationInfoCallback.onReUploadButtonClicked()
                            },
                                modifier = Modifier
                                    .border(2.dp, primary, RoundedCornerShape(8.dp))
                                    .weight(1F)
                                    .fillMaxWidth()
                                    .height(52.dp),
                                elevation = ButtonDefaults.elevation(
                                    defaultElevation = 0.dp,
                                    pressedElevation = 8.dp,
                                    disabledElevation = 0.dp
                                ),
                                shape = RoundedCornerShape(
                                    8F.dp
                                ),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color.Transparent
                                ),
                                contentPadding = PaddingValues(
                                    0.dp
                                )
                            ) {

                            }
                            Spacer(Modifier.width(16.dp))
                        }
                    }
                }


            }
        }

    }
}

/**
 * Draws one classification result as a row: a status icon on the left, then the title above the
 * description.
 */
@Composable
fun InfoItem(item: ClassificationResult, index: Int){
    Row(
        modifier = Modifier
            .fillMaxWidth().fillMaxWidth()
            .padding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // Uses the same status-to-icon mapping as the badge on the image: "passed", "failed", and
        // the warning icon for anything else.
        var img = if(item.status == "passed")
            painterResource(id = R.drawable.ic_classification_passed_icon)
        else if (item.status == "failed")
            painterResource(id = R.drawable.ic_classification_failed_icon)
        else
            painterResource(id = R.drawable.ic_classification_warning_icon)
            Image(
                painter = (img), contentDescription = "",
            modifier = Modifier
                .padding(top = 5.dp)
                .height(24.dp)
                .width(24.dp)
        )
        Spacer(Modifier.width(11.dp))
        Column() {
            // A null title is shown as empty text, so the row keeps its layout.
            Text(
                text = if(item.title!=null)item.title!! else "",
                color = blackTextColor,
                fontSize = 16.sp,
                fontFamily = interSemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            Spacer(Modifier.height(4.dp))
            // A null description is likewise shown as an empty string, while the 4dp spacer above
            // still separates it from the title.
            Text(
                text = if(item.description!=null)item.description!! else "",
                color = blackTextColor,
                fontSize = 14.sp,
                fontFamily = interRegular,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
