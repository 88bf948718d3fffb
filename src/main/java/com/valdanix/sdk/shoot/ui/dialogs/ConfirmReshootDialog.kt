/*
 * Shows the photo that was just taken so the user can confirm it or shoot again. For exterior
 * frames with the classifier switched on, it also sends the image to an angle classifier and turns
 * the answer into either an automatic confirm or a warning or error panel. onViewCreated picks the
 * layout (exterior, interior or classifier off), loads the photo, wires the buttons, and starts a
 * classifier call or observes an earlier one. A 20-second main-thread timeout runs beside each
 * call and is cancelled once a Success or Failure arrives. Confirming goes through onConfirmClick,
 * which creates the SKU and project first when there is no SKU id, and then confirmImage; all
 * shared state sits in ShootViewModel.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing.getValueForAppScreenKey
import com.valdanix.sdk.R
import com.valdanix.sdk.captureCleverTapEvent
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.captureFailureEvent
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.DialogConfirmReshootBinding
import com.valdanix.sdk.needs.AppConstants.CAMERA
import com.valdanix.sdk.needs.AppConstants.CHILD_SCREEN_NAME
import com.valdanix.sdk.needs.AppConstants.CLASSIFICATION
import com.valdanix.sdk.needs.AppConstants.CLICK
import com.valdanix.sdk.needs.AppConstants.EVENT
import com.valdanix.sdk.needs.AppConstants.PARENT_SCREEN_NAME
import com.valdanix.sdk.needs.AppConstants.SCREENVIEW
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ClassifierError
import com.valdanix.sdk.shoot.data.ClassifierErrorDetails
import com.valdanix.sdk.shoot.data.CropError
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Non-cancelable dialog bound to ShootViewModel. It writes flags such as hideOverlay, isReclick
 * and the classifier result back to the view model, so closing it leaves that state in place for
 * the next opening.
 */
class ConfirmReshootDialog : BaseDialogFragment<ShootViewModel, DialogConfirmReshootBinding>() {
    val TAG = "ConfirmReshootDialog"
    /**
     * Delay in milliseconds before mRunnable fires: 20000 ms is 20 seconds from each
     * scheduleApiTimeout call.
     */
    private val timout: Long = 20000
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread, the same thread as
     * the click handlers that also call onConfirmClick.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    // Runs when the classifier gives no answer in time: logs it and confirms the image anyway
    private val mRunnable: Runnable = Runnable {
        // The timeout payload records the SKU, angle, overlay, display name, thumbnail and whether
        // the internet is up when the timer fires.
        requireContext()?.captureEvent(
            "Classifier API Timed out",
            hashMapOf<String, Any?>().apply {
                put("sku_id", viewModel.sku?.skuId)
                put("angle", viewModel.frameAngle)
                put("overlay", viewModel.overlayId)
                put("name", viewModel.displayName)
                put("thumbnail", viewModel.displayThumbanil)
                put("internet", requireContext().isInternetActive())
            }
        )

        // The same payload goes to the second event sink; keep both maps in step when adding keys.
        requireContext()?.captureCleverTapEvent(
            "Classifier API Timed out",
            hashMapOf<String, Any?>().apply {
                put("sku_id", viewModel.sku?.skuId)
                put("angle", viewModel.frameAngle)
                put("overlay", viewModel.overlayId)
                put("name", viewModel.displayName)
                put("thumbnail", viewModel.displayThumbanil)
                put("internet", requireContext().isInternetActive())
            }
        )
        onConfirmClick()
    }
    /**
     * Used only by allPermissionsGranted, whose result is logged when the classifier call fails.
     */
    private val permissions: List<String> = PermissionManager.permissions

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogConfirmReshootBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The locale is applied before the localized labels below are read.
        requireContext().setLocale()

        // Each label is a keyed lookup, with the string key first and the screen group second; the
        // three confirm or continue buttons share the "continue" key.
        binding.tvWhatToDoNow.text = getValueForAppScreenKey("whattodonow", "classifierscreen")
        binding.btConfirmInterior.text = getValueForAppScreenKey("continue", "classifierscreen")
        binding.btnCoConfirm.text = getValueForAppScreenKey("continue", "classifierscreen")
        binding.btnContinue.text = getValueForAppScreenKey("continue", "classifierscreen")
        binding.tvValidate.text = getValueForAppScreenKey("imageValidationText", "shootScreen")
        binding.btnReshoot.text = getValueForAppScreenKey("Reshoot", "videoValidationPlayer")
        binding.btnCoReshoot.text = getValueForAppScreenKey("Reshoot", "videoValidationPlayer")
        binding.btReshootInterior.text = getValueForAppScreenKey("Reshoot", "videoValidationPlayer")

