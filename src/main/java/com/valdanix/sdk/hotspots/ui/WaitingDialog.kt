/*
 * Shows a dialog that cannot be cancelled and tracks a video through upload, frame extraction and
 * readiness for hotspot tagging, driven by viewModel.videoState. renderVideoUploadState routes on
 * that state: UPLOAD_PENDING registers one shared receiver for three local broadcasts,
 * FRAMES_PENDING marks the upload done and polls viewModel.getFrames every 4 seconds, and
 * READY_FOR_HOTSPOT marks the steps complete. The receiver moves the state to FRAMES_PENDING when
 * the upload broadcast names the current SKU, and the stopFramesPing observer ends polling and
 * renders again. onPause stops polling and the receivers, and onResume renders again after a pause
 * to restart what the current state needs.
 */
package com.valdanix.sdk.hotspots.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.BaseDialogFragment
import com.valdanix.sdk.databinding.FragmentWaitingDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.data.VideoState
import com.valdanix.sdk.needs.AppConstants

class WaitingDialog : BaseDialogFragment<VideoHotspotViewModel, FragmentWaitingDialogBinding>() {

    /**
     * Guard flags, one per filter registered for broadcastReceiver, so repeated renders do not
     * register the same filter twice; each unregister method resets its own flag.
     */
    private var isReceiverRegistered = false
    private var isReceiverRegisteredForVideoCompression = false
    private var isReceiverRegisteredForVideoUpload = false

    /**
     * Handler on the main looper, so the polling runnable, and with it viewModel.getFrames, runs
     * on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Holds the polling task that pingData builds; removePing cancels it through this reference.
     */
    var runnable: Runnable? = null
    private var refreshData = false
    /**
     * Set in onPause so onResume knows to render again; it is still false at the first onResume,
     * because onViewCreated has already rendered.
     */
    private var wasPaused = false

