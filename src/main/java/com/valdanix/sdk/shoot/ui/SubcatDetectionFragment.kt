/*
 * Runs a back-camera screen that takes one photo, recompresses it as JPEG and sends it through
 * ShootViewModel so the server can name the vehicle subcategory. CameraX is bound in startCamera,
 * first 100 ms after the view is created and again whenever imageTypeInfo turns true. Button taps
 * and volume-key events go through onCaptureClick, which gates takePhoto on the level indicator.
 * The captured bytes flow through convertBitmapToMultipart and fetchSubCategory to the view model,
 * and observeSubcategoryIdentification stores the result or shows the failure dialog.
 * Accelerometer and magnetometer listeners, registered in onResume and dropped in onPause, feed
 * roll and pitch to the level indicator.
 */
package com.valdanix.sdk.shoot.ui

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentSubcatDetectionBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.ui.dialogs.SubcatDetectionFailedDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Serves as the sensor listener for both motion sensors, and as the PickiT callback target whose
 * completion callback records the returned path.
 */
class SubcatDetectionFragment : BaseFragment<ShootViewModel, FragmentSubcatDetectionBinding>(),
    SensorEventListener, PickiTCallbacks {
    private lateinit var cameraExecutor: ExecutorService
    private var mMagnetometer: Sensor? = null
    /**
     * Created in onViewCreated. It is shown at start when the DETECT_BODY_TYPE preference is
     * false, and again when the server answers with an empty subcategory ID.
     */
    lateinit var subcatFailedDialog: SubcatDetectionFailedDialog
    /**
     * Passed to the ImageCapture builder on every bind; toggleFlash drives the torch directly and
     * leaves this value as it is.
     */
    private var flashMode: Int = ImageCapture.FLASH_MODE_OFF
    private var filename: String = ""
    lateinit var file: File

    /**
     * Built in onViewCreated with this fragment as its callback target.
     */
    var pickIt: PickiT? = null

    private var camera: Camera? = null
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null
    /**
     * Stays null until the startCamera listener has run; takePhoto checks it before capturing.
     */
    private var imageCapture: ImageCapture? = null

    private var handler: Handler? = null

    /**
     * Holds the last uploaded image so a Failure retry in observeSubcategoryIdentification can
     * resend the same part without a new capture.
     */
    lateinit var imageFile: MultipartBody.Part
    private lateinit var mSensorManager: SensorManager
    /**
     * Latest three-axis values, overwritten in place by onSensorChanged and read together by
     * updateOrientationAngles.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)
    /**
     * A 3x3 rotation matrix stored row by row (9 floats), filled by
     * SensorManager.getRotationMatrix.
     */
    private val rotationMatrix = FloatArray(9)
    /**
     * Filled by SensorManager.getOrientation as azimuth, pitch and roll in radians, in that index
     * order.
     */
    private val orientationAngles = FloatArray(3)
    private var handlerGyro: Handler? = null
    /**
     * Set to true only when registerGyroSensor finds both sensors; nothing in this class sets it
     * back to false.
     */
    private var isSensorAvailable: Boolean = false
    /**
     * Last pitch in degrees, written by updateOrientationAngles.
     */
    private var pitch: Double = 0.0
    var roll: Double = 0.0
    var azimuth: Double = 0.0
    var angle : Int = 0

    val TAG = "SubcatDetectionFragment"
    private var capturedImagePath: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        subcatFailedDialog = SubcatDetectionFailedDialog()
        // A missing preference reads as false, so the dialog opens right away on a first run.
        if (!Utilities.getBool(requireContext(), AppConstants.DETECT_BODY_TYPE, false))
            subcatFailedDialog.show(requireActivity().supportFragmentManager, "SubcatDetectionFailedDialog")
        // Only a true value acts here; false is ignored, and disabling goes through the separate
        // disableCameraButton stream.
        viewModel.enableCameraButton.observe(viewLifecycleOwner) { isEnable ->
            if (isEnable) {
                binding.cameraCaptureButton.enable(true)
            }
        }

        viewModel.disableCameraButton.observe(viewLifecycleOwner) { isDisable ->
            if (isDisable) {
                disableCameraButton()
            }
        }


        observeSubcategoryIdentification()
        // Must be set here, before onResume calls registerGyroSensor, because the field is
        // lateinit.
        mSensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        handler = Handler(Looper.getMainLooper())
        val activity = activity

        // Binding is posted 100 ms later on the main looper. It runs only if the fragment had an
        // activity when the view was created, and any exception from startCamera is caught here.
        handler?.postDelayed({
            if (activity != null) {
                try {
                    startCamera()
                } catch (ex: Exception) {
                }
            }
        }, 100L)

        cameraExecutor = Executors.newSingleThreadExecutor()
        pickIt = PickiT(requireContext(), this@SubcatDetectionFragment, requireActivity())

        // startCamera unbinds everything before binding, so this second start replaces the earlier
        // binding instead of adding to it.
        viewModel.imageTypeInfo.observe(viewLifecycleOwner) { data ->
            if (data) {
                startCamera()
            }
        }
        binding.apply {
            ivBackBtn.setOnClickListener {
                requireActivity().onBackPressed()
            }

            cameraCaptureButton.setOnClickListener {
                onCaptureClick()
            }

            // A volume-key press takes the same path as a tap on the capture button.
            viewModel.onVolumeKeyPressed.observe(viewLifecycleOwner) {
                onCaptureClick()
            }

            // The indicator shows only if the view model asks for it and both sensors exist.
            // Otherwise the listener is unregistered and the indicator hidden, and onResume
            // registers it again later.
            viewModel.showLeveler.observe(viewLifecycleOwner) { showLevler ->
                if (showLevler && isSensorAvailable) {
                    registerGyroSensor()
                    flLevelIndicator.visibility = View.VISIBLE
                    flLevelIndicator.start(viewModel.categoryDetails.value?.categoryId!!)
                } else {
                    mSensorManager.unregisterListener(this@SubcatDetectionFragment)
                    flLevelIndicator.visibility = View.GONE

                }

            }

            // ivFlash is nullable in the binding, so the listener is set only when the layout has
            // the view; the click is logged before the torch changes.
            ivFlash?.setOnClickListener {
                requireContext().captureEvent(
                    Events.flash_clicked, hashMapOf(
                        "enterprise_sku_name" to (SdkHolder.spyne?.getForeignSkuId() ?: null).toString(),
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
                    )
                )
                toggleFlash()

            }
        }
    }


    /**
     * Disables the button first so a second tap cannot start a parallel capture; each branch that
     * shoots or warns turns it back on later. Example: indicator visible, gyrometer restrictive,
     * phone tilted, so the else branch shows the toast and logs the red event.
     */
    private fun onCaptureClick() {
        disableCameraButton()

        when {
            //if toggle not active
            !binding.flLevelIndicator.isVisible -> {
                takePhoto()
                requireContext().captureEvent(Events.gyrometer_green_shoot_button_clicked , hashMapOf(
                    "enterprise_sku_name" to (SdkHolder.spyne?.getForeignSkuId() ?: null).toString(),
                    AppConstants.EVENT to AppConstants.SCREENVIEW,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA))
            }

            // A null SDK holder or a false setting both make this true, so the angle is only
            // enforced when the setting is exactly true.
            SdkHolder.spyne?.isGyroMeterRestrictive() != true -> {
                takePhoto()
                requireContext().captureEvent(Events.gyrometer_green_shoot_button_clicked , hashMapOf(
                    "enterprise_sku_name" to (SdkHolder.spyne?.getForeignSkuId() ?: null).toString(),
                    AppConstants.EVENT to AppConstants.SCREENVIEW,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA))
            }

            // Reached only when the indicator is visible and the gyrometer setting is restrictive.
            binding.flLevelIndicator.isGyroOnCorrectAngle() -> {

                takePhoto()
                requireContext().captureEvent(Events.gyrometer_green_shoot_button_clicked , hashMapOf(
                    "enterprise_sku_name" to (SdkHolder.spyne?.getForeignSkuId() ?: null).toString(),
                    AppConstants.EVENT to AppConstants.SCREENVIEW,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA))
            }

            else -> {
                showGyroToast()
                requireContext().captureEvent(Events.gyrometer_red_shoot_button_clicked , hashMapOf(
                    "enterprise_sku_name" to (SdkHolder.spyne?.getForeignSkuId() ?: null).toString(),
                    AppConstants.EVENT to AppConstants.SCREENVIEW,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA))
            }
        }
    }


    /**
     * Captures into memory rather than to a file, and runs the callback on the main executor so
     * views and the view model can be touched directly.
     */
    private fun takePhoto() {
        // The camera is not bound yet, so the button that onCaptureClick disabled is enabled again
        // before returning.
        if (imageCapture == null) {
            binding.cameraCaptureButton.enable(true)
            return
        }
        // This dialog stays open until the capture fails, the IDs are missing, or the server
        // answers.
        Utilities.showProgressDialogVideo(requireContext(),
            LanguageDataParsing.getValueForAppScreenKey("FetchingVehicleType","subcategoryDetectionFailureDialog").toString())
        imageCapture?.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    binding.cameraCaptureButton.enable(true)
                    // With ImageCapture's default JPEG output, plane 0 carries the whole encoded
                    // image, so its bytes decode straight into a bitmap.
                    val buffer = image.planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    val bitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.size)
                    // Closed only after the bytes are copied out, because closing releases the
                    // buffer back to CameraX.
                    image.close()

                    imageFile = convertBitmapToMultipart(bitmap)
                    fetchSubCategory(imageFile)
                }

                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    Utilities.hideProgressDialog()
                    binding.cameraCaptureButton.enable(true)
                    Toast.makeText(requireContext(), "Photo capture failed: ${exception.message}", Toast.LENGTH_LONG).show()
                }
            }
        )
    }

    /**
     * Re-encodes the bitmap at JPEG quality 40 on the 0 to 100 scale, all in memory, and wraps the
     * bytes as the form field "imageFile" with file name captured_image.jpg.
     */
    private fun convertBitmapToMultipart(bitmap: Bitmap): MultipartBody.Part {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream)

        val requestBody: RequestBody = RequestBody.create(
            "image/jpeg".toMediaTypeOrNull(), byteArrayOutputStream.toByteArray())

        return MultipartBody.Part.createFormData("imageFile", "captured_image.jpg", requestBody)
    }

    /**
     * Sends the request only when enterpriseData holds both enterpriseId and teamId as non-empty
     * text; otherwise it just closes the progress dialog with no request and no message.
     */
    fun fetchSubCategory(imageFile: MultipartBody.Part) {
        // If the SDK holder is null, skuId is null and skuId.toString() passes the text "null".
        val skuId = SdkHolder.spyne?.getForeignSkuId()
       val enterpriseData =  SdkHolder.spyne?.enterpriseData()
        if (enterpriseData != null){
            val enterpriseId = if (enterpriseData.containsKey("enterpriseId")) enterpriseData.get("enterpriseId").toString() else null
            val teamID = if (enterpriseData.containsKey("teamId")) enterpriseData.get("teamId").toString() else null
            // Example: {"enterpriseId": "e1", "teamId": "t7"} sends the request; a map without
            // "teamId" falls through to hiding the dialog.
            if (enterpriseId.isNullOrEmpty().not() && teamID.isNullOrEmpty().not()){
                viewModel.fetchSubCategory(imageFile , skuId.toString() , enterpriseId , teamID)
                return
            }
        }
        Utilities.hideProgressDialog()

    }

    /**
     * Reacts to each upload result. Loading and other states do nothing, Success with an ID
     * applies it and asks for this fragment to be removed, Success with an empty ID shows the
     * failure dialog, and Failure hands the error to handleApiError with a retry.
     */
    private fun observeSubcategoryIdentification() {
        viewModel.subcatData.observe(viewLifecycleOwner){
            when(it){
                Resource.Loading ->{

                }
                is Resource.Success ->{
                    if (!it.value.subCatID.isNullOrEmpty()){
                        SdkHolder.spyne?.subcategoryId =  it.value.subCatID
                        // exteriorAngles must be set before setSubcategoryData runs, because that
                        // method copies it into the SKU frame counts.
                        SdkHolder.spyne?.angles?.let { it1 ->
                            viewModel.exteriorAngles.value =
                                it1
                        }
                        // lifecycleScope cancels this work if the fragment is destroyed. The UI
                        // steps switch back to Main because setting LiveData.value and closing the
                        // dialog need the main thread.
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.sentSubcategory = it.value.subCatID
                            withContext(Dispatchers.Main){
                                setSubcategoryData()
                                Utilities.hideProgressDialog()
                                // Setting this flag is how the enclosing screen learns to dismiss
                                // this fragment once detection succeeds.
                                viewModel.removeSubcategoryFragment.value = true
                            }
                        }
                    }

                    else{
                        Utilities.hideProgressDialog()
                        subcatFailedDialog.show(requireActivity().supportFragmentManager, "SubcatDetectionFailedDialog")
                    }


                }

                is Resource.Failure ->{
                    Utilities.hideProgressDialog()
                    handleApiError(this@SubcatDetectionFragment, it) {
                        // The retry resends the image from the last capture rather than taking a
                        // new photo.
                        fetchSubCategory(imageFile)
                    }
                }

                else -> {

                }
            }
        }
    }


    /**
     * Gets the camera provider asynchronously and binds preview and capture to the back lens. Its
     * listener runs on the main executor, so binding and view access stay on the main thread.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = try {
                // get() blocks only until the future resolves; an interrupt or a failed provider
                // future ends this attempt with a toast.
                cameraProviderFuture.get()
            } catch (e: InterruptedException) {
                Log.d(TAG, "startCamera: ${e.message}")
                Toast.makeText(requireContext(), "Error starting camera", Toast.LENGTH_SHORT).show()
                return@addListener
            } catch (e: ExecutionException) {
                Log.d(TAG, "startCamera: ${e.message}")
                Toast.makeText(requireContext(), "Error starting camera", Toast.LENGTH_SHORT).show()
                return@addListener
            }

            val metrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireContext().display?.getRealMetrics(metrics)
            } else {
                //Fallback for SDK < 30
                requireActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
            }

            var preview: Preview


            // When the API key equals AppConstants.MOTORCITY_API_KEY, preview and capture both use
            // a fixed 90-degree target rotation; other keys keep CameraX's default rotation.
            if (Spyne.getApiKey() == AppConstants.MOTORCITY_API_KEY) {
                preview = Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .setTargetRotation(Surface.ROTATION_90)
                    .build()
                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            } else {
                preview = Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .build()
                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }


            // Both variants ask for 16:9 at maximum quality with the current flashMode, and differ
            // only in the fixed rotation above.
            imageCapture = when (Spyne.getApiKey()) {
                AppConstants.MOTORCITY_API_KEY -> ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setFlashMode(flashMode)
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .setTargetRotation(Surface.ROTATION_90)
                    .build()

                else -> ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setFlashMode(flashMode)
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .build()
            }

            // Grouping binds preview and capture together so they share one camera session.
            val useCaseGroup = UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(imageCapture!!)
                .build()

            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            // Clears earlier bindings so that the delayed start and imageTypeInfo restarts never
            // stack duplicate use cases.
            cameraProvider.unbindAll()
            try {
                // Bound to the view lifecycle, so the camera stops when the view is destroyed even
                // though the fragment may live on.
                camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, useCaseGroup)
                // Called after binding because camera info exists only once a camera is bound.
                checkForFlashAvailability()
                cameraControl = camera?.cameraControl
                cameraInfo = camera?.cameraInfo

                if (viewModel.shootDimensions.value != null) {
                    viewModel.shootDimensions.value?.previewHeight
                }

            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)

                // Binding failures are logged and reported with the category name and SKU so the
                // failure is visible outside the device.
                BaseApplication.context.captureEvent(Events.OVERLAY_CAMERA_FIALED, hashMapOf(
                    "error" to exc.localizedMessage,
                    "category" to viewModel.categoryDetails.value?.categoryName,
                    "enterprise_sku_name" to (SdkHolder.spyne?.getForeignSkuId() ?: null).toString()
                ))
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Hides the flash button when the bound camera has no flash unit; a null camera counts as no
     * flash.
     */
    private fun checkForFlashAvailability() {
        try {
            val hasFlash: Boolean = camera?.cameraInfo?.hasFlashUnit() ?: false
            binding.ivFlash?.visibility = if (hasFlash) View.VISIBLE else View.GONE
        } catch (e: CameraInfoUnavailableException) {
        }
    }

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSubcatDetectionBinding {
        return FragmentSubcatDetectionBinding.inflate(inflater, container, false)
    }

    /**
     * Stores the reading by sensor type, then recomputes orientation only while the leveler is
     * requested and both sensors exist. Every other event hides the indicator.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.size)
        } else if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
        }

        if (isSensorAvailable && viewModel.showLeveler.value == true)
            updateOrientationAngles()
        else
            binding.flLevelIndicator.visibility = View.GONE
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Turns the latest accelerometer and magnetometer readings into degrees via a rotation matrix,
     * with the inclination matrix skipped by passing null. Example: orientationAngles[2] = 0.5236
     * rad gives roll of about 30.0 degrees.
     */
    private fun updateOrientationAngles() {
        try {
            SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometerReading,
                magnetometerReading
            )

            SensorManager.getOrientation(rotationMatrix, orientationAngles)
            var azimuthInet = Math.abs(Math.toDegrees(orientationAngles[2].toDouble()).roundToInt())
            val prevAzimuth = Math.abs(roll.roundToInt())

            var pitchInet = Math.abs(Math.toDegrees(orientationAngles[1].toDouble()).roundToInt())
            val prevPitch = Math.abs(pitch.roundToInt())

            // Signed degrees are kept here, unlike the absolute rounded values above.
            pitch = Math.toDegrees(orientationAngles[1].toDouble())
            roll = Math.toDegrees(orientationAngles[2].toDouble())
            // Radians times 180 over pi, done in float before widening; 1.5708 rad gives about 90
            // degrees.
            azimuth = (orientationAngles[0] * 180 / Math.PI.toFloat()).toDouble()

            // Created once and reused so each sensor event does not allocate a new Handler.
            if (handlerGyro == null)
                handlerGyro = Handler(Looper.getMainLooper())

            // The posted lambda reads the roll and pitch fields when it runs 10 ms later, so it
            // draws the newest values, not those from this call.
            handlerGyro?.postDelayed({
                binding.flLevelIndicator.updateGryoView(
                    roll, pitch, true, true
                )

            }, 10)

        } catch (e: Exception) {

        }
    }

    /**
     * Paired with onPause so the sensors report only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        registerGyroSensor()
    }

    /**
     * Registers both sensors at a 500000 microsecond (0.5 s) sampling hint, about two events per
     * second each, and marks sensors available only when both exist.
     */
    private fun registerGyroSensor() {
        val accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometerSensor != null) {
            // sampling period in microseconds
            mSensorManager?.registerListener(
                this,
                accelerometerSensor,
                500000
            )
        }
        val magnetometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (magnetometerSensor != null) {
            mSensorManager?.registerListener(
                this,
                magnetometerSensor,
                500000
            )
        }
        // Leveling needs both readings for getRotationMatrix, so one sensor alone leaves the flag
        // unchanged.
        if (null != accelerometerSensor && null != magnetometerSensor) {
            isSensorAvailable = true
        }
    }

    /**
     * Re-enables the capture button that onCaptureClick disabled, then shows the localized angle
     * warning centered through an AlignmentSpan.
     */
    private fun showGyroToast() {
        binding.cameraCaptureButton.enable(true)

        val gyrometerError = LanguageDataParsing.getValueForAppScreenKey("gyroImagesText" , "shootScreen")

        val spannableString = SpannableString(gyrometerError)
        val alignmentSpan =
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER) //I used center alignment.
        spannableString.setSpan(
            alignmentSpan,
            0,
            (gyrometerError?.length?:100) - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        Toast.makeText(requireContext(), spannableString, Toast.LENGTH_LONG).show()

    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // Stops both sensor streams while paused; onResume registers them again.
        mSensorManager.unregisterListener(this)
    }

    /**
     * Reads the current torch state: OFF turns the torch on, while ON or a missing value turns it
     * off. Example: OFF gives flag true, enableTorch(true) and the ic_video_flash_off icon.
     */
    private fun toggleFlash() {
        val currentTorchState = camera?.cameraInfo?.torchState?.value
        val flag = if (currentTorchState == TorchState.OFF) true else false
        camera?.cameraControl?.enableTorch(flag)

        binding.ivFlash?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (flag) R.drawable.ic_video_flash_off else R.drawable.ic_video_flash_on
            )
        )
    }

    /**
     * Copies the subcategory name and ID from viewModel.subCategory and uses exteriorAngles for
     * both initialFrames and totalFrames; a null sku is left as it is.
     */
    fun setSubcategoryData() {
        viewModel.sku?.apply {
            subcategoryName = viewModel.subCategory.value?.subCatName
            subcategoryId = viewModel.subCategory.value?.prodSubCatId
            initialFrames = viewModel.exteriorAngles.value
            totalFrames = viewModel.exteriorAngles.value
        }
    }

    private fun disableCameraButton() {
        binding.cameraCaptureButton.enable(false)
    }


    override fun PickiTonUriReturned() {
        TODO("Not yet implemented")
    }

    override fun PickiTonStartListener() {
        TODO("Not yet implemented")
    }

    override fun PickiTonProgressUpdate(progress: Int) {
        TODO("Not yet implemented")
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        // Stores the path whatever wasSuccessful reports.
        capturedImagePath = path
    }
}