        // A reshoot replaces an existing image, so the option to add another image is not offered.
        if (viewModel.isReshoot) {
            binding.llAddImage.visibility = View.GONE
        }

        // The `!= true` test treats a missing SDK holder the same as a switched-off classifier: no
        // spinner, and the plain confirm panel is shown.
        if (SdkHolder.spyne?.isClassifierActive() != true
        ) {
            binding.pbClassifier.visibility = View.GONE
            binding.clClassifierOff.visibility = View.VISIBLE
        } else {
            // The classifier runs only for exterior frames that have an angle. A null stored
            // result means no call has been made for this shot yet, so a fresh call starts.
            if (!viewModel.frameAngle.isNullOrEmpty() && viewModel.selectedImageType == "Exterior" && viewModel.angleClassifierRes.value == null) {
                checkWithClassifier()
            } else if (!viewModel.frameAngle.isNullOrEmpty() && viewModel.selectedImageType == "Exterior") {
                // A stored or pending result is observed again after the view is recreated.
                val res = viewModel.angleClassifierRes.value
                // This is reached when a result is already stored. A value that is neither Success
                // nor Failure means a call is still pending, so the spinner is shown and the
                // timeout is armed again, because onDestroyView removed the earlier post.
                if (res !is Resource.Success && res !is Resource.Failure) {
                    binding.pbClassifier.visibility = View.VISIBLE
                    scheduleApiTimeout()
                }
                // LiveData hands the latest value to a new observer, so a stored Success or
                // Failure is handled again at once when the view is recreated.
                observeClassifierResponse()
            }
        }

        // One captured file is shown in all three layouts (classifier on, interior, classifier
        // off); a null path leaves them empty.
        val path = viewModel.shootData.value?.capturedImage
        loadImage(path, binding.ivClickedImage)
        loadImage(path, binding.ivCapturedImageInterior)
        loadImage(path, binding.ivCoCapturedImage)

        // Back presses and outside touches cannot close the dialog; it closes only through the
        // dismiss calls in reshootImage and confirmImage.
        isCancelable = false

        binding.llAddImage.setOnClickListener {
            // The flag stays on the view model. Confirming then takes the same path as the other
            // buttons, including SKU creation when needed.
            viewModel.addAnotherImage = true
            onConfirmClick()
        }

        binding.btReshootInterior.setOnClickListener {
            reshootImage()
        }

        binding.btnCoReshoot.setOnClickListener {
            reshootImage()
        }

        binding.btnContinue.setOnClickListener {
            // Setting updateName to null makes its observer below skip the rename, so continuing
            // from a warning does not apply a pending name.
            viewModel.updateName.value = null
            onConfirmClick()
        }


        binding.btnCoConfirm.setOnClickListener {
            onConfirmClick()
        }


        binding.btConfirmInterior.setOnClickListener {
            onConfirmClick()
        }


        binding.btnReshoot.setOnClickListener {
            // Only the main reshoot button puts the overlay back on; the interior and
            // classifier-off reshoot buttons leave hideOverlay as it is.
            viewModel.hideOverlay.value = false
            reshootImage()

            requireContext()?.captureEvent(
                Events.reshoot_clicked, hashMapOf<String, Any?>().apply {
                    put(EVENT, CLICK)
                    put(PARENT_SCREEN_NAME, CAMERA)
                    put(CHILD_SCREEN_NAME, CLASSIFICATION)
                }
            )
        }

        // The layout is chosen from shootData.type, while the classifier check above reads
        // selectedImageType; the two fields are separate. Anything other than "Exterior" switches
        // to the interior panel and hides every classifier view.
        if (viewModel.shootData.value?.type == "Exterior") {
            setOverlay(viewModel.overlay)

        } else {
            binding.pbClassifier.visibility = View.GONE
            binding.clShootMain.visibility = View.GONE
            binding.clInterior.visibility = View.VISIBLE
            binding.llAddImage.visibility = View.GONE
            binding.clClassifierOff.visibility = View.GONE
        }

