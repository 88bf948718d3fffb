/*
 * Lets the user pick a video from the gallery and uploads it to S3 through the AWS
 * TransferUtility, showing the transfer's state and percentage in the bound views. onViewCreated
 * builds the S3 client and the TransferUtility first, then resumes any transfer whose id and path
 * were kept in preferences. Each progress callback stores the running transfer's id and file path,
 * and completion clears both, so reopening the screen resumes only an upload that had not
 * finished. A failed fresh upload starts again up to MAX_RETRY_COUNT times, and the pause button
 * pauses the transfer and resumes it five seconds later. Observers are collected in a list so
 * their listeners can be detached when the view is destroyed.
 */
package com.valdanix.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.TestBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.dashboard.ui.enable
import java.io.File

class Test : BaseFragment<VideoHotspotViewModel, TestBinding>() {

    var transferUtility: TransferUtility? = null
    /**
     * Request code sent with the gallery intent; onActivityResult handles only results carrying
     * this code.
     */
    private val SELECT_VIDEO_REQUEST = 101
    private var currentTransferId: Int? = null
    /**
     * Holds the observers from upload and resume calls, including those added by the delayed
     * resume, so onDestroyView can detach their listeners.
     */
    private val transferObservers = mutableListOf<TransferObserver>()
    /**
     * Bound to the main looper, so the delayed resume runs on the UI thread and may update views;
     * its pending callbacks are dropped in onDestroyView.
     */
    private val resumeHandler = Handler(Looper.getMainLooper())
    /**
     * Counts restarts of a fresh upload; with MAX_RETRY_COUNT at 2 a file is tried at most three
     * times before the give-up log line.
     */
    var retryCount = 0
    val MAX_RETRY_COUNT = 2
    /**
     * Set only by initializeS3ClientWithCredentialsProvider, which must run before the
     * TransferUtility builder reads it.
     */
    private lateinit var s3Client: AmazonS3Client


    override fun getViewModel(): Class<VideoHotspotViewModel> =
        VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : TestBinding = TestBinding.inflate(inflater,container,false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gets the SDK's connectivity handler, which pauses transfers when the network drops and
        // resumes them when it returns; it is obtained before the TransferUtility is built.
        TransferNetworkLossHandler.getInstance(requireContext())

        initializeS3ClientWithCredentialsProvider()

        // Initialize TransferUtility
        transferUtility = TransferUtility.builder()
            .context(requireContext().applicationContext)
            .s3Client(s3Client)
            .build()

        binding.tvUpload.setOnClickListener {
            openGalleryForVideo()
        }

        // Everything below runs only while the fragment is attached, since it calls requireContext
        // and updates the binding.
        if (isAdded){
            // Only resume when a pending upload path was stored
            if (Utilities.getPreference(requireContext(), AppConstants.RESUME_VIDEO_PATH).isNullOrEmpty() ||
                Utilities.getPreference(requireContext(), AppConstants.RESUME_VIDEO_PATH).isNullOrEmpty()) return

            try {
                // A missing id falls back to 0, and text that is not a number throws
                // NumberFormatException, which the catch below logs and which skips the resume.
                val uploadId = Utilities.getPreference(requireContext(), AppConstants.RESUME_VIDEO_ID)?.toInt() ?: 0
                // Resuming the stored id returns a fresh observer, so a listener must be attached
                // again to see this transfer's callbacks.
                val transferObserver = transferUtility?.resume(uploadId)
                transferObserver?.let { transferObservers.add(it) }

                transferObserver?.setTransferListener(object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {
                        when (state) {
                            TransferState.COMPLETED -> {

                                // Clearing both keys with empty strings makes the check above
                                // return early on the next onViewCreated, so a finished upload is
                                // not resumed.
                                saveUploadInfo("", "")

                                Toast.makeText(requireContext(), "Upload Complete!", Toast.LENGTH_SHORT).show()
                                binding.tvListner.text = "Listener: TransferState.COMPLETED"
                                Log.d("awsClient", "Upload completed!")
                            }
                            TransferState.FAILED -> {
                                binding.tvListner.text = "Listener: TransferState.FAILED"
                                Toast.makeText(requireContext(), "Upload Failed!", Toast.LENGTH_SHORT).show()
                                if (retryCount < MAX_RETRY_COUNT) {
                                    retryCount++
                                } else {
                                    Log.d("awsClient", "Upload failed after retries.")
                                }
                            }
                            else -> {
                                binding.tvListner.text = "Listener: $state"
                                Log.d("awsClient", "Transfer state changed: $state")
                            }
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        // Floating-point division, so 2,500,000 of 10,000,000 bytes gives 25.0 and
                        // shows "25%"; a bytesTotal of 0 yields NaN or Infinity instead of
                        // throwing.
                        val progress = (bytesCurrent.toDouble() / bytesTotal) * 100
                        binding.tvCount.text = "Progress: ${progress.toInt()}%"
                        binding.tvListner.text = "Listener: onProgressChanged Called"
                        Log.d("awsClient", "Upload progress: $progress")
                    }

                    override fun onError(id: Int, ex: Exception) {
                        binding.tvListner.text = "Listener: onError"
                        Log.e("awsClient", "Error during upload: $id", ex)
                        Toast.makeText(requireContext(), "Upload Error, id- $id, exception- $ex", Toast.LENGTH_SHORT).show()
                    }
                })
            } catch (e: NumberFormatException) {
                Log.e("awsClient", "Failed to parse upload ID for resuming.", e)
            }

        }
    }

