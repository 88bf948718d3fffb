/*
 * Shows a full-screen live preview from a Theta camera held by ThetaViewModel, with a shutter
 * button and a back button drawn over it. The preview starts when the screen enters composition
 * and stops when it leaves. Pressing the shutter hands a TakenCallback to takePhoto, clears the
 * current frame and shows a progress dialog. The callback then either passes the returned file URL
 * to toPhoto on the main thread or restarts the preview. The back button clears the frame and
 * calls dismissDialog(true).
 */
package com.valdanix.sdk.ricohtheta.composeScreen

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ricoh360.thetaclient.ThetaRepository
import com.ricoh360.thetaclient.capture.PhotoCapture
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.model.ThetaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

@Composable
fun ThetaPreviewScreen(
    context: Context,
    dismissDialog: (Boolean) -> Unit,
    toPhoto:(String)->Unit,
    model:  ThetaViewModel = viewModel()
){

    // Declared inside the composable so its methods capture model and toPhoto from this call.
    class TakenCallback : PhotoCapture.TakePictureCallback{
        override fun onSuccess(fileUrl: String?) {
            Log.d("Preview","takePicture onSuccess: $fileUrl")

            // Each success builds a new scope with its own Job, so this work is not tied to the
            // screen and is not cancelled when the screen leaves composition.
            var coroutineScope = CoroutineScope(Job()+ Dispatchers.Main)

            // A null URL leaves no file to open, so the live preview is restarted instead of
            // calling toPhoto.
            if (fileUrl == null){

                model.startPreview()

            }else{
                coroutineScope.launch {
                    toPhoto(fileUrl)
                }
            }

        }

        override fun onError(exception: ThetaRepository.ThetaRepositoryException) {
            Log.e("Preview","takePicture onError: $exception")
            // The capture dialog goes and the live preview comes back, so another capture can be
            // tried.
            CoroutineScope(Job() + Dispatchers.Main).launch {
                Utilities.hideProgressDialog()
                model.startPreview()
            }
        }
    }

    // The Unit key makes this run once each time the screen enters composition; it is cancelled
    // when the screen leaves.
    LaunchedEffect(Unit ){

        model.startPreview()

        val handler = Handler(Looper.getMainLooper())
        // This posts a second start 800 ms later on the main looper. It is removed when the effect
        // is cancelled, so it does not run once the screen has left composition.
        handler.postDelayed({
            model.startPreview()
        }, 800)
        try {
            // Suspends until cancellation so that the finally block gets to remove the pending
            // post.
            awaitCancellation()
        } finally {
            handler.removeCallbacksAndMessages(null)
        }

    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // onDispose runs when the screen leaves composition or lifecycleOwner changes, and it stops
    // the camera stream.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            model.stopPreview()
            Log.d("Preview","Preview Stopped")
        }
    }

    Box(modifier = Modifier.fillMaxSize() ){

        // Recomposes for each new frame from previewFlow. While the flow holds null, as after
        // clearPreviewImage, only the two buttons are drawn.
        model.previewFlow.collectAsState().value?.let {
            Image(bitmap = it.asImageBitmap(),
                contentDescription = "preview",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop)
        }

        Image(painter = painterResource(id = R.drawable.ic_interior_camera), contentDescription ="Interior Camera",
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp ).clickable {

                var callBack = TakenCallback()

                // The capture is requested before the frame is cleared and the dialog shown. The
                // dialog text falls back to "Capturing Image..." when the language lookup returns
                // null.
                model.takePhoto(callBack)

                model.clearPreviewImage()
                Utilities.showProgressDialogVideo(context,LanguageDataParsing.getValueForAppScreenKey("capturing image","ricohCameraFlow")?:"Capturing Image...")
            })

        Image(
            painter = painterResource(id = R.drawable.ic_theta_camera_back), contentDescription ="Interior Camera Back",
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp).clickable {
                model.clearPreviewImage()
                dismissDialog(true)
            })
    }


}