        // A non-empty name is written to three places: the overlay name, the "overlayName" key of
        // the debug JSON, and the display name of imageCreationData. For example, debugData
        // {"a":1} with name "Front" becomes {"a":1,"overlayName":"Front"}.
        viewModel.updateName.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                viewModel.shootData.value?.overlayName = it
                val debugData = viewModel.shootData.value?.debugData
                val jsonObj = JSONObject(debugData)
                jsonObj.put("overlayName", it)
                viewModel.shootData.value?.debugData = jsonObj.toString()
                viewModel.imageCreationData?.displayName = it
            }
        })
    }

    /**
     * A null path loads nothing. Picasso's memory and network caches are skipped for both reading
     * and writing, so a new file saved at the same path is always read fresh rather than shown
     * from a cached bitmap.
     */
    private fun loadImage(path: String?, image: ImageView) {
        if (path != null) {
            val file = File(path)
            Picasso.get()
                .load(file)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(image)
        }
    }

    /**
     * The request starts before the observer is attached; LiveData still delivers the latest
     * result, so the order does not lose an answer.
     */
    private fun checkWithClassifier() {
        angleClassifierCall()
        observeClassifierResponse()
    }

    /**
     * Discards the current shot: it turns the shutter back on, logs the reshoot, removes the
     * pending list entry, clears the classifier result and closes the dialog.
     */
    private fun reshootImage() {
        viewModel.enableCameraButton()

        var json = hashMapOf<String, Any?>()
        json.put("sku_id", viewModel.shootData.value?.sku_id)
        json.put("project_id", viewModel.shootData.value?.project_id)
        json.put("image_type", viewModel.shootData.value?.image_category)

        requireContext().captureEvent(Events.RESHOOT, json)
        requireContext().captureCleverTapEvent(Events.RESHOOT, json)


        // Unless this is a reclick, only the first shootList entry with the current overlayId is
        // removed. The cast requires shootList to hold an ArrayList.
        if (!viewModel.isReclick) {
            viewModel.shootList.value?.find { it.overlayId == viewModel.overlayId }
                ?.let {
                    (viewModel.shootList.value as ArrayList).remove(
                        it
                    )
                }
        }

        // Clearing the result makes the next dialog opening see null at the check in onViewCreated
        // and run a fresh classifier call.
        viewModel._angleClassifierRes.value = null
        dismiss()
    }

    /**
     * Shared by the buttons, the timeout and the auto-confirm. Without a SKU id, it registers the
     * createProjectRes observer and then asks the view model to create the SKU and project; the
     * Success branch of that observer carries on. With a SKU id it confirms straight away.
     */
    private fun onConfirmClick() {
        viewModel.hideOverlay.value = true
        viewModel.flipVisibility.value = false
        if (viewModel.sku?.skuId == null) {
            Utilities.showProgressDialog(requireContext())
            observeCreateProject()
            viewModel.createSkuAndProject()
        } else {
            confirmImage()
        }
    }

    internal fun confirmImage() {
        // Logs the confirmed image, records requests for extra overlays, saves the image, picks
        // the next shot and closes the dialog.
        var json = hashMapOf<String, Any?>()
        val cameraSettings = viewModel.cameraSetting
        // image_data is sent as a JSON string, while camera_setting is kept as a JSONObject in the
        // map.
        json.put("image_data", JSONObject().apply {
            put("sku_id", viewModel.shootData.value?.sku_id)
            put("project_id", viewModel.shootData.value?.project_id)
            put("image_type", viewModel.shootData.value?.image_category)
            put("sequence", viewModel.shootData.value?.sequence)
            put("name", viewModel.shootData.value?.name)
            put("angle", viewModel.shootData.value?.angle)
            put("overlay_id", viewModel.shootData.value?.overlayId)
            put("debug_data", viewModel.shootData.value?.debugData)
        }.toString())

        json.put("camera_setting", JSONObject().apply {
            put("is_overlay_active", cameraSettings.isOverlayActive)
            put("is_grid_active", cameraSettings.isGridActive)
        })

        requireContext().captureEvent(Events.CONFIRMED, json)
        requireContext().captureCleverTapEvent(Events.CONFIRMED, json)

        // From here on shootData.value is dereferenced with `!!`, so confirmImage requires a
        // captured shot to be present.
        Log.i("customSelection", viewModel.shootData.value!!.type)


        // Only a custom image in the "Focus Shoot" category asks for another custom misc overlay.
        if (viewModel.shootData.value!!.isCustomImage) {
            if (viewModel.shootData.value!!.image_category == "Focus Shoot") {
                viewModel.addCustomMiscOverlay.value = true
            }
        }

        // Likewise, only an interior-360 image in the "Interior" category asks for another
        // interior overlay.
        if (viewModel.shootData.value!!.isInterior360) {
            if (viewModel.shootData.value!!.image_category == "Interior") {
                viewModel.addInterior360Overlay.value = true
            }
        }

        // Both are reset before saving and moving on, so the next dialog starts without a stored
        // result or a reclick flag.
        viewModel.isReclick = false
        viewModel._angleClassifierRes.value = null

        // The save runs in the background; the selection and dismiss below do not wait for it.
        uploadImages()

        if (viewModel.imageCreationData?.isCustomImage == true) {
            Log.d(
                TAG, "SELECT MISC"
            )
            // Picks the first misc entry after index 0 whose imageClicked is false, otherwise
            // entry 0. With [A, B clicked, C not clicked], drop(1) gives [B, C] and C is chosen;
            // if every entry is clicked A is chosen, and an empty list gives null.
            viewModel.selectedMisc.value = viewModel.miscList.drop(1)
                .firstOrNull { it.imageClicked == false } ?: viewModel.miscList.getOrNull(0)
        } else if (viewModel.imageCreationData?.isInterior360 == true) {
            Log.d(
                TAG, "SELECT INTERIOR"
            )
            // Same rule as for misc entries, applied to the interior list.
            viewModel.selectedInterior.value = viewModel.interiorList.drop(1)
                .firstOrNull { it.imageClicked == false } ?: viewModel.interiorList.getOrNull(0)
        } else {
            Log.d(
                TAG, "CHOOSE NEXT STEP"
            )
            // A null captured path reaches chooseNextStep as the text "null", because toString is
            // called on a nullable value.
            viewModel.chooseNextStep(
                viewModel.shootData.value?.capturedImage.toString()
            )
        }

        // The confirmed picture is done with: the shutter takes the next one.
        viewModel.enableCameraButton()
        dismiss()

    }

    /**
     * GlobalScope is not tied to this dialog, so the insert still completes after confirmImage
     * dismisses it. shootData is read when the IO coroutine runs, and startReshootUpload is then
     * switched back to the main thread.
     */
    private fun uploadImages() {
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.insertImage(viewModel.shootData.value!!)
            GlobalScope.launch(Dispatchers.Main) {
                startReshootUpload()
            }
        }
    }


    /**
     * Shows the spinner, arms the timeout and launches getAngleClassifier in the dialog's
     * lifecycle scope. The answer comes back through angleClassifierRes. Repeat calls (for example
     * the retry from handleApiError) post the runnable again, but cancelScheduleTask removes every
     * pending post at once.
     */
    internal fun angleClassifierCall() {
        binding.pbClassifier.visibility = View.VISIBLE
        scheduleApiTimeout()

        // capturedImage is dereferenced with `!!`, so a path must exist before the call.
        val file = File(viewModel.shootData.value!!.capturedImage)
        try {
            lifecycleScope.launch {
                viewModel.getAngleClassifier(file)
            }
        } catch (ex: Exception) {
            // The catch logs the SKU, the exception with its message and cause, the angle and the
            // image path under the compression-exception event, sent to both sinks.
            requireContext()?.captureEvent(
                Events.EXTERIOR_IMAGE_COMPRESSED_EXCEPTION,
                hashMapOf<String, Any?>().apply {
                    put("sku_id", viewModel.sku?.skuId)
                    put("exception", ex)
                    put("message", ex.localizedMessage)
                    put("cause", ex.cause)
                    put("angle", viewModel.frameAngle)
                    put("image_path", viewModel?.shootData?.value?.capturedImage)
                })
            requireContext()?.captureCleverTapEvent(
                Events.EXTERIOR_IMAGE_COMPRESSED_EXCEPTION,
                hashMapOf<String, Any?>().apply {
                    put("sku_id", viewModel.sku?.skuId)
                    put("exception", ex)
                    put("message", ex.localizedMessage)
                    put("cause", ex.cause)
                    put("angle", viewModel.frameAngle)
                    put("image_path", viewModel?.shootData?.value?.capturedImage)
                })
            ex.printStackTrace()
        }
    }


    /**
     * A null or empty overlay is skipped. NetworkPolicy.OFFLINE tells Picasso not to fetch from
     * the network, so the overlay must already be cached. The target view follows the classifier
     * switch, and the callback only logs.
     */
    private fun setOverlay(overlay: String?) {
        if (!overlay.isNullOrEmpty()) {
            Picasso.get().load(overlay)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(if (SdkHolder.spyne?.isClassifierActive() == true
                    ) binding.ivClickedImageOverlay else binding.ivCoOverlay, object : Callback {
                    override fun onSuccess() {
                        Log.d(
                            TAG, "onSuccess: "
                        )
                    }

                    override fun onError(e: Exception) {
                        Log.e(
                            TAG, "onError: $e"
                        )
                    }

                })
        }

    }

    override fun onResume() {
        super.onResume()

        // Returns early when there is no dialog window to size; otherwise the dialog fills the
        // width, wraps its height and has a transparent background so only the layout's own
        // backgrounds are drawn.
        val dialog = dialog ?: return
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /***
     * observers
     */

    private fun observeClassifierResponse() {
        // Checks the Success result in this order: category, crop, angle, distance, reflection,
        // exposure. A null validCategory counts as valid. Any true crop side gives CROPPED. A
        // false valid_angle gives an angle mismatch. A distance other than "good" gives a distance
        // error. With "good", low reflection plus "med" exposure confirms automatically; otherwise
        // high reflection, low exposure or high exposure each show a warning.
        viewModel.angleClassifierRes.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {

                    // The timer is cancelled first so mRunnable cannot confirm the image while
                    // this result is handled.
                    cancelScheduleTask()

                    requireContext()?.captureEvent(
                        "Angle Classifier Response",
                        hashMapOf<String, Any?>().apply {
                            put("sku_id", viewModel.sku?.skuId)
                            put("data", it.objectToString())
                        }
                    )

                    requireContext()?.captureCleverTapEvent(
                        "Angle Classifier Response",
                        hashMapOf<String, Any?>().apply {
                            put("sku_id", viewModel.sku?.skuId)
                            put("data", it.objectToString())
                        }
                    )

                    // Deletes the file or empty directory at a fixed storage path; the boolean
                    // result is ignored.
                    File("/storage/emulated/0/DCIM/Spyneclassifier").delete()

                    binding.pbClassifier.visibility = View.GONE
                    if (it.value.data.validCategory ?: true) {
                        // All four crop flags must be present (the `!!`) and false to move on to
                        // the angle check.
                        if (!it.value.data.crop_array?.left!! && !it.value.data.crop_array?.right!! && !it.value.data.crop_array?.top!! && !it.value.data.crop_array?.bottom!!) {
                            if (it.value.data.valid_angle!!) {
                                when (it.value.data.distance) {
                                    "good" -> {

                                        if (it.value.data.reflection == null) {
                                            // Writes into the response itself, so a missing
                                            // reflection counts as "low" here and in any later
                                            // reading of the same object.
                                            it.value.data.reflection = "low"
                                        }

                                        if (it.value.data.reflection?.lowercase() == "low"
                                        ) {
                                            // Comparisons are case-insensitive: reflection "Low"
                                            // with exposure "MED" auto-confirms. Reflection
                                            // "medium" with exposure "med" matches none of the
                                            // branches below, so nothing is shown and the user has
                                            // to act.
                                            val expo = it.value.data?.exposure?.lowercase()

                                            if (expo == "med"
                                            ) {
                                                requireContext().captureEvent(
                                                    Events.classification_success, hashMapOf<String, Any?>().apply {
                                                        put(EVENT, SCREENVIEW)
                                                        put(PARENT_SCREEN_NAME, CAMERA)
                                                        put(CHILD_SCREEN_NAME, CLASSIFICATION)
                                                    }
                                                )

                                                viewModel.hideOverlay.value = true
                                                onConfirmClick()
                                                return@Observer
                                            }
                                        }

                                        if (it.value.data.reflection?.lowercase() == "high"
                                        ) {

                                            // Reflection and exposure warnings are always
                                            // NON_RESTRICTIVE and use the warning drawable,
                                            // whatever mode the SDK sets, so Continue stays
                                            // available.
                                            onClassifierError(
                                                ClassifierErrorDetails(
                                                    ContextCompat.getDrawable(
                                                        BaseApplication.context!!,
                                                        R.drawable.ic_classifier_warning
                                                    ),
                                                    viewModel.getErrorIcon(ClassifierError.BAD_REFLECTION),
                                                    Classifier.NON_RESTRICTIVE,
                                                    errorType = ClassifierError.BAD_REFLECTION
                                                )
                                            )

                                            return@Observer
                                        }

                                        if (it.value.data.exposure?.lowercase() == "low"
                                        ) {

                                            // Low and high exposure share the BAD_EXPOSURE icon;
                                            // errorType alone picks the "too dark" or "too bright"
                                            // text.
                                            onClassifierError(
                                                ClassifierErrorDetails(
                                                    ContextCompat.getDrawable(
                                                        BaseApplication.context!!,
                                                        R.drawable.ic_classifier_warning
                                                    ),
                                                    viewModel.getErrorIcon(ClassifierError.BAD_EXPOSURE),
                                                    Classifier.NON_RESTRICTIVE,
                                                    errorType = ClassifierError.LOW_EXPOSURE
                                                )
                                            )

                                            return@Observer
                                        }

                                        if (it.value.data.exposure?.lowercase() == "high"
                                        ) {
                                            onClassifierError(
                                                ClassifierErrorDetails(
                                                    ContextCompat.getDrawable(
                                                        BaseApplication.context!!,
                                                        R.drawable.ic_classifier_warning
                                                    ),
                                                    viewModel.getErrorIcon(ClassifierError.BAD_EXPOSURE),
                                                    Classifier.NON_RESTRICTIVE,
                                                    errorType = ClassifierError.HIGH_EXPOSURE
                                                )
                                            )

                                        }


                                    }
                                    // With no distance value nothing is shown and nothing is
                                    // confirmed; the spinner has already been hidden.
                                    null -> {}
                                    else -> {
                                        // Distance, angle, crop and invalid-object errors follow
                                        // the SDK's classifier mode and fall back to
                                        // NON_RESTRICTIVE when the holder is missing;
                                        // distanceError adds the animation.
                                        onClassifierError(
                                            ClassifierErrorDetails(
                                                viewModel.errorTypeImage,
                                                viewModel.getErrorIcon(ClassifierError.BAD_DISTANCE),
                                                SdkHolder.spyne?.classifier() ?: Classifier.NON_RESTRICTIVE,
                                                distanceError = true,
                                                errorType = ClassifierError.BAD_DISTANCE
                                            )
                                        )

                                    }
                                }
                            } else {
                                onClassifierError(
                                    ClassifierErrorDetails(
                                        viewModel.errorTypeImage,
                                        viewModel.getErrorIcon(ClassifierError.ANGLE_NOT_MATCHING),
                                        SdkHolder.spyne?.classifier() ?: Classifier.NON_RESTRICTIVE,
                                        errorType = ClassifierError.ANGLE_NOT_MATCHING
                                    )
                                )

                            }
                        } else {
                            // Crop flags are passed in the order left, top, right, bottom to match
                            // CropError's parameters.
                            onClassifierError(
                                ClassifierErrorDetails(
                                    viewModel.errorTypeImage,
                                    viewModel.getErrorIcon(ClassifierError.CROPPED),
                                    SdkHolder.spyne?.classifier() ?: Classifier.NON_RESTRICTIVE,
                                    cropError = CropError(
                                        it.value.data.crop_array?.left!!,
                                        it.value.data.crop_array?.top!!,
                                        it.value.data.crop_array?.right!!,
                                        it.value.data.crop_array?.bottom!!
                                    ),
                                    errorType = ClassifierError.CROPPED
                                )
                            )

                        }
                    } else {
                        onInvalidObject()
                    }
                }
                is Resource.Failure -> {

                    cancelScheduleTask()
                    // INVISIBLE keeps the spinner's space in the layout, unlike the GONE used
                    // elsewhere.
                    binding.pbClassifier.visibility = View.INVISIBLE

                    // The failure log carries the permission state, the whole Failure as JSON, the
                    // message, throwable and code, and passes the message text as the last
                    // argument.
                    requireContext()?.captureFailureEvent(
                        "Angle Classifier Api Failed",
                        hashMapOf<String, Any?>().apply {
                            put("sku_id", viewModel.sku?.skuId)
                            put("permissions", allPermissionsGranted())
                            put("data", Gson().toJson(it))
                            put("message", it.errorMessage)
                            put("throwable", it.throwable)
                            put("code", it.errorCode)
                        },
                        it.errorMessage.toString()
                    )

                    // A timeout confirms the image. Errors other than 400 go to handleApiError
                    // with a retry that calls angleClassifierCall again, which re-arms the timer.
                    // A 400 is shown as an invalid object.
                    if (it.isTimeout) {
                        onConfirmClick()
                    } else if (it.errorCode != 400) {
                        handleApiError(it) { angleClassifierCall() }
                    } else {
                        onInvalidObject()
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Logs a failure screen view and fills the error panel: the images come from errorDetails, and
     * the title and hint are chosen by errorType. RESTRICTIVE mode leaves Reshoot as the only
     * button; other modes show both buttons with warning colours. Crop edges and the distance
     * animation are added when errorDetails carries them.
     */
    private fun onClassifierError(errorDetails: ClassifierErrorDetails) {
        requireContext().setLocale()

        requireContext().captureEvent(
            Events.classification_fail_screen_view, hashMapOf<String, Any?>().apply {
                put(EVENT, SCREENVIEW)
                put(PARENT_SCREEN_NAME, CAMERA)
                put(CHILD_SCREEN_NAME, CLASSIFICATION)
            }
        )

        binding.clShootMain.visibility = View.VISIBLE
        binding.ivErrorType.setImageDrawable(errorDetails.type)
        binding.ivErrorIcon.setImageDrawable(errorDetails.icon)

        // Error types without a case keep whatever title and hint the layout already holds.
        when (errorDetails.errorType) {
            ClassifierError.BAD_REFLECTION -> {
                binding.tvErrorTittle.text =
                    getValueForAppScreenKey("reflectiondetected", "classifierscreen")
                binding.tvHint.text =
                    getValueForAppScreenKey("toomuchreflection", "classifierscreen")
            }
            ClassifierError.LOW_EXPOSURE -> {
                binding.tvErrorTittle.text = getValueForAppScreenKey("toodark", "classifierscreen")
                binding.tvHint.text =
                    getValueForAppScreenKey("imageistoodark", "classifierscreen")
            }
            ClassifierError.HIGH_EXPOSURE -> {
                binding.tvErrorTittle.text = getValueForAppScreenKey("toobright", "classifierscreen")
                binding.tvHint.text =
                    getValueForAppScreenKey("imageistoobright", "classifierscreen")
            }
            ClassifierError.BAD_DISTANCE -> {
                binding.tvErrorTittle.text = getValueForAppScreenKey("faraway", "classifierscreen")
                binding.tvHint.text =
                    getValueForAppScreenKey("atdistance", "classifierscreen")
            }
            ClassifierError.ANGLE_NOT_MATCHING -> {
                binding.tvErrorTittle.text =
                    getValueForAppScreenKey("anglenotmatchingproperly", "classifierscreen")
                binding.tvHint.text =
                    getValueForAppScreenKey("notmatchingwithoverlay", "classifierscreen")
            }
            ClassifierError.CROPPED -> {
                binding.tvErrorTittle.text = getValueForAppScreenKey("croppedImage", "classifierscreen")
                binding.tvHint.text = getValueForAppScreenKey("pleasemakesureframeandreshoot", "classifierscreen")
            }
            ClassifierError.INVALID_CATEGORY -> {
                binding.tvErrorTittle.text =
                    getValueForAppScreenKey("objectnotdetected", "classifierscreen")
                binding.tvHint.text =
                    getValueForAppScreenKey("objectwasnotdetected", "classifierscreen")
            }
            else -> {}
        }



        // In RESTRICTIVE mode Continue is hidden, and Reshoot takes the continue-button background
        // with white text, so reshooting is the only way forward.
        if (errorDetails.classifierMode == Classifier.RESTRICTIVE) {

            binding.btnReshoot.visibility = View.VISIBLE
            binding.btnReshoot.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_classifier_continue
            )

            binding.btnReshoot.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            binding.btnContinue.visibility = View.GONE

            binding.llTitle.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_classifier_error
                )

            binding.ivErrorIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.classifier_error
                )
            )
        } else {
            // In any other mode the user may continue despite the warning.
            binding.btnReshoot.visibility = View.VISIBLE
            binding.btnContinue.visibility = View.VISIBLE

            binding.llTitle.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_classifier_warning
                )

            binding.ivErrorIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.classifier_waring
                )
            )
        }


        // Only sides flagged true are shown; other sides keep their layout visibility. Edge
        // colours follow the SDK's isClassifierRestrictive rather than
        // errorDetails.classifierMode, and a missing holder gives the warning style.
        errorDetails.cropError?.let {
            if (it.leftCrop) {
                binding.tvLeftCrop.background = if (SdkHolder.spyne?.isClassifierRestrictive() == true
                    ) ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_left_error
                    ) else ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_left_waring
                    )

                binding.tvLeftCrop.visibility = View.VISIBLE
            }

            if (it.topCrop) {
                binding.tvTopCrop.background = if (SdkHolder.spyne?.isClassifierRestrictive() == true
                    ) ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_top_error
                    ) else ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_top_warning
                    )

                binding.tvTopCrop.visibility = View.VISIBLE
            }

            if (it.rightCrop) {
                binding.tvRightCrop.background = if (SdkHolder.spyne?.isClassifierRestrictive() == true
                    ) ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_right_error
                    ) else ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_right_warning
                    )

                binding.tvRightCrop.visibility = View.VISIBLE
            }

            if (it.bottomCrop) {
                binding.tvBottomCrop.background = if (SdkHolder.spyne?.isClassifierRestrictive() == true
                    ) ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_bottom_error
                    ) else ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_classifier_crop_bottom_warning
                    )

                binding.tvBottomCrop.visibility = View.VISIBLE
            }
        }



        // The distance animation is a raw resource loaded through Glide into its own image view.
        if (errorDetails.distanceError) {
            binding.ivDistanceError.visibility = View.VISIBLE
            Glide.with(requireContext()).load(R.raw.distance_error)
                .into(binding.ivDistanceError)

        }

    }

    /**
     * Shows the object-not-detected panel. The failure screen-view event is logged here and again
     * inside onClassifierError, so two events are sent per invalid object.
     */
    private fun onInvalidObject() {

        requireContext().captureEvent(
            Events.classification_fail_screen_view, hashMapOf<String, Any?>().apply {
                put(EVENT, SCREENVIEW)
                put(PARENT_SCREEN_NAME, CAMERA)
                put(CHILD_SCREEN_NAME, CLASSIFICATION)
            }
        )

        binding.clShootMain.visibility = View.VISIBLE

        onClassifierError(
            ClassifierErrorDetails(
                viewModel.errorTypeImage,
                viewModel.getErrorIcon(ClassifierError.INVALID_CATEGORY),
                SdkHolder.spyne?.classifier() ?: Classifier.NON_RESTRICTIVE,
                errorType = ClassifierError.INVALID_CATEGORY
            )
        )

    }


    /**
     * On Success the stored result and this dialog are handed to observeCreateProjectBlock in the
     * lifecycle scope. On Failure the progress dialog is hidden before loadProjectAndTrackFailure
     * runs.
     */
    private fun observeCreateProject() {
        viewModel.createProjectRes.observe(viewLifecycleOwner, Observer {

            when (it) {
                is Resource.Success -> {
                    lifecycleScope.launch {
                        observeCreateProjectBlock(this@ConfirmReshootDialog, it)
                    }
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    lifecycleScope.launch {
                        loadProjectAndTrackFailure(it)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Unlike onConfirmClick, this attaches no observer of its own; its result reaches whichever
     * createProjectRes observers are already registered.
     */
    internal fun createSku() {
        Utilities.showProgressDialog(requireContext())
        viewModel.createSkuAndProject()
    }

    /** The retry of a failed project creation. */
    internal fun createRetryAction() = CreateSkuCallback(this)()

    /**
     * True only when every listed permission is granted; an empty list gives true.
     */
    fun allPermissionsGranted() = permissions.all {
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Each call adds one more delayed post of the same runnable.
     */
    fun scheduleApiTimeout() {
        mHandler.postDelayed(mRunnable, timout);
    }

    /**
     * removeCallbacks drops every pending post of mRunnable, however many scheduleApiTimeout calls
     * made them.
     */
    fun cancelScheduleTask() {
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timeout from firing after the view is gone; when the view is recreated with a
        // pending call, onViewCreated arms it again.
        mHandler.removeCallbacks(mRunnable)
    }

}