    private fun initializeS3ClientWithCredentialsProvider() {
        val clientConfiguration = ClientConfiguration()
        // The client retries a failing request up to 10 times on its own, and each connect or read
        // waits up to 55,000 ms.
        clientConfiguration.setMaxErrorRetry(10)
        clientConfiguration.setConnectionTimeout(55 * 1000)
        clientConfiguration.setSocketTimeout(55 * 1000)

        // The caching provider obtains temporary credentials from the Cognito identity pool in
        // US_EAST_1 and keeps them between requests.
        val credentialsProvider =
            CognitoCachingCredentialsProvider(
                requireContext().applicationContext,
                "YOUR_IDENTITY_POOL_ID",
                Regions.US_EAST_1
            )

        s3Client = AmazonS3Client(credentialsProvider, clientConfiguration)

    }

    private fun openGalleryForVideo() {
        var intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        startActivityForResult(intent, SELECT_VIDEO_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_VIDEO_REQUEST && resultCode == Activity.RESULT_OK) {
            // Each newly picked video starts with a full retry budget.
            retryCount = 0
            uploadToS3(data?.data)
        }
    }

    fun uploadToS3(videoUri: Uri?) {
        // Resolves the content URI to a file path through MediaStore; a null URI or an unresolved
        // path makes the method return without uploading.
        val filePath = videoUri?.let {
            getPathFromURI(requireContext(), it)
        }

        if (videoUri != null) {
            if (filePath != null) {
                val file = File(filePath)

                val bucketName = "spyne"
                // The object key is a fixed prefix plus the file name, so two files with the same
                // name land on the same key.
                val keyName = "testfolder/subfolder/${file.name}"

                // The object is uploaded with the Private canned ACL, and the call returns an
                // observer that reports this transfer's events.
                val transferObserver = transferUtility?.upload(
                    bucketName,
                    keyName,
                    file,
                    CannedAccessControlList.Private
                )

                currentTransferId = transferObserver?.id
                transferObserver?.let { transferObservers.add(it) }

                transferObserver?.setTransferListener(object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {

                        when (state) {
                            TransferState.COMPLETED -> {
                                // Resets the budget so any later failure gets the full number of
                                // retries again.
                                retryCount = 0

                                saveUploadInfo("", "")

                                Toast.makeText(requireContext(), "Upload Complete!", Toast.LENGTH_SHORT).show()
                                binding.tvListner.text = "Listener: TransferState.COMPLETED"
                                Log.d("awsClient", "Upload completed!")
                            }
                            TransferState.FAILED -> {
                                binding.tvListner.text = "Listener: TransferState.FAILED"
                                Toast.makeText(requireContext(), "Upload Failed!", Toast.LENGTH_SHORT).show()
                                // A restart calls uploadToS3 again with the same URI, which starts
                                // a new transfer with its own id and listener; at retryCount 0 and
                                // 1 it restarts, at 2 it only logs.
                                if (retryCount < MAX_RETRY_COUNT) {
                                    retryCount++
                                    uploadToS3(videoUri)
                                } else {
                                    Log.d("awsClient", "Upload failed after retries.")
                                }
                            }
                            else -> {
                                binding.tvListner.text = "Listener: $state"
                                Log.d("awsClient", "Transfer state changed: $state")
                            }
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                        val progress = (bytesCurrent.toDouble() / bytesTotal) * 100
                        binding.tvCount.text = "Progress: ${progress.toInt()}%"
                        binding.tvListner.text = "Listener: onProgressChanged Called"
                        Log.d("awsClient", "Upload progress: $progress")

                        // Stored on every progress event, so preferences always name the transfer
                        // that is running now; completion clears them again.
                        saveUploadInfo(id.toString(), filePath)

                        // The click listener is set again on each progress event, so a click
                        // always pauses the id of the transfer that reported last.
                        binding.tvPause.setOnClickListener {
                            // The button stays disabled until the delayed resume runs, which
                            // blocks a second pause during the five-second wait.
                            binding.tvPause.enable(false)

                            transferUtility?.pause(id)
                            binding.tvStatus.text = "Upload paused. ID: $id"

                            // Resume the paused transfer after five seconds
                            val handler = resumeHandler
                            handler.postDelayed({
                                Log.d("awsClient", "Resuming upload...")
                                // Inside these lambdas "this" is the enclosing TransferListener
                                // object, so the resumed transfer reports to the same callbacks
                                // and its observer is kept for cleanup.
                                transferUtility?.resume(id)?.let { transferObserver ->
                                    transferObserver.setTransferListener(this)
                                    transferObservers.add(transferObserver)
                                }
                                binding.tvStatus.text = "Resuming upload. ID: $id"
                                binding.tvPause.enable(true)
                            }, 5000)
                        }
                    }

                    override fun onError(id: Int, ex: Exception) {
                        binding.tvListner.text = "Listener: onError"
                        Log.e("awsClient", "Error during upload: $id", ex)
                        Toast.makeText(requireContext(), "Upload Error, id- $id, exception- $ex", Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        // Drops any pending delayed resume so it cannot touch the binding after the view is gone.
        resumeHandler.removeCallbacksAndMessages(null)
        // Detaching the listeners stops callbacks from writing to views after destruction;
        // clearing the list afterwards releases the observers.
        transferObservers.forEach { it.cleanTransferListener() }
        transferObservers.clear()
        super.onDestroyView()
    }

    /**
     * Writes the file path and the id under their own keys; the empty strings passed on completion
     * mark that nothing needs resuming.
     */
    fun saveUploadInfo(uploadId: String, filePath: String) {
        Utilities.savePrefrence(requireContext(), AppConstants.RESUME_VIDEO_PATH, filePath)
        Utilities.savePrefrence(requireContext(), AppConstants.RESUME_VIDEO_ID, uploadId)
    }

    /**
     * Returns the stored id first and the file path second, either of which may be null when
     * nothing was saved.
     */
    private fun getUploadInfo(): Pair<String?, String?> {
        val uploadId = Utilities.getPreference(requireContext(), AppConstants.RESUME_VIDEO_ID)
        val filePath = Utilities.getPreference(requireContext(), AppConstants.RESUME_VIDEO_PATH)

        return Pair(uploadId, filePath)
    }

    /**
     * Reads the DATA column of the row behind the URI; a null cursor gives null, a missing column
     * throws from getColumnIndexOrThrow, and the finally block closes the cursor in every case.
     */
    private fun getPathFromURI(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            columnIndex?.let { cursor?.getString(it) }
        } finally {
            cursor?.close()
        }
    }

}
