/*
 * Builds the Compose screen that reviews captured images, grouped as exterior, interior, misc and
 * others, before the user continues. ValidationResultScreen observes four preview lists and two
 * flags from ShootViewModel. It derives an image total and a count of missing exterior images, and
 * it enables Continue through the view model once every exterior slot has an image. The image
 * grid, back navigation and Continue all route to ValidationResultCallback. ContinueButton renders
 * the bottom action from the observed flag, and TransformingImageButton is a standalone static
 * panel that nothing in this file calls.
 */
package com.valdanix.sdk.upload

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fentarex.ui.theme.blackTen
import com.fentarex.ui.theme.blackTextColor
import com.fentarex.ui.theme.primary
import com.fentarex.ui.theme.primaryTwenty
import com.fentarex.ui.theme.validationScreenBgColor
import com.fentarex.ui.theme.whiteBgColor
import com.fentarex.ui.theme.whiteTextColor
import com.valdanix.sdk.R
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.theme.interLight
import com.valdanix.sdk.theme.interMedium
import com.valdanix.sdk.theme.interRegular
import com.valdanix.sdk.theme.interSemiBold
import com.valdanix.sdk.upload.base.ui.TopBar
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback

/**
 * Shows the SKU header with an image total, a banner for missing exterior images, a two-column
 * grid of collapsible category sections and the Continue button. Each list arrives from LiveData
 * and stays null until its first emission, so every use below tolerates null.
 */
