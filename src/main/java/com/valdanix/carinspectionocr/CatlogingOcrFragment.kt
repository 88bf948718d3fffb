/*
 * Builds a Compose screen that captures a registration number in one of two ways: back-camera
 * frames run through ML Kit text recognition, or typing into a text field. TopBar owns the text
 * state. CameraPreviewCat hands that same state to the image analyzer, and the text field edits
 * it, so both sources feed one value. Each time the scaffold content recomposes, the first 17
 * characters of that value are saved to preferences under REGISTRATION_NUMBER. Switching to manual
 * entry removes the camera preview from composition, which releases the camera, executor and
 * recognizer. The confirm button checks the value before calling the callback.
 */
package com.valdanix.carinspectionocr

import android.util.Log
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.valdanix.R
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.catlogingocr.CatlogingOcrCallback
import com.valdanix.catlogingocr.RegistrationDataFragment
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.removeWhiteSpace
import java.util.concurrent.Executors

/**
 * Entry composable; it hands the callback and the view model to TopBar, which draws the whole
 * screen.
 */
@Composable
fun CatlogingOcrFragment(
    registrationDataFragment: RegistrationDataFragment,
    viewModel: RegistrationDataViewModel,
    catlogingOcrCallback: CatlogingOcrCallback
){
    TopBar(catlogingOcrCallback, viewModel)
}

@Composable
fun TopBar(
    catlogingOcrCallback: CatlogingOcrCallback,
    viewModel: RegistrationDataViewModel
) {

    // Holds the single registration number that both the camera analyzer and the text field write
    // to; remember keeps it across recompositions of TopBar.
    val outlinedText = remember {
        mutableStateOf("")
    }

    // Shared by every Text on this screen, so changing it restyles all of them at once.
    val font = FontFamily(
        Font(R.font.inter_medium, FontWeight.Medium)
    )

    Scaffold (
        topBar = {
            Card(shape = RoundedCornerShape(0.dp, 0.dp, 15.dp, 15.dp)) {
                // The navigation icon's click goes straight to onOcrBackClick, leaving navigation
                // to whoever implements the callback.
                TopAppBar(
                    title = {
                        Text(
                            text = "Create Project",
                            modifier = Modifier.width(260.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontFamily = font,
                            textAlign = TextAlign.Center
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { catlogingOcrCallback.onOcrBackClick() }) {
                        }
                    },
                    backgroundColor = colorResource(id = R.color.primary),
                    modifier = Modifier
                        .height(65.dp)
                        .shadow(1.dp)
                )
            }},
        containerColor = Color.Black,
        content = {

            Image(
                painter = painterResource(id = R.drawable.ocrimage),
                contentDescription = null,
                modifier = Modifier
                    .width(480.dp)
                    .height(350.dp)
                    .shadow(3.dp)
                    .offset(y = 155.dp, x = 0.dp),
                contentScale = ContentScale.Fit
            )

            var showCameraPreview = remember{
                // The preview starts visible. When this flag turns false, CameraPreviewCat leaves
                // composition and its dispose step unbinds the camera. Turning it back to true
                // composes it again, with a fresh executor, recognizer and binding.
                mutableStateOf(true)
            }

            if(showCameraPreview.value)
                CameraPreviewCat(outlinedText = outlinedText)

            val appContext = LocalContext.current
            Utilities.savePrefrence(appContext, AppConstants.REGISTRATION_NUMBER, outlinedText.value.take(17))

            Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .shadow(3.dp, clip = true)
            ) {

                // This Column uses Arrangement.Bottom, so the hint and the entry card sit at the
                // bottom of the padded area, over the camera view drawn earlier.
                Text(
                    text = "Please align the Registration number\n within the scanner",
                    color = colorResource(R.color.white),
                    fontSize = 14.sp,
                    fontFamily = font,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                )

                androidx.compose.material3.Card(
                    shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(2.dp, clip = true)
                ) {

                    // Heading for the field below. The field's onValueChange cuts input to 17
                    // characters before passing it through removeWhiteSpace, so pasting 20
                    // characters keeps only the first 17.
                    Text(
                        text = "Scan or Enter registration number",
                        color = colorResource(R.color.black),
                        fontSize = 16.sp,
                        fontFamily = font,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(22.dp)
                    )
                    //TextField
                    OutlinedTextField(
                        value = outlinedText.value,
                        onValueChange = { outlinedText.value = removeWhiteSpace(it.take(17)) },
                        modifier = Modifier
                            .padding(start = 35.dp)
                            .height(65.dp)
                            .width(325.dp),
                        label = { },
                        trailingIcon = {
                            androidx.compose.material3.Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_autorenew_24),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp)
                                    .padding(5.dp)
                                    .clickable {
                                        // The refresh icon clears the shared value, which the
                                        // camera analyzer and the confirm check both read.
                                        outlinedText.value = ""
                                        // Writes the empty string to the same preference key that
                                        // the content body fills, so the stored number is reset
                                        // together with the field.
                                        Utilities.savePrefrence(appContext, AppConstants.REGISTRATION_NUMBER, "")
                                    }, tint = colorResource(R.color.primary)
                            )
                        },
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(12.dp),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = colorResource(R.color.primary),
                            cursorColor = colorResource(R.color.primary)
                        )
                    )

                    // The label text flips in step with showCameraPreview and always names the
                    // mode that a tap would switch to.
                    var textInput = remember {
                        mutableStateOf("Enter Manually")
                    }

                    Text(
                        text = textInput.value,
                        color = colorResource(R.color.primary),
                        fontSize = 14.sp,
                        fontFamily = font,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .align(alignment = Alignment.End)
                            .padding(top = 20.dp, end = 30.dp)
                            .clickable {
                                // Worked case: at start the preview shows and the label reads
                                // "Enter Manually"; one tap hides the preview and sets "Scan"; a
                                // second tap restores both.
                                if (!showCameraPreview.value) {
                                    showCameraPreview.value = true
                                    textInput.value = "Enter Manually"
                                } else {
                                    showCameraPreview.value = false
                                    textInput.value = "Scan"
                                }
                            }
                    )

                    // The check uses the same first-17-characters-then-removeWhiteSpace form as
                    // the text field. An empty field gives the "Please Enter Registration Number!"
                    // toast.
                    Button(onClick = {
                        if (!removeWhiteSpace(outlinedText.value.take(17)).isNullOrEmpty()) {
                            // The view model decides which characters count as special; any match
                            // stops the flow with a toast and the callback is not called.
                            if (viewModel.hasSpecialCharacterSkuName(removeWhiteSpace(outlinedText.value.take(17)))) {
                                Toast.makeText(
                                    appContext,
                                    "Special Character not allowed",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // This is the only path to onDemoButtomClickNew: the value must be
                                // non-empty and have no special character.
                                catlogingOcrCallback.onDemoButtomClickNew()
                            }
                        } else {
                            Toast.makeText(
                                appContext,
                                "Please Enter Registration Number!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(colorResource(R.color.primary)),
                        modifier = Modifier.padding(start = 55.dp, end = 57.dp, top = 20.dp, bottom = 16.dp)
                    ) {

                        Text(
                            text = "Confirm Registration Number",
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontFamily = font,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .padding(5.dp)
                                .width(250.dp)
                                .height(25.dp)
                        )

                    }

                }

            }
        })
}

