/*
 * Builds a Compose screen where a CameraX preview and an ML Kit Latin text recognizer are handed
 * to RegistrationDataViewModel.startCamera, together with a text state that a bottom card shows
 * for editing and submission. OcrScreen forwards to ScreenUi, which owns the remembered states
 * (recognised text, camera-active flag, preview visibility) and one PreviewView, and passes them
 * to Camera and BottomCard. Camera starts the camera, or unbinds it, each time the active flag
 * changes, and it frees its executor and recognizer when it leaves composition. BottomCard writes
 * back into the same states: refresh clears the text and reactivates scanning, manual entry hides
 * the preview, and the button sends the current text to onSubmit. TitleBar and CoachmarkBottomCard
 * are separate header and help-card pieces that report taps only through their callbacks.
 */
package com.valdanix.carinspectionocr.uiscreens

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.valdanix.R
import com.valdanix.carinspectionocr.callback.RegistrationCallback
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.onboarding.LanguageDataParsingApp
import java.util.concurrent.Executors

/**
 * Entry point that hands the callback and type to ScreenUi, which creates its own
 * RegistrationDataViewModel for the camera and submit paths; like ScreenUi and Camera it is marked
 * for API 23 and up, so callers must guard lower levels.
 */
@RequiresApi(Build.VERSION_CODES.M)
@Composable
fun OcrScreen(
    viewModel: RegistrationDataViewModel,
    RegistrationCallback: RegistrationCallback,
    type : String
) {

    ScreenUi(RegistrationCallback,type)

}

/**
 * Holds the screen state and layers the camera under the bottom card; the same labelText and
 * isCameraActive objects go to both children, so a write from one side is seen by the other on the
 * next recomposition.
 */
@RequiresApi(Build.VERSION_CODES.M)
@Composable
fun ScreenUi(
    registrationCallback: RegistrationCallback,
    type : String
) {
    val pxValue = with(LocalDensity.current) { 110.dp.toPx() }
    val dashWidth = with(LocalDensity.current) { 10.dp.toPx() } // Adjust the width of the dashes as needed
    val dashGap = with(LocalDensity.current) { 10.dp.toPx() }
    val dashPathEffect: PathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(dashWidth, dashGap)
    )
    // Shared text: passed to startCamera and bound to the card's text field, so the recognised
    // text and the user's edits land in one place; it starts empty.
    val labelText = remember { mutableStateOf("") }
    val context = LocalContext.current
    val primaryColor = colorResource(id = R.color.purple_default)
    // Controls whether Camera is in composition at all; turning it false removes Camera, which
    // runs its onDispose and releases the executor and recognizer.
    var showCameraPreview by remember { mutableStateOf(true) }
    var showFirstBottomCard by remember { mutableStateOf(true) }
    var showSecondBottomCard by remember { mutableStateOf(false) }
    // Starts true so Camera's effect starts the camera on first composition; refresh in the card
    // sets it back to true.
    val isCameraActive = remember { mutableStateOf(true) }
    val registrationViewModel = RegistrationDataViewModel()
    // Remembered so one PreviewView instance survives recompositions; Camera's AndroidView factory
    // returns this instance and startCamera receives it too.
    val previewView = remember { PreviewView(context) }

    val modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.grey_200))


    // Camera is emitted before the ConstraintLayout, so the card, drawn later in the Box, sits on
    // top of the preview.
    Box(modifier)
    {
        // The camera reads the plate into labelText until manual entry is chosen, under the card.
        if (showCameraPreview) {
            Camera(labelText, previewView, registrationViewModel, isCameraActive)
        }
        // Forces left-to-right layout for the card whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {

// * * * * * * * * * * *   BOTTOM CARD  * * * * * * * * * * * * * *


                BottomCard(
                    isCameraActive,
                    registrationCallback,
                    type = type, viewModel = registrationViewModel,labelText,context,
                    modifier = Modifier
                        .fillMaxWidth()) {
                    // Both branches assign the same value, so the flag simply mirrors the
                    // argument; BottomCard passes false from the manual-entry text, which drops
                    // Camera from composition.
                    if (it) {
                        showCameraPreview = it
                    } else {
                        showCameraPreview = it
                    }

                }

            }
        }
    }
}


