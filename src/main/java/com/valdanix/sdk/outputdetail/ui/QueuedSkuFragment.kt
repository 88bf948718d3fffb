/*
 * Shows the SKU whose images are uploading and the SKUs still waiting behind it. When the view is
 * created, it reads unuploaded images from the view model on IO and takes the distinct SKU names.
 * It treats the first name as the uploading one and binds the rest to a RecyclerView. A header
 * shows the current SKU's name, an uploaded/total count and a progress bar. Local broadcasts
 * refresh the header, and the custom image action also rebuilds the queue. Tapping the uploading
 * card fetches that SKU's images and on success or 404 hands the SKU to the view model and sets
 * showOutputPreview; the shared fields are written on IO and read on Main.
 */
package com.valdanix.sdk.outputdetail.ui

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentQueuedSkuBinding
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.outputdetail.adapter.QueuedSkuAdapter
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel
import com.valdanix.sdk.outputdetail.model.CurrentlyUploadingData
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnItemClickListener only so it can be passed to QueuedSkuAdapter; the click handler
 * itself does nothing.
 */
class QueuedSkuFragment : BaseFragment<OutputDetailViewModel, FragmentQueuedSkuBinding>(),
    OnItemClickListener {

    var queuedSkuAdapter: QueuedSkuAdapter? = null
    /**
     * The same list instance is handed to the adapter and later cleared and refilled in place, so
     * the fragment and the adapter always see the same contents.
     */
    var unUploadedSkuNameList = ArrayList<String>()
    var unUploadedImageList = ArrayList<Image>()
    /**
     * Written on IO by getCurrentUploadingSku and by the empty-queue path, and read by
     * fetchImages; it stays null until one of those has loaded a SKU.
     */
    var currentlyUploadingSku: Sku? = null
    /**
     * Null until the first count is loaded; the header shows null as 0.
     */
    var uploadedImageCount: Int? = null
    private var TAG = "QueuedSkuFragment"
    private var isReceiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers as early as onCreate so a reply sent before the view exists is not missed; the
        // flag keeps the later calls from onViewCreated and onResume from registering again.
        registerBroadcastReceiver()
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQueuedSkuBinding = FragmentQueuedSkuBinding.inflate(inflater, container, false)

    override fun getViewModel() = OutputDetailViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        getUnUploadedSkuList()

        // On a view recreated from the back stack the request is sent before the receiver is
        // registered again; this still catches the reply because LocalBroadcastManager delivers
        // on the main looper only after this method returns.
        if (isServiceRunning(requireContext(), ImageUploadingService::class.java)) {
            // The running service is asked over a local broadcast for its current image; its reply
            // arrives as RECEIVE_CURRENT_UPLOADING_IMAGE and is handled by broadcastReceiver.
            val intent = Intent("REQUEST_CURRENT_UPLOADING_IMAGE")
            intent.putExtra("image", "current_uploading_image")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            registerBroadcastReceiver()
        } else {
            // With no service running, the header falls back to the SKU last stored in the view
            // model; if none was stored, the header stays empty.
            viewModel.currentUploadingSku?.let {
                it.skuId?.let { id ->
                    getCurrentUploadingSku(id)
                }
            }
        }

        binding.cvUploading.setOnClickListener {
            fetchImages()
        }

        binding.btGoToHome.setOnClickListener {
            // Leaves the screen through the activity's normal back handling.
            activity?.onBackPressed()
        }
    }

    private fun registerBroadcastReceiver() {
        // The flag stops onCreate, onViewCreated and onResume from adding the same filter twice,
        // which would deliver each reply twice. The custom image action is registered with it, so
        // a pause or a view recreated from the back stack gets it back on resume.
        if (!isReceiverRegistered) {
            val filter = IntentFilter("RECEIVE_CURRENT_UPLOADING_IMAGE")
            filter.addAction("com.example.action.CUSTOM")
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                broadcastReceiver,
                filter
            )
            isReceiverRegistered = true
        }
    }

    private fun unregisterBroadcastReceiver() {
        if (isReceiverRegistered) {
            // LocalBroadcastManager removes this receiver from every filter, the custom action's
            // too.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
            isReceiverRegistered = false
        }
    }

    /**
     * Both actions are checked independently, so one intent can only match one branch; intents
     * with any other action are ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "RECEIVE_CURRENT_UPLOADING_IMAGE") {
                // A reply carrying "data" names the SKU directly; a reply without it falls back to
                // the SKU stored in the view model.
                if (intent.getSerializableExtra("data") != null) {
                    val data = intent.getSerializableExtra("data") as CurrentlyUploadingData
                    Log.d(TAG, "Received current image: ${data}")

                    data.skuId?.let {
                        getCurrentUploadingSku(it)
                    }
                } else {
                    Log.d(
                        TAG,
                        "Received current image on All Upload: ${viewModel.currentUploadingSku?.skuId}"
                    )
                    viewModel.currentUploadingSku?.let {
                        it.skuId?.let { id ->
                            getCurrentUploadingSku(id)
                        }
                    }
                }
            }
            if (intent != null && intent.action == "com.example.action.CUSTOM") {

                val selection = intent.getBooleanExtra("selection", false)
                val imageData = intent.getSerializableExtra("image")

                // Only the image's skuId is used: it refreshes the header counts and reloads the
                // queued list for that SKU.
                if (imageData != null){
                    val image  = imageData as Image
                    image.skuId?.let { skuId ->
                        getCurrentUploadingSku(skuId)
                        notifyUnUploadedSkuList(skuId)
                    }
                }
            }
        }
    }

    /**
     * Scans every running service (no count limit) and compares class names, returning true at the
     * first match; a null list counts as not running.
     */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServices = manager.getRunningServices(Int.MAX_VALUE)

        runningServices?.forEach { serviceInfo ->
            if (serviceClass.name == serviceInfo.service.className) {
                return true
            }
        }

        return false
    }

    /**
     * Worked example: images with skuName A, A, B, null, C give the distinct names A, B, C;
     * removing A leaves B and C queued. If only A existed, the list becomes empty and the screen
     * goes straight to the preview.
     */
    private fun getUnUploadedSkuList() {
        lifecycleScope.launch(Dispatchers.IO) {
            // A new list, so a load running at the same time never changes the one Main reads.
            unUploadedImageList = ArrayList(viewModel.getUnUploadedImage())

            lifecycleScope.launch(Dispatchers.Main) {

                    unUploadedSkuNameList.clear()
                    unUploadedSkuNameList.addAll(unUploadedImageList.mapNotNull { it.skuName }.distinct())

                    // The first SKU is the one currently uploading; the rest are queued
                    if (unUploadedSkuNameList.size > 0){
                        unUploadedSkuNameList.removeAt(0)
                        if (unUploadedSkuNameList.size == 0){
                            // Nothing is queued, so the current SKU is loaded and fetchImages runs
                            // at once, opening the preview without a tap.
                            lifecycleScope.launch(Dispatchers.IO) {
                                viewModel.currentUploadingSku?.let {
                                    it.skuId?.let { it1 ->
                                        currentlyUploadingSku = viewModel.getCurrentlyUploadingSku(it1)
                                    }
                                }
                                lifecycleScope.launch(Dispatchers.Main) {
                                    fetchImages()
                                }
                            }
                        }
                    }

                else {
                    // No unuploaded images at all takes the same direct path to the preview.
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.currentUploadingSku?.let {
                            it.skuId?.let { it1 ->
                                currentlyUploadingSku = viewModel.getCurrentlyUploadingSku(it1)
                            }
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            fetchImages()
                        }
                    }
                }
                // A new adapter is created on each load, wrapping the shared name list.
                queuedSkuAdapter =
                    QueuedSkuAdapter(unUploadedSkuNameList, this@QueuedSkuFragment)
                val layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.rvPendingSku.layoutManager = layoutManager
                binding.rvPendingSku.adapter = queuedSkuAdapter
            }
        }
    }

     /**
      * Rebuilds the same shared list with the first name dropped and redraws the adapter. Unlike
      * the first load, an empty result does not open the preview. Before the first load has
      * created the adapter, only the list changes.
      */
     fun notifyUnUploadedSkuList(skuId:String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // A new list, so a load running at the same time never changes the one Main reads.
            unUploadedImageList = ArrayList(viewModel.getUnUploadedImage())
            lifecycleScope.launch(Dispatchers.Main) {
                unUploadedSkuNameList.clear()
                // As on the first load, the first SKU is the one uploading and is not queued.
                unUploadedSkuNameList.addAll(unUploadedImageList.mapNotNull { it.skuName }.distinct().drop(1))
                queuedSkuAdapter?.listItems = unUploadedSkuNameList
                queuedSkuAdapter?.notifyDataSetChanged()
            }
        }

    }

    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

     /**
      * Both values are read on IO before switching to Main, so the four views update together.
      * Example: imagesCount 10 and 4 uploaded give "4/10 Uploading" with max 10 and progress 4.
      */
     fun getCurrentUploadingSku(skuId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            currentlyUploadingSku = viewModel.getCurrentlyUploadingSku(skuId)
            uploadedImageCount = viewModel.getUploadedImageCount(skuId)
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvSkuName.text = currentlyUploadingSku?.skuName
                binding.tvUploadCount.text =
                    "${uploadedImageCount ?: 0}/${currentlyUploadingSku?.imagesCount} Uploading"
                binding.progressBar.max = currentlyUploadingSku?.imagesCount ?: 0
                binding.progressBar.progress = uploadedImageCount ?: 0
            }
        }
    }


     /**
      * The dialog is shown before the coroutine starts. It is hidden either by the observer below
      * or by the fallback when there is no uuid.
      */
     fun fetchImages() {

        Utilities.showProgressDialog(requireContext())
        lifecycleScope.launch {
            // The request is made only once a SKU with a uuid has been loaded; until then the
            // dialog is hidden again.
            currentlyUploadingSku?.uuid?.let {
                // Runs on lifecycleScope's default Main dispatcher, so getImagesV2 is expected to
                // post its result into imagesOfSkuResV2 for the observer.
                viewModel.getImagesV2(
                    currentlyUploadingSku?.skuId,
                    it,
                    currentlyUploadingSku?.skuName
                )
            } ?: Utilities.hideProgressDialog()
        }


        // A repeated tap or a retry replaces the earlier observer rather than adding one.
        viewModel.imagesOfSkuResV2.removeObservers(viewLifecycleOwner)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // States other than Success and Failure fall to the empty branch and leave the dialog
        // showing.
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    viewModel.currentUploadingSku = currentlyUploadingSku
                    viewModel.showOutputPreview.value = true
                }

                is Resource.Failure -> {
                    when(response.errorCode){
                        // No images yet still opens the preview
                        404 -> {
                            Utilities.hideProgressDialog()
                            viewModel.currentUploadingSku = currentlyUploadingSku
                            viewModel.showOutputPreview.value = true
                        }
                        else -> {
                            // The retry lambda calls fetchImages again, which shows the dialog
                            // again and replaces this observer.
                            handleApiError(this, response) {
                                fetchImages()
                            }
                        }
                    }

                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // By this point onPause has normally already run unregisterBroadcastReceiver and cleared
        // the flag.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so after the first pause the receiver is active only while the
        // fragment is resumed.
        unregisterBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerBroadcastReceiver()
    }
}
