/*
 * Shows a full-screen dialog that cannot be cancelled, which compresses the recorded video,
 * uploads it for classification, polls for the result and then either moves the shoot on or asks
 * for a reshoot. On creation a three-minute countdown starts. The video at
 * viewModel.videoDetails.videoPath is compressed on the IO dispatcher, and the upload request is
 * built and sent from the main thread. A successful upload yields a tracking id, which drives a
 * java.util.Timer that polls the status every five seconds while an observer waits for a "done"
 * status. showResult then swaps the progress panel for the result panel, and onDestroy cancels
 * whichever of the three timers is still running.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.VideoClassifierDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.model.VideoClassifierStatusCheckRes
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.startVideoUploadService
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class VideoClassifierDialog : BaseDialogFragment<VideoHotspotViewModel,VideoClassifierDialogBinding>() {
    /**
     * Polls the status endpoint every five seconds on the Timer's own background thread. It is set
     * by startStatusAPICall and cleared when a "done" result or a failure arrives.
     */
    private var apiTimer : Timer?=null
    /**
     * Three-minute countdown shown while classification runs. Its onFinish only changes the texts,
     * so polling continues after it expires.
     */
    private var dialogTimer : CountDownTimer?=null
    /**
     * Five-second countdown that fills buttonProgressBar and then advances to the interior shoot,
     * unless the user taps the bar first.
     */
    private var buttonTimer : CountDownTimer?=null
    /**
     * Last whole compression percent that was logged. It starts at -1 so that the first reported
     * value, including 0, is always logged once.
     */
    var previousProgress = -1
    val TAG = "VideoClassifierDialog"
    /**
     * Stage captions shown in tvProgress, in order. startCountDownDialogTimer advances through
     * them by index, and its onFinish uses index 3 directly.
     */
    private val titleList : ArrayList<String> = arrayListOf(
        "Assessing Blur",
        "Assessing Position",
        "Assessing Angles",
        "Assessing Quality",
    )

    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = VideoClassifierDialogBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        // Back presses and touches outside the dialog do not close it. It only closes through the
        // buttons or the exit dialog.
        isCancelable = false

        // The progress panel stays visible until a "done" status arrives. observeStatusApiCall
        // then hides it and shows clClassifierStatus.
        binding.clClassifier.visibility = View.VISIBLE
        binding.clClassifierStatus.visibility = View.GONE

        // The countdown starts before the upload, so the timer runs across compression time as
        // well as server time.
        startCountDownDialogTimer()
        videoClassifierCall()
        listeners()
    }

    internal fun videoClassifierCall(){
        // Builds a content URI for the recorded file through the app's "<package>.provider"
        // FileProvider authority, because the compressor takes URIs rather than paths.
        val videoUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().applicationContext?.packageName}.provider",
            File(viewModel.videoDetails?.videoPath)
        )

        // Compression runs on the IO dispatcher inside the view lifecycle scope, so it is
        // abandoned if the view is destroyed. It suspends until compressVideo resumes with a file
        // or null.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            val compressedFile = viewModel.videoDetails?.let { compressVideo(videoUri, it) }

            // Request building, the ViewModel call, the analytics event and the LiveData observer
            // are all handled on the main thread.
            launch(Dispatchers.Main){

                var filePart: RequestBody? = null
                var file: MultipartBody.Part? = null

                filePart = compressedFile?.asRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())
                file = filePart?.let {
                    // Sends the compressed file as the "video_file" form field, keeping the
                    // compressor's output file name.
                    MultipartBody.Part.createFormData("video_file", compressedFile!!.name, it)
                }

                var pId : RequestBody?=null
                var sId : RequestBody?=null

                // The upload is only attempted when both projectId and skuId are present. Without
                // them nothing is sent and no observer is attached.
                if (viewModel.videoDetails?.projectId !=null &&
                    viewModel.videoDetails?.skuId!=null){

                    pId = RequestBody.create("text/plain".toMediaTypeOrNull(), viewModel.videoDetails!!.projectId!!)
                    sId = RequestBody.create("text/plain".toMediaTypeOrNull(), viewModel.videoDetails!!.skuId!!)

                    // viewModel.videoClassifier is called only when compression produced a file.
                    // The start event and the observer are still set up when compression returned
                    // null.
                    pId?.let {
                        file?.let { fileResult ->
                            viewModel.videoClassifier(
                                fileResult,
                                it,
                                sId
                            )
                        }
                    }
                    var map = HashMap<String, Any?>()
                    map.set("filePart", file.toString())
                    map.set("projectId", pId)
                    map.set("skuId", sId)
                    captureEvent(
                        requireContext(),
                        Events.VIDEO_CLASSIFICATION_STARTED,
                        map
                    )
                    // Attaches the result observer after the request is issued. A retry from a
                    // failure calls this again through videoClassifierCall.
                    observeVideoClassifierCall()
                }
            }
        }
    }

    internal fun observeVideoClassifierCall(){
        // Removes earlier observers first, so each retry leaves exactly one observer on the upload
        // LiveData instead of stacking handlers.
        viewModel.getVideoClassifier().removeObservers(viewLifecycleOwner)
        viewModel.getVideoClassifier().observe(viewLifecycleOwner){
            when (it){
                is Resource.Success->{
                    var map = HashMap<String, Any?>()
                    map.set("sku_id", viewModel?.videoDetails?.skuId)
                    map.set("tracking_id", it?.value?.data?.tracking_id)

                    captureEvent(
                        BaseApplication.context,
                        Events.VIDEO_CLASSIFIER_VIDEO_UPLOADED,
                        map
                    )
                    // Polling starts only when the response carries a tracking_id. Without one,
                    // the dialog stays on the progress panel after the upload event is logged.
                    it.value?.data?.tracking_id?.let { trackingId->
                        binding.ivClassificationClose.visibility = View.VISIBLE

                        var map = HashMap<String, Any?>()
                        map.set("sku_id", viewModel?.videoDetails?.skuId)
                        map.set("tracking_id", it?.value?.data?.tracking_id)

                        captureEvent(
                            BaseApplication.context,
                            Events.VIDEO_CLASSIFIER_STATUS_CHECK_START,
                            map
                        )

                        // Starts the polling timer and then attaches the status observer. Both use
                        // the same tracking id.
                        startStatusAPICall(trackingId)
                        observeStatusApiCall(trackingId)
                    }
                }
                Resource.Loading->{}
                is Resource.Failure->{
                    // The retry lambda reruns the whole pipeline, compression included, not just
                    // the upload request.
                    handleApiError(it){
                        videoClassifierCall()
                    }
                    var map = HashMap<String, Any?>()
                    map.set("sku_id", viewModel?.videoDetails?.skuId)
                    map.set("throwable", it?.throwable)
                    captureEvent(
                        BaseApplication.context,
                        Events.VIDEO_CLASSIFIER_API_FAIL,
                        map
                    )
                }
            }
        }
    }

    private fun startCountDownDialogTimer(){
        var textCounter = 0
        // Runs for 180000 ms and ticks every 1000 ms, so each tick shows the remaining time as
        // mm:ss.
        dialogTimer = object : CountDownTimer(180000,1000){
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms remaining gives 125 seconds, which shows as 02:05 mins.
                var seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                seconds = seconds % 60

                binding.tvTimer.text = String.format("%02d:%02d mins",minutes,seconds)

                val sec = millisUntilFinished / 1000
                // The caption changes whenever the remaining whole seconds are a positive multiple
                // of 45, such as 135, 90 and 45. textCounter advances by one each time.
                if (sec.toInt() % 45 == 0 && sec > 0){
                    Log.d(TAG, "millisecond$sec")
                    binding.tvProgress.text = titleList[textCounter]
                    textCounter++
                }

            }

            override fun onFinish() {
                dialogTimer?.cancel()
                dialogTimer = null
                binding.tvTimer.visibility = View.GONE
                binding.tvEstimated.visibility = View.GONE
                // Once the countdown expires, the timer texts are hidden and the last caption plus
                // a waiting message are shown. Polling is left running.
                binding.tvProgress.text = titleList[3]
                binding.tvMessage.text = "This is taking longer than expected, please wait\n for a while..."
            }
        }.start()
    }

    private fun buttonTimer(){
        // Lasts 5000 ms with a tick every 50 ms. Each tick converts the remaining time into a
        // 0–100 fill for buttonProgressBar.
        buttonTimer = object : CountDownTimer(5000, 50){
            override fun onTick(millisUntilFinished: Long) {
                // Example: 2500 ms remaining gives 2500 / 5000 × 100 = 50, so the bar shows 100 −
                // 50 = 50.
                binding.buttonProgressBar.progress = 100 - (millisUntilFinished / 5000f * 100).toInt()
            }

            override fun onFinish() {
                // The last tick may land short of full, so the bar is forced to 100 before the
                // dialog moves on.
                binding.buttonProgressBar.progress = 100
                //Trigger upload

                requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                    // The status update is launched in the activity's scope, so it keeps running
                    // after the dialog is dismissed below.
                    viewModel.updateVideoClassifierStatus()
                }
                requireContext().startVideoUploadService()
                viewModel.hideVideoTimer.value = true
                viewModel.showExteriorFocusShoot.value = false
                viewModel.startInterior(false)
                viewModel.showInteriorDialog.value = true

                dismiss()
            }
        }.start()
    }


     internal fun startStatusAPICall(trackingId : String){

        // Any earlier timer is cancelled before a new one is created, so a retry never leaves two
        // pollers requesting the same tracking id.
        apiTimer?.cancel()
        apiTimer = Timer()
        // The first request fires immediately (delay 0), and later requests follow every 5000 ms.
        // TimerTask.run executes off the main thread.
        apiTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                viewModel.videoClassifierStatusCheck(trackingId)
            }
        }, 0, 5000)
    }

    private fun observeStatusApiCall(trackingId : String ){

        // Each emission of the status LiveData is handled here. Statuses other than "done" leave
        // the timer running, so polling continues.
        viewModel.getVideoClassifierStatusCheck().observe(viewLifecycleOwner){
            when (it){

               is Resource.Success-> {
                   if (it?.value?.process_status == "done") {
                       // Polling stops before the UI switches, so no further status requests are
                       // scheduled once a result is shown.
                       apiTimer?.cancel()
                       apiTimer = null
                       binding.clClassifier.visibility = View.GONE
                       binding.clClassifierStatus.visibility = View.VISIBLE
                       showResult(it.value.data)

                       var map = HashMap<String, Any?>()
                       map.set("sku_id", viewModel?.videoDetails?.skuId)
                       map.set("classifier_status", it?.value?.data)

                       captureEvent(
                           BaseApplication.context,
                           Events.VIDEO_CLASSIFIER_RESULT,
                           map
                       )
                   }
               }

                is Resource.Loading-> {}

                is Resource.Failure-> {
                    // Polling stops on any failure. It restarts only through handleApiError's
                    // retry lambda, which schedules a fresh timer for the same tracking id.
                    apiTimer?.cancel()
                    apiTimer = null
                    handleApiError(it) {
                        startStatusAPICall(trackingId)
                    }
                }

            }

        }

    }

    private fun showResult(data: VideoClassifierStatusCheckRes.ResultData) {

        // Only the exact value "invalid" counts as a failure. Any other validation_status takes
        // the passed branch.
        if (data.validation_status == "invalid"){
            // The message depends on the exact text "Incomplete video". Every other invalid reason
            // is reported as a crop failure.
            if (data.validation_info == "Incomplete video") {
                binding.tvResultTitle.text = "Assessing Angles Failed"
                binding.tvResultMessage.text = "Input video had missing angles, reshoot the video as \nper given guidelines."
            }else {
                binding.tvResultTitle.text = "Assessing Crop Failed"
                binding.tvResultMessage.text = "Input video is cropped from multiple angles, reshoot \nthe video as per given guidelines."
            }

            binding.tvResultTitle.setTextColor(ContextCompat.getColor(BaseApplication.context, R.color.classifier_fail_color))
            binding.ivQualityIcon.setImageResource(R.drawable.ic_quality_fail)
            // In the failed state the auto-advance bar is hidden. Only Reshoot and the result
            // close icon are offered.
            binding.buttonProgressBar.visibility = View.GONE
            binding.tvProgressText.visibility = View.GONE
            binding.btnReshoot.visibility = View.VISIBLE
            binding.btnReshoot.text = "Reshoot"
            binding.ivResultClose.visibility = View.VISIBLE

        } else{
            binding.tvResultTitle.setTextColor(ContextCompat.getColor(BaseApplication.context, R.color.white))
            binding.ivQualityIcon.setImageResource(R.drawable.ic_quality_passed)
            binding.tvResultTitle.text = "Assessing Quality Passed"
            binding.tvResultMessage.text = "Your video quality assessment has passed, please \ncontinue with your shoot."
            binding.buttonProgressBar.visibility = View.VISIBLE
            binding.tvProgressText.visibility = View.VISIBLE
            binding.btnReshoot.visibility = View.GONE
            binding.tvProgressText.text ="Moving to next step"
            binding.ivResultClose.visibility = View.GONE
            // Marks the shared VideoDetails object as passed before the countdown that leads into
            // the next step begins.
            viewModel.videoDetails?.isClassifierPassed = true


            // Starts the five-second auto-advance. A tap on buttonProgressBar before it ends takes
            // the same path immediately.
            buttonTimer()
        }
    }

    private fun listeners(){

        // A manual tap on the progress bar skips the remaining countdown. The pending buttonTimer
        // is cancelled later in onDestroy.
        binding.buttonProgressBar.setOnClickListener{
            requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                viewModel.updateVideoClassifierStatus()
            }

            requireContext().startVideoUploadService()
            viewModel.hideVideoTimer.value = true
            viewModel.showExteriorFocusShoot.value = false
            viewModel.startInterior(false)
            viewModel.showInteriorDialog.value = true

            dismiss()
        }

        binding.btnReshoot.setOnClickListener {
            //delete file
            viewModel.videoDetails?.videoPath?.let {
                // Deletion errors are swallowed, so the path is cleared and saved even when the
                // file could not be removed.
                try {
                    //Delete video from storage
                    val file = File(it)
                    if (file.exists()) file.delete()
                }catch (e : Exception){
                }
            }

            // Clearing the path and saving it through updateVideoPath in the activity scope keeps
            // the cleared value after the dialog closes.
            viewModel.videoDetails?.videoPath = ""

            requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                viewModel.updateVideoPath()
            }
            dismiss()
        }

        binding.ivClassificationClose.setOnClickListener {
            val dialogFragment = VideoClassifierExitDialog()
            dialogFragment.show(requireActivity().supportFragmentManager, TAG)
        }

        binding.ivResultClose.setOnClickListener {
            val bundle = Bundle().apply {
                // The result close icon passes delete_video = true to the exit dialog. The
                // classification close icon passes no arguments.
                putBoolean("delete_video", true)
            }

            val dialogFragment = VideoClassifierExitDialog().apply {
                arguments = bundle
            }

            dialogFragment.show(requireActivity().supportFragmentManager, TAG)

        }

    }

    //    Video Compression Code..
    private suspend fun compressVideo(videoUri: Uri, videoDetail: VideoDetails): File? =
        suspendCoroutine { continuation ->
            try {
                // Compresses the single URI at very low quality, with audio removed and a reduced
                // resolution, writing the output under the Movies directory.
                VideoCompressor.start(
                    context = requireContext(),
                    listOf(videoUri),
                    true,
                    Environment.DIRECTORY_MOVIES,
                    listener = object : CompressionListener {
                        override fun onProgress(index: Int, percent: Float) {
                            // Progress is compared as a whole percent, so each integer step is
                            // logged once even if the library reports many fractional updates.
                            if (percent.toInt() != previousProgress) {
                                Log.d(TAG,"classifier compress progress ${percent.toInt()}")
                                previousProgress = percent.toInt()
                            }
                        }

                        override fun onStart(index: Int) {
                            Log.d(TAG, "Video Classifier Compression Start")
                            captureEvent(
                                BaseApplication.context,
                                Events.VIDEO_CLASSIFIER_COMPRESSION_START,
                                HashMap<String, Any?>().apply {
                                    put("sku_id", videoDetail?.skuId)
                                    put("COMPRESSION_START", videoUri)
                                }
                            )
                        }

                        override fun onSuccess(index: Int, size: Long, path: String?) {
                            Log.d(TAG, "Video Classifier Compression Complete${path}")

                            var filePart: RequestBody? = null
                            filePart = File(path).asRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())

                            captureEvent(
                                BaseApplication.context,
                                Events.VIDEO_CLASSIFIER_COMPRESSION_SUCCESS,
                                HashMap<String, Any?>().apply {
                                    put("sku_id", videoDetail?.skuId)
                                    put("COMPRESSION_SUCCESS", videoUri)
                                    put("RESULT_REQUEST_FILE",filePart)
                                }
                            )
                            // Resumes the suspended compressVideo with the output file.
                            // videoClassifierCall then uploads this file.
                            continuation.resume(File(path))
                        }

                        override fun onFailure(index: Int, failureMessage: String) {
                            Log.d(TAG, "Video Classifier Compression Fail${failureMessage}")

                            captureEvent(
                                BaseApplication.context,
                                Events.VIDEO_CLASSIFIER_COMPRESSION_FAIL,
                                HashMap<String, Any?>().apply {
                                    put("sku_id", videoDetail?.skuId)
                                    put("VIDEO_URI", videoUri)
                                    put("FAIL_MESSAGE", failureMessage)
                                }
                            )
                            // A failed compression resumes with null. videoClassifierCall then
                            // builds no file part and skips the upload request.
                            continuation.resume(null)
                        }

                        override fun onCancelled(index: Int) {
                            Log.d(TAG, "Video Classifier Compression Canceled")
                            captureEvent(
                                BaseApplication.context,
                                Events.VIDEO_CLASSIFIER_COMPRESSION_CANCELED,
                                HashMap<String, Any?>().apply {
                                    put("sku_id", videoDetail?.skuId)
                                    put("VIDEO_URI", videoUri)
                                }
                            )
                            // Cancellation is treated the same as failure: the coroutine resumes
                            // with null.
                            continuation.resume(null)
                        }
                    },
                    configureWith = Configuration(
                        quality = VideoQuality.VERY_LOW,
                        disableAudio = true,
                        keepOriginalResolution = false,
                    )
                )
            }catch (ex : Exception){
                captureEvent(
                    BaseApplication.context,
                    Events.VIDEO_COMPRESSED_EXCEPTION,
                    HashMap<String, Any?>().apply {
                        put("sku_id", videoDetail?.skuId)
                        put("VIDEO_URI", videoUri)
                        put("EXCEPTION", ex)
                    }
                )
                Log.d(TAG,"Compression Catch exception$ex")
                // An exception thrown while starting the compressor also resumes with null, so the
                // caller never stays suspended on this path.
                continuation.resume(null)
            }

        }

    override fun onResume() {
        super.onResume()
        // Applied each time the dialog resumes, so the window fills the screen. The transparent
        // background lets the layout draw its own backdrop.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three timers are cancelled here. This stops status polling and keeps the countdown
        // callbacks from touching a destroyed binding.
        apiTimer?.cancel()
        apiTimer = null

        dialogTimer?.cancel()
        dialogTimer = null

        buttonTimer?.cancel()
        buttonTimer = null
    }

}