/**
 * Bottom panel for checking the scanned text: shows it in an editable field, lets the user rescan,
 * switch to manual entry or submit. The caller's modifier is chained onto the Card and also onto
 * the Column, text field, button and button label, so anything passed in applies to all of them.
 */
@Composable
fun BottomCard(isCameraActive: MutableState<Boolean>, registrationCallback: RegistrationCallback,  type : String, viewModel: RegistrationDataViewModel, outlinedText: MutableState<String>, context: Context, modifier: Modifier, onButtonClicked: (Boolean)-> Unit) {

        Card(
            modifier = modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    clip = true,
                ),
            shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.grey_700)
            )
        )
        {
            Column(
                modifier = modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The !! means a null lookup for this key throws during composition.
                Text(
                    text = LanguageDataParsingApp.getValueForAppScreenKey(
                        "isScanVinCorrect", "ocrScreen"
                    )!!,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
                // for showing ocr value
                OutlinedTextField(
                    value = outlinedText.value,
                    onValueChange = {outlinedText.value = it},
                    modifier= modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
                    textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                    label = { },
                    trailingIcon = {
                        // clears the recognised text and restarts scanning
                        Icon(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                // Clearing first leaves the field empty while scanning resumes;
                                // setting the flag to true restarts Camera's effect only if it was
                                // false, because that effect is keyed on this value.
                                outlinedText.value = ""
                                isCameraActive.value = true
                            },
                            tint = Color.White
                        )
                    },
                    singleLine = true,
                    maxLines = 1
                    ,colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = colorResource(id = R.color.white),
                        unfocusedBorderColor = colorResource(id = R.color.white)

                    ),shape = RoundedCornerShape(8.dp)
                )

                // Remembered, so the label is read once on first composition.
                var value by remember { mutableStateOf<String>(LanguageDataParsingApp.getValueForAppScreenKey(
                    "entermanually",
                    "ocrScreen"
                ))}
                // for entering manually
                Text(
                    text = value,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                        .clickable {
                            // Clears the text so the user starts typing from an empty field, then
                            // reports false so ScreenUi hides and disposes the camera.
                            outlinedText.value = ""
                            onButtonClicked(false)
                        },
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp,
                    textAlign = TextAlign.End
                )

                // onSubmit receives whatever is in the field at tap time, whether recognised,
                // typed or empty; this composable does no checking of its own.
                Button(onClick = { viewModel.onSubmit(outlinedText.value,context,registrationCallback) }, modifier = modifier
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .height(52.dp), shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.purple_default)
                    )) {
                    Text(text = stringResource(id = R.string.submit), modifier = modifier)
                }

            }
        }
    }


/**
 * Fixed 148dp coloured header with a back button, centred title, subtitle and an info line; the
 * back tap goes to registrationCallback.onOcrBackClick and the info tap calls
 * enableCoachMarkBottomCard(true).
 */
@Composable
fun TitleBar(
    title: String,
    subtitle: String,
    info: String,
    primaryColor: Color,
    registrationCallback: RegistrationCallback,
    enableCoachMarkBottomCard: (Boolean)-> Unit
) {

    Box(
        modifier = Modifier
            .height(148.dp)
            .fillMaxWidth()
            .background(color = primaryColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // the title
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // clickable comes before padding, so the tap area includes the 16dp start padding
                // as well as the image.
                Image(painter = painterResource(id = R.drawable.ic_white_back_btn), contentDescription = "backButton", modifier = Modifier.clickable {
                    registrationCallback.onOcrBackClick()
                }.padding(start = 16.dp) )
                Text(
                    text = title,
                    color = colorResource(id = R.color.white),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
                )
                // An empty 32dp-wide item at the right end gives SpaceBetween three children,
                // which keeps the title between the back button and this filler instead of pushed
                // against the right edge.
                Text(text = "",modifier = Modifier.width(32.dp))
            }


            // A Spacer with only bottom padding takes up that padding as height, so this is a 16dp
            // vertical gap; the one below is 8dp.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
            Text(
                text = subtitle,
                color = colorResource(id = R.color.white_60),
                fontSize = 14.sp,
                fontWeight = FontWeight.Thin, textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(bottom = 8.dp))
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = info,
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Thin, textAlign = TextAlign.Center, )
                // size(24) is applied before padding(start = 8), so the icon draws in 16 by 24dp;
                // clickable comes after the padding, so only that inner 16 by 24dp area takes
                // taps.
                Image(painter = painterResource(id = R.drawable.ic_info_white) , contentDescription =  "infoButton", modifier = Modifier.size(24.dp).padding(start = 8.dp).clickable {
                    enableCoachMarkBottomCard(true)
                })
            }

        }
    }
}