    val TAG = "WaitingDialog"
    /**
     * One receiver serves all three actions; each branch checks the action, then compares the
     * skuId extra with viewModel.sku, so broadcasts for other SKUs never change the state or the
     * labels.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG, "onReceive: broadcast received")
            if (intent != null && intent.action == "ACTION_VIDEO_UPLOADED") {
                val uploadedSkuId = intent.getSerializableExtra("skuId")
                if (uploadedSkuId != null) {
                    try {
                        // A skuId that is not a String throws ClassCastException here, and the
                        // catch below only prints it.
                        uploadedSkuId as String
                        Log.d(TAG, "Received current image: $uploadedSkuId")
                        val currentSkuId = viewModel.sku?.skuId
                        if (uploadedSkuId == currentSkuId) {
                            with(binding) {
                                videoProgressBar.visibility = View.GONE

                                // Moving the state forward and rendering again switches the dialog
                                // over to polling for frames.
                                viewModel.videoState = VideoState.FRAMES_PENDING
                                renderVideoUploadState()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            if (intent != null && intent.action == AppConstants.ACTION_VIDEO_UPLOAD_PROGRESS) {
                // A missing extra reads as 0.
                val progress = intent.getIntExtra("VideoUploadProgress", 0)
                try {
                    val skuId = intent.getSerializableExtra("skuId")
                    if (skuId != null) {
                        val currentSkuId = viewModel.sku?.skuId
                        if (skuId as String == currentSkuId) {
                            binding.videoProgressBar.visibility = View.VISIBLE
                            with(binding) {
                                // Skips redrawing repeated values; since the tracker starts at -1,
                                // the first broadcast, even at 0, always draws. For progress 37
                                // the label becomes the uploading text followed by " 37 %".
                                if (previousVideoUploadProgress != progress){
                                    videoProgressBar.progress = progress
                                    setLocale(requireContext())
                                    tvUploadText.text =
                                        getString(R.string.uploading_video) + " " + progress + " %"
                                    previousVideoUploadProgress = progress
                                }
                            }
                        } else {
                            // Progress for a different SKU hides the bar instead of showing that
                            // item's numbers.
                            binding.videoProgressBar.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same handling as upload progress, with its own extra key, label and tracker, so the
            // two streams do not suppress each other's updates, though both write to the same bar
            // and label.
            if (intent != null && intent.action == AppConstants.ACTION_VIDEO_COMPRESSION_PROGRESS) {
                val progress = intent.getIntExtra("videoCompressionProgress", 0)
                try {
                    val skuId = intent.getSerializableExtra("skuId")
                    if (skuId != null) {
                        val currentSkuId = viewModel.sku?.skuId
                        if (skuId as String == currentSkuId) {
                            binding.videoProgressBar.visibility = View.VISIBLE
                            with(binding) {
                                if (previousVideoCompressionProgress != progress) {
                                    videoProgressBar.progress = progress
                                    setLocale(requireContext())
                                    tvUploadText.text =
                                        getString(R.string.compressing_video) + " " + progress + " %"
                                    previousVideoCompressionProgress = progress
                                }
                            }
                        } else {
                            binding.videoProgressBar.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Last drawn value per progress stream; -1 means nothing has been drawn yet.
     */
    var previousVideoUploadProgress = -1
    var previousVideoCompressionProgress = -1

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWaitingDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())

        // Back presses and taps outside do not close the dialog.
        isCancelable = false

        renderVideoUploadState()

        // When the view model signals true, polling stops and the dialog renders from whatever
        // videoState is set at that moment; false and null are ignored.
        viewModel.stopFramesPing.observe(viewLifecycleOwner) {
            it?.let { isStop ->
                if (isStop) {
                    removePing()
                    renderVideoUploadState()
                }
            }
        }

        binding.btnContinue.setOnClickListener {
            // Compares the visible label: if it reads as save as draft, the whole activity
            // finishes, otherwise the view model is told to show the tagging hint. In both cases
            // this dialog closes.
            if (binding.btnContinue.text == getString(R.string.save_as_draft)) {
                requireActivity().finish()
            } else {
                viewModel.showTaggingHintDialog.value = true
            }
            dismiss()
        }

        // Opens the end-without-tagging confirmation with skipping_tagging set to true; this
        // dialog stays open beneath it.
        binding.btnSkipTagging.setOnClickListener {
            val message = getString(R.string.end_360_without_tagging)
            val args = Bundle()
            args.putString("message", message)
            args.putBoolean("skipping_tagging", true)

            val dialog = EndExteriorTagDialog()
            dialog.arguments = args

            dialog.show(
                requireActivity().supportFragmentManager,
                "EndExteriorTagDialog"
            )
        }
    }

    private fun renderVideoUploadState() {
        setLocale(requireContext())
        // Every render, including those after a resume, passes the SKU, the project and the
        // current state to captureEvent.
        captureEvent(requireContext(), "Video State", hashMapOf(
            "sku_id" to viewModel.sku?.skuId,
            "project_id" to viewModel.sku?.projectId,
            "video_state" to objectToString(viewModel.videoState)
        ))

        // Any other state leaves the views, receivers and polling as they are.
        when (viewModel.videoState) {
            VideoState.UPLOAD_PENDING -> {
                // The guard flags make these three calls harmless when the state is rendered more
                // than once.
                registerBroadcastReceiver()
                registerBroadcastReceiverForUploadProgress()
                registerBroadcastReceiverForCompressionProgress()
            }
            VideoState.FRAMES_PENDING -> {
                videoUploaded()
                binding.ivFramesIndicator.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_section_selected)
                )
                binding.tvFramesProgress.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_section_line)
                // Polling starts here and runs until stopFramesPing turns true or the dialog
                // pauses.
                pingData()
            }
            VideoState.READY_FOR_HOTSPOT -> {
                onReady()
            }
            else -> {

            }
        }
    }

    // Requests the frames every 4 seconds until removePing() is called
    private fun pingData() {
        refreshData = true
        // The runnable posts itself again before fetching, so fetches repeat every 4 seconds; the
        // first one comes 4 seconds after pingData, not at once, e.g. at 4 s, 8 s and 12 s.
        runnable = Runnable {
            runnable?.let {
                handler.postDelayed(
                    it,
                    4000
                )
            }
            viewModel.getFrames()
        }
        runnable?.let { handler.postDelayed(it, 4000) }
    }

    override fun onResume() {
        super.onResume()

        // Stretches the dialog to full width and content height, and clears the window background
        // so only the layout's own background shows.
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The pause removed the receivers and the polling, so rendering again brings back
        // whichever of them the current videoState needs.
        if (wasPaused) {
            wasPaused = false
            renderVideoUploadState()
        }
    }

    private fun registerBroadcastReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                broadcastReceiver,
                IntentFilter("ACTION_VIDEO_UPLOADED")
            )
            isReceiverRegistered = true
        }
    }

    private fun registerBroadcastReceiverForUploadProgress() {
        if (!isReceiverRegisteredForVideoUpload) {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                broadcastReceiver,
                IntentFilter(AppConstants.ACTION_VIDEO_UPLOAD_PROGRESS)
            )
            isReceiverRegisteredForVideoUpload = true
        }
    }

    private fun registerBroadcastReceiverForCompressionProgress() {
        if (!isReceiverRegisteredForVideoCompression) {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                broadcastReceiver,
                IntentFilter(AppConstants.ACTION_VIDEO_COMPRESSION_PROGRESS)
            )
            isReceiverRegisteredForVideoCompression = true
        }
    }

    /**
     * Final state: hides the waiting view, shows the tick, relabels the continue button and marks
     * the ready, upload and frames steps as completed.
     */
    private fun onReady() {
        setLocale(requireContext())
        binding.ltWaiting.visibility = View.INVISIBLE
        binding.ivTick.visibility = View.VISIBLE
        binding.tvFramesProgress.text = getString(R.string.frames_extracted)
        binding.btnContinue.text = getString(R.string.continues)

        setCompletedIcon(binding.ivReadyIndicator)
        videoUploaded()
        framesExtracted()
    }

    private fun framesExtracted() {
        setLocale(requireContext())
        binding.tvFramesProgress.text = getString(R.string.frames_extracted)

        setCompletedIcon(binding.ivFramesIndicator)
        setCompletedLine(binding.tvFramesProgress)
    }

    private fun videoUploaded() {
        setLocale(requireContext())
        binding.tvUploadText.text = getString(R.string.video_uploaded)

        setCompletedIcon(binding.ivUploadIndicator)
        setCompletedLine(binding.tvUploadProgress)
    }

    /**
     * Swaps the connector's background to bg_waiting_section_line; videoUploaded and
     * framesExtracted use it for their step lines.
     */
    private fun setCompletedLine(tv: TextView) {
        tv.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_waiting_section_line)
    }

    private fun setCompletedIcon(iv: ImageView) {
        // Glide loads the completed drawable into the view, then a color filter tints it with
        // primary_light_dark.
        Glide.with(requireContext())
            .load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_section_completed))
            .into(iv)
        iv.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary_light_dark))
    }

    override fun onPause() {
        super.onPause()
        // Stops everything that renders started; onResume relies on wasPaused to start it again.
        wasPaused = true

        removePing()
        unregisterBroadcastReceiver()
        unregisterBroadcastReceiverForUploadProgress()
        unregisterBroadcastReceiverForCompressionProgress()
    }

    private fun removePing() {
        // Clearing the callbacks stops any pending fetch; with no runnable built yet, only the
        // flag changes.
        refreshData = false
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * LocalBroadcastManager.unregisterReceiver removes every filter registered for this receiver,
     * so whichever of the three unregister methods runs first drops all three registrations, and
     * the others only reset their flags.
     */
    private fun unregisterBroadcastReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(broadcastReceiver)
            isReceiverRegistered = false
        }
    }

    private fun unregisterBroadcastReceiverForUploadProgress() {
        if (isReceiverRegisteredForVideoUpload) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(broadcastReceiver)
            isReceiverRegisteredForVideoUpload = false
        }
    }

    private fun unregisterBroadcastReceiverForCompressionProgress() {
        if (isReceiverRegisteredForVideoCompression) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(broadcastReceiver)
            isReceiverRegisteredForVideoCompression = false
        }
    }
}