/**
 * Shows the back camera full-screen with a fixed aiming frame. It feeds frames to
 * ObjectDetectorImageAnalyzerCatloging together with the caller's text state, and ties the
 * camera's lifetime to this composable.
 */
@Composable
fun CameraPreviewCat(outlinedText: MutableState<String>) {

    val lifecycleOwner = LocalLifecycleOwner.current

    val context = LocalContext.current

    // Remembered so recompositions reuse one provider future and don't request the provider again.
    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }

    // One background thread per composition, so analysis calls run one after another rather than
    // in parallel.
    val executor = remember {
        Executors.newSingleThreadExecutor()
    }

    // A single Latin-script recognizer is kept for as long as this composable stays composed, and
    // it is closed in onDispose.
    val textReconizer = remember {
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    // Shows the camera's frames for aiming; the preview below draws into it.
    val previewView = remember { PreviewView(context) }

    // Keyed on Unit, so the effect is set up once when the preview enters composition, and its
    // cleanup runs only when the preview leaves.
    DisposableEffect(Unit) {
        onDispose {
            // Cleanup waits on the provider future through a listener on the main executor. If the
            // future has already completed, the listener is simply scheduled right away.
            cameraProviderFuture.addListener({
                // Unbinding comes first, so the analysis use case stops being fed before its
                // executor and recognizer are shut down.
                cameraProviderFuture.get().unbindAll()
                executor.shutdown()
                textReconizer.close()
            }, ContextCompat.getMainExecutor(context))
        }
    }

    // Children stack in order: the camera view at the bottom, then the white aiming frame, then
    // the binding Column.
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center){

        // The camera's frames, under the aiming frame.
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())

        //Camera frame
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .width(335.dp)
                .height(110.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Color.White)
                .shadow(3.dp)
                .offset(y = 120.dp)
        ) {

        }

        // The provider listener is registered in the body of this Column, so it is added again
        // whenever the Column recomposes. The unbindAll below makes sure each run leaves just one
        // set of use cases bound.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
        ) {

            cameraProviderFuture.addListener({
                // get() does not block here, because the listener runs only after the future has
                // completed.
                val cameraProvider = cameraProviderFuture.get()

                // Targets a 4:3 frame and sends it to the remembered PreviewView, which is the
                // surface shown by the AndroidView above.
                val preview = androidx.camera.core.Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .build()
                    .also { it.setSurfaceProvider(previewView.surfaceProvider) }

                // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are
                // dropped, and only the newest one waits. Slow recognition therefore lags by at
                // most one frame instead of building a queue.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also {
                        // The analyzer runs on the single-thread executor and receives the
                        // recognizer plus the shared text state from TopBar.
                        it.setAnalyzer(
                            executor,
                            ObjectDetectorImageAnalyzerCatloging(textReconizer, OutlinedText = outlinedText)
                        )
                    }

                // Always the back camera; there is no option for the front camera.
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // Clears any earlier binding on the process-wide provider before binding
                    // again, so repeated listener runs don't stack up use cases.
                    cameraProvider.unbindAll()
                    // Binding to the composition's lifecycle owner lets CameraX start and stop the
                    // preview and analysis as that owner moves between started and stopped.
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )
                } catch (e: Exception) {
                    // A binding failure is only logged; the preview stays blank and no text
                    // reaches the field from the camera.
                    Log.e("CAMERA PREVIEW", "Use case binding failed", e)
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }
}