/**
 * Shows the PreviewView full size and drives the camera from isCameraActive; the recognizer,
 * executor, provider future, text state and measured preview bounds all go to
 * viewModel.startCamera.
 */
@RequiresApi(Build.VERSION_CODES.M)
@Composable
fun Camera(outlinedText: MutableState<String>, previewView: PreviewView, viewModel: RegistrationDataViewModel, isCameraActive: MutableState<Boolean>) {

        val lifeCycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        // Remembered so the provider future is requested once per entry into composition, not on
        // every recomposition.
        val cameraProviderFuture = remember {
            ProcessCameraProvider.getInstance(context)
        }
        // One background thread, created once and shut down in onDispose below.
        val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
        val recognizer = remember { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }
        // Keyed on Unit, so the effect is set up once; onDispose runs when Camera leaves
        // composition, for example after manual entry hides the preview, and after that the
        // executor accepts no new tasks.
        DisposableEffect(Unit) {
            onDispose {
                cameraExecutor.shutdown()
                recognizer.close()
            }
        }
        // remember keeps the first previewView passed in; a different instance passed on a later
        // recomposition is ignored.
        val preview = remember { previewView }
        // Stays Rect.Zero until the first layout pass, then holds the AndroidView's bounds in the
        // Box's coordinates and is updated on every repositioning.
        var previewBounds = remember { mutableStateOf(Rect.Zero) }

        val cameraPreview = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .shadow(
                elevation = 3.dp,
            )
            .clip(RoundedCornerShape(8.dp))

        Box(modifier = cameraPreview) {
            AndroidView(factory = { preview },
                modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates ->
                    previewBounds.value = coordinates.boundsInParent()
                })

            Column(
                modifier = Modifier
                    .fillMaxSize()
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // starts the camera while active, releases it otherwise
                LaunchedEffect(isCameraActive.value) {
                    // Each change of the key cancels the previous run of this coroutine and runs
                    // the block again with the new value.
                    if (isCameraActive.value) {
                        viewModel.startCamera(
                            lifeCycleOwner,
                            cameraProviderFuture,
                            cameraExecutor,
                            preview,
                            isCameraActive,
                            recognizer,
                            context,
                            outlinedText,
                            previewBounds,
                        )
                    } else {
                        // get() blocks until the provider future completes, and this runs in the
                        // composition's coroutine context; unbindAll releases every use case bound
                        // to this process's camera provider, not only the preview started here.
                        cameraProviderFuture.get().unbindAll()
                    }
                }

            }

        }

}



/**
 * Help card with a title, a close icon and a fixed-size reference image; close reports false and
 * the button reports true, and the caller decides what each means.
 */
@Composable
fun CoachmarkBottomCard(isCameraActive: MutableState<Boolean>,onButtonClicked: (Boolean)-> Unit,modifier: Modifier) {


    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = 2.dp,
                clip = true,
            ),
        shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.grey_700)
        )
    )
    {
        Column(
            modifier = modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier =Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {


                Text(
                    text = LanguageDataParsingApp.getValueForAppScreenKey(
                        "vinReference", "ocrScreen"
                    ),
                    color = colorResource(id = R.color.white),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
                Icon(imageVector = Icons.Filled.Close, contentDescription = "Dismiss Icon", modifier = Modifier.size(24.dp).clickable {
                    onButtonClicked(false)
                }, tint = Color.White)
            }
            // Fixed 345 by 398dp, centred horizontally in the column regardless of screen width.
            Image(painter = painterResource(id = R.drawable.ic_car_vin), contentDescription =  "coachmark Image", modifier = Modifier.align(Alignment.CenterHorizontally).size(width = 345.dp, height = 398.dp))

            // The caller's modifier is reused here and on the label below, as on the card and
            // column above.
            Button(onClick = { onButtonClicked(true) }, modifier = modifier
                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxWidth()
                .height(52.dp), shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.purple_default)
                )) {
                Text(text = stringResource(id = R.string.submit), modifier = modifier)
            }
        }
    }
}