@Composable
fun ValidationResultScreen(
    viewModel: ShootViewModel,
    validationResultCallback: ValidationResultCallback,
) {

    val exteriorList by viewModel.exteriorPreviewList.observeAsState()
    val interiorList by viewModel.interiorPreviewList.observeAsState()
    val miscList by viewModel.miscPreviewList.observeAsState()
    val othersList by viewModel.othersPreviewList.observeAsState()
    // Each section keeps an expanded flag and an arrow angle that move together: 0f when expanded
    // and 180f when collapsed. Exterior starts expanded and the other three start collapsed, and
    // the toggle lambdas below keep each pair in step.
    var exteriorVisibility by remember { mutableStateOf(true) }
    var interiorVisibility by remember { mutableStateOf(false) }
    var miscVisibility by remember { mutableStateOf(false) }
    var othersVisibility by remember { mutableStateOf(false) }
    var interiorRotationAngle by remember { mutableStateOf(180f) }
    var exteriorRotationAngle by remember { mutableStateOf(0f) }
    var miscRotationAngle by remember { mutableStateOf(180f) }
    var othersRotationAngle by remember { mutableStateOf(180f) }
    // A true on updateProgress asks for a refresh of the missing-image section; updateCount is the
    // local state that triggers it.
    val updateProgress by viewModel.updateProgress.observeAsState()
    var updateCount by remember { mutableStateOf(0) }
    val continueEnable by viewModel.continueEnable.observeAsState()

    // This runs during composition. Incrementing updateCount schedules a recomposition, and
    // writing false back consumes the signal, so each true adds exactly one. Example: true
    // arrives, the count goes from 0 to 1 and the value is set to false, so the next pass sees
    // false and leaves the count alone.
    if (updateProgress == true){
        updateCount = updateCount + 1
        viewModel.updateProgress.value = false
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(validationScreenBgColor),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The back arrow delegates to the callback; this screen does no navigation of its own.
            TopBar(centerText = "Images"){
                validationResultCallback.onBackButtonClicked()
            }
            Spacer(modifier = Modifier.height(16.dp))
            Card(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                elevation = 2.dp,
                shape = RoundedCornerShape(6.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(whiteBgColor)
                        .background(
                            color = whiteBgColor,
                            shape = RoundedCornerShape(6.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null sku or name shows as an empty string, and longer names are cut to
                    // their first 17 characters.
                    Text(
                        text = viewModel.sku?.skuName.orEmpty().take(17),
                        modifier = Modifier.padding(start = 16.dp, top = 13.dp, bottom = 13.dp),
                        color = blackTextColor,
                        fontSize = 16.sp,
                        fontFamily = interMedium,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )

                    // The weighted spacer pushes the image count to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // The count appears only once all four lists are non-null, so it stays hidden
                    // until every LiveData has emitted.
                    exteriorList?.let { exterior ->
                        interiorList?.let { interior ->
                            miscList?.let { misc ->
                                othersList?.let { others ->
                                    val imagesCount = interior.count {
                                        !it.imagePath.isNullOrEmpty()
                                    } + exterior.count {
                                        !it.imagePath.isNullOrEmpty()
                                    } + misc.count {
                                        !it.imagePath.isNullOrEmpty()
                                    }  + others.size

                                    Text(
                                        text = "$imagesCount Images",
                                        modifier = Modifier.padding(top = 13.dp, end = 16.dp, bottom = 13.dp),
                                        color = blackTextColor,
                                        fontSize = 14.sp,
                                        fontFamily = interMedium,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.body2
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The result is null while exteriorList has not emitted and 0 when nothing is missing;
            // the checks below treat these two cases differently.
            val exteriorMissingCount = exteriorList?.count {
                it.imagePath.isNullOrEmpty()
            }
            // Reading updateCount subscribes the screen to upload progress updates
            updateCount.let {
                // Continue is enabled only when no exterior slot is missing and the list is not
                // empty. An empty list also yields a missing count of 0, which the isNotEmpty
                // check rules out. This block only posts true, never false, and it posts again on
                // every composition where the condition holds.
                if (exteriorMissingCount == 0){
                    if (exteriorList?.isNotEmpty() == true) {
                        viewModel.continueEnable.postValue(true)
                    }
                }
                // The warning banner and divider appear only for a positive count, so a null list
                // or a count of 0 shows neither.
                if (exteriorMissingCount != null && exteriorMissingCount > 0) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(4.dp),
                            color = Color(0x1AB54708)
                        ) {
                            Text(
                                text = "$exteriorMissingCount images are still missing, please upload to proceed.",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                color = Color(0xB3000000),
                                fontSize = 12.sp,
                                fontFamily = interRegular,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Divider(modifier = Modifier.padding(start = 16.dp, end = 16.dp) , color = blackTen, thickness = 1.dp)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // weight(1f) lets the grid take the height left in the Column, which keeps
                // ContinueButton pinned below it at the bottom.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    content = {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            // The header receives the list, the arrow angle and the expanded flag,
                            // and its click lambda flips the flag and sets the matching angle.
                            ExteriorHeader(exteriorList, exteriorRotationAngle, exteriorVisibility) {
                                exteriorVisibility = !exteriorVisibility
                                exteriorRotationAngle = if (exteriorVisibility) 0f else 180f
                            }
                        }
                        if (exteriorVisibility) {
                            // Selection is computed once for the whole section, so every
                            // ExteriorItem receives the same flag. The value is null while the
                            // list is null.
                            val exteriorSelected = exteriorList?.any { it.isSelected }
                            val exteriorItems = exteriorList ?: emptyList()
                            // The index is used to read the element back from the same list, so
                            // each cell gets its own entry together with its position.
                            itemsIndexed(exteriorItems) { index, _ ->
                                ExteriorItem(exteriorItems[index], index, viewModel,validationResultCallback, exteriorSelected)
                            }
                        }
                        //interior category

                        item(span = { GridItemSpan(maxLineSpan) }) {
                            InteriorHeader(interiorList, interiorRotationAngle, interiorVisibility) {
                                interiorVisibility = !interiorVisibility
                                interiorRotationAngle = if (interiorVisibility) 0f else 180f
                            }
                        }
                        if (interiorVisibility) {
                            // Works like the exterior section: one shared selection flag, null
                            // while the list has not emitted, and an empty list when it is null.
                            val interiorSelected = interiorList?.any { it.isSelected }
                            val interiorItems = interiorList ?: emptyList()
                            itemsIndexed(interiorItems) { index, _ ->
                                InteriorItem(interiorItems[index], index, viewModel,validationResultCallback, interiorSelected)
                            }
                        }

                        item(span = { GridItemSpan(maxLineSpan) }) {
                            MiscHeader(miscList, miscRotationAngle, miscVisibility) {
                                miscVisibility = !miscVisibility
                                miscRotationAngle = if (miscVisibility) 0f else 180f
                            }
                        }
                        if (miscVisibility) {
                            // Works like the exterior and interior sections, with the selection
                            // flag computed once for every MiscItem.
                            val miscSelected = miscList?.any { it.isSelected }
                            val miscItems = miscList ?: emptyList()
                            itemsIndexed(miscItems) { index, _ ->
                                MiscItem(miscItems[index], index, viewModel,validationResultCallback, miscSelected)
                            }
                        }

                        item(span = { GridItemSpan(maxLineSpan) }) {
                            OthersHeader(othersList, othersRotationAngle, othersVisibility) {
                                othersVisibility = !othersVisibility
                                othersRotationAngle = if (othersVisibility) 0f else 180f
                            }
                        }
                        if (othersVisibility) {
                            // Others items receive no selection flag, unlike the other three
                            // categories.
                            val othersItems = othersList ?: emptyList()
                            itemsIndexed(othersItems) { index, _ ->
                                OthersItem(othersItems[index], index, viewModel,validationResultCallback)
                            }
                        }

                    },
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                )

                // The flag is passed as is, null included, so the button stays hidden until
                // continueEnable has a value.
                ContinueButton(continueEnable,validationResultCallback)
            }

        }
    }
}

/**
 * Draws a fixed bottom panel with an icon, a title, a hard-coded redirect message, a divider and a
 * button whose content comes from transformingImageButtonLabel. The button's click does nothing,
 * and the panel reads no state.
 */
@Composable
fun TransformingImageButton() {

    // Only the top corners are rounded, so the panel sits flush against whatever is below it.
    Box(
        modifier = Modifier
            .height(184.dp)
            .fillMaxWidth()
            .background(
                whiteBgColor,
                RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column() {
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.width(16.5.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_transforming_image_icon),
                    contentDescription = "",
                    modifier = Modifier.size(52.dp)
                )
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    Text(
                        text = "Transforming your Images",
                        color = blackTextColor,
                        fontSize = 18.sp,
                        fontFamily = interSemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "Redirecting to Home Screen in 06",
                        color = blackTextColor,
                        fontSize = 12.sp,
                        fontFamily = interLight,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(8.dp))

            Divider(modifier = Modifier.padding(start = 16.5.dp, end = 16.5.dp),color = blackTen, thickness = 1.dp)

            Spacer(modifier = Modifier.height(24.dp))

            // With a transparent background and zero content padding, the button shows only what
            // transformingImageButtonLabel draws, across the full button area.
            Button(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(start = 20.dp, end = 20.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 8.dp,
                    disabledElevation = 0.dp
                ),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)

            ) {
                transformingImageButtonLabel()
            }

        }

    }
}

/**
 * Renders the bottom Continue action. A null flag leaves an empty 100dp white bar, and otherwise
 * the button is enabled or disabled from the flag and reports clicks to onContinueButtonClicked.
 */
@Composable
fun ContinueButton(continueEnable: Boolean?,validationResultCallback: ValidationResultCallback) {
    Box(
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .background(whiteBgColor),
        contentAlignment = Alignment.Center
    ) {
        // Before the flag has a value, only the bar is drawn, so the layout height stays the same
        // either way.
        if (continueEnable != null) {

                Button(
                    onClick = { validationResultCallback.onContinueButtonClicked() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    enabled = continueEnable,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 8.dp,
                        disabledElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                ) {

                    // The Button's own background is transparent, so this inner Box supplies the
                    // visible color: primary when enabled and primaryTwenty when disabled. A
                    // disabled Button does not call onClick.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                if (continueEnable) primary else primaryTwenty
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "Continue",
                                modifier = Modifier,
                                color = whiteTextColor,
                                fontSize = 16.sp,
                                fontFamily = interMedium,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }

                }
            }

    }
}
