/*
 * Shows upload progress for a shoot's images in a two-column grid. It reacts to selection and
 * upload events that arrive either through the service callback methods or through a local
 * broadcast receiver registered in onCreate and unregistered in onDestroy. Once the view model's
 * showUploadingProgress turns true, the fragment observes uploadingImages, builds the adapter once
 * from the first list and starts the uploading service. Events for the current SKU move the
 * highlighted item or mark items uploaded by their 1-based sequence. Events for other SKUs instead
 * drive a progress bar from totalRemainingUploadAbove. When all items are uploaded and marked
 * done, the home button either opens the output screen or reports completion and closes the
 * activity.
 */
package com.valdanix.sdk.shoot.ui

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
import androidx.recyclerview.widget.GridLayoutManager
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.dashboard.ui.visible
import com.valdanix.sdk.databinding.FragmentUploadingBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.outputdetail.ui.OutputDetailActivity
import com.valdanix.sdk.sdk.OutputPreview
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.ui.adapter.UploadAdapter
import com.valdanix.sdk.startUploadingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own adapter click listener and as the upload service callback; the callback methods
 * and the broadcast receiver mutate the same adapter list and the same totalImages counter.
 */
class UploadFragment : BaseFragment<ShootViewModel, FragmentUploadingBinding>(),
    OnItemClickListener, ImageUploadingService.UploadServiceCallback {

    /**
     * Created only from the first non-null list the observer delivers and never replaced
     * afterwards, so later updates mutate its listItems in place and notify single positions.
     */
    var uploadAdapter: UploadAdapter? = null
    /**
     * The value -1 means the size of the other-SKU backlog is still unknown; it is set from the
     * first positive remaining count and then kept as the progress maximum.
     */
    var totalImages: Int = -1
    val TAG = "UploadFragment"

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUploadingBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any view exists and paired with the unregister in onDestroy, so the
        // receiver stays registered across view recreation.
        var intentFilter = IntentFilter("com.example.action.CUSTOM")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, intentFilter);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())

        // With no SKU the queueing dialog is shown instead, and the progress views stay hidden
        // until showUploadingProgress becomes true some other way.
        if(viewModel.sku == null) {
            QueueingImageFragment().show(requireActivity().supportFragmentManager, "QueueingImageFragment")
        } else {
            viewModel.showUploadingProgress.value = true
        }

        viewModel.showUploadingProgress.observe(viewLifecycleOwner, {
            if(it) {
                lifecycleScope.launch {
                    binding.llTime.visibility = View.VISIBLE
                    binding.btnHome.visibility = View.VISIBLE
                    binding.rvImages.visibility = View.VISIBLE
                    // Each emitted list is checked for completion first, so a shoot whose images
                    // are all already uploaded and marked done goes straight to the finished
                    // state.
                    viewModel.uploadingImages?.observe(viewLifecycleOwner, { list ->
                        list?.let {
                            // all returns true for an empty list, so an empty image list also
                            // counts as finished.
                            if(list.all {
                                    it.isUploaded && it.isMarkedDone
                            }){
                                onAllImagesUploaded()
                            }
                            // The adapter, the grid layout and the service start happen for the
                            // first list only; later emissions skip this block.
                            if(uploadAdapter == null) {
                                uploadAdapter = UploadAdapter(list, this@UploadFragment)
                                uploadAdapter?.let {
                                    binding.rvImages.adapter = uploadAdapter
                                    binding.rvImages.layoutManager =
                                        GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)

                                    // Started after the adapter is attached, so the index-based
                                    // updates below have a list to work on.
                                    requireContext().startUploadingService(TAG, ServerSyncTypes.UPLOAD)
                                }
                            }
                        }
                    })
                }
            }
        })

        binding.btnHome.setOnClickListener {
            // Only onAllImagesUploaded makes the tick visible, so its visibility marks that every
            // image finished; only in that case can the output screen be opened.
            if (binding.ivTick.visibility == View.VISIBLE){
                if (SdkHolder.spyne?.outputPreview() == OutputPreview.ON){
                    var intent = Intent(requireContext(), OutputDetailActivity::class.java)
                    // Passes null when the view model has no SKU.
                    intent.putExtra(AppConstants.SKU_ID,viewModel.sku?.skuId?:null)
                    intent.putExtra(AppConstants.SHOOT_TYPE,AppConstants.UPLOAD_FLOW)
                    startActivity(intent)
                    requireActivity().finishAfterTransition()
                }else{
                    // apply runs only when a SKU id exists; without one the listener is not told
                    // and the shared location is left unchanged, but the activity still finishes.
                    viewModel.sku?.skuId?.apply {
                        SdkHolder.spyne?.skuListener?.onShootCompleted(this,false,false)
                        Spyne.latitude = null
                        Spyne.longitude = null
                    }
                    requireActivity().finishAfterTransition()
                }

            }else{
                viewModel.sku?.skuId?.apply {
                    SdkHolder.spyne?.skuListener?.onShootCompleted(this,false,false)
                    Spyne.latitude = null
                    Spyne.longitude = null
                }
                requireActivity().finishAfterTransition()
            }

        }
    }

    /**
     * Called by the list observer and the broadcast receiver once every item is uploaded and
     * marked done. It swaps the animation for the tick and, with output preview on, relabels the
     * home button, whose handler reads the tick's visibility back.
     */
    fun onAllImagesUploaded() {
        binding.tvTime.text = "All images of ${viewModel.sku?.skuName} are uploaded, processed images will be ready soon."
        binding.lav.pauseAnimation()
        binding.lav.visible(false)
        binding.ivTick.visibility = View.VISIBLE
        if (SdkHolder.spyne?.outputPreview() == OutputPreview.ON){
            binding.btnHome.text = getString(R.string.show_output)
        }
    }

    /**
     * Adapter clicks are accepted but do nothing.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

    override fun onImageSelected(data: Image) {
        Log.d(TAG,"onImageSelected: ${objectToString(data)}")

        Log.d(TAG,"onImageSelected: -------------------------------")

        Log.d(TAG,"onImageSelected: ${viewModel.sku?.let { objectToString(it) }}")
        // Only images of the SKU shown in this grid touch the adapter; images of other SKUs only
        // update the backlog progress.
        if (viewModel.sku?.skuId == data.skuId) {
            lifecycleScope.launch(Dispatchers.Main) {
                uploadAdapter?.listItems?.apply {
                    // Keeps at most one item highlighted: the first selected item found is cleared
                    // before the new one is set.
                    find { it.isSelected }?.apply {

                        val index=indexOf(this)
                        Log.d(TAG,"onImageSelected: index to unselect $index")
                        if (index != -1) {
                            this.isSelected = false
                            uploadAdapter?.notifyItemChanged(index)
                        }
                    }

                    Log.d(TAG,"onImageSelected: index to select ${data.sequence-1}")
                    // sequence is 1-based, so sequence 3 selects index 2; a sequence outside the
                    // list throws, the exception is ignored, and the earlier highlight stays
                    // cleared.
                    try {
                        get(data.sequence - 1).apply {
                            isSelected = true
                            uploadAdapter?.notifyItemChanged(data.sequence - 1)
                        }
                    } catch (ex: Exception) {}
                }
            }
        } else {

            // The remaining count is queried off the main thread, and the view updates are then
            // posted back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val count = viewModel.totalRemainingUploadAbove()

                Log.d(TAG, "onImageSelected: count $count")
                lifecycleScope.launch(Dispatchers.Main) {
                    count?.let {
                        // Only the first positive count fixes the total: counts 5, 4, 2 give max 5
                        // and progress 0, 1, 3. A first count of 0 leaves totalImages at -1 and
                        // the bar hidden.
                        if(totalImages == -1 && count > 0) {
                            totalImages = count
                            binding.uploadProgress.visibility = View.VISIBLE
                            binding.uploadProgress.max = totalImages
                        }

                        if (totalImages != -1 && binding.uploadProgress.visibility == View.VISIBLE) {
                            binding.uploadProgress.progress =
                                (totalImages) - count
                        }

                        Log.d(TAG, "onImageSelected: ${totalImages}")
                        Log.d(
                            TAG,
                            "onImageSelected: progess ${(totalImages) - count}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Marks the item at its 1-based sequence as uploaded, done and unselected, but does not check
     * for completion; the list observer and the broadcast receiver do that.
     */
    override fun onImageUploaded(data: Image) {
        Log.d(TAG,"onImageUploaded: ${data.name}")
        if (viewModel.sku?.skuId == data.skuId) {
            lifecycleScope.launch(Dispatchers.Main) {
                uploadAdapter?.listItems?.apply {
                    Log.d(TAG,"onImageUploaded: index to update ${data.sequence}")
                    try {
                        get(data.sequence - 1).apply {
                            isUploaded = true
                            isMarkedDone = true
                            isSelected = false
                            uploadAdapter?.notifyItemChanged(data.sequence - 1)
                        }
                    } catch (ex: Exception) {}
                }
            }
        }
    }

    // Receives image selection and upload state changes from the uploading service
    private val broadcastReceiver = object : BroadcastReceiver() {
        // The selection extra chooses the event kind: true moves the highlight and false records a
        // finished upload. A missing or non-Image image extra makes the cast throw, and the outer
        // catch drops the event.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                try {
                    val isSelected = this.getBooleanExtra("selection", false)
                    val currentImage =
                        this.getSerializableExtra("image") as Image

                    Log.d(TAG, "onReceive: $isSelected")

                    if (isSelected) {
                        if (viewModel.sku?.skuId == currentImage.skuId) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                uploadAdapter?.listItems?.apply {
                                    find { it.isSelected }?.apply {

                                        val index=indexOf(this)
                                        if (index != -1) {
                                            this.isSelected = false
                                            uploadAdapter?.notifyItemChanged(index)
                                        }
                                    }

                                    try {
                                        get(currentImage.sequence - 1).apply {
                                            isSelected = true
                                            uploadAdapter?.notifyItemChanged(currentImage.sequence - 1)
                                        }

                                        // Brings the newly highlighted item on screen; this is
                                        // skipped if get threw.
                                        binding.rvImages.smoothScrollToPosition(currentImage.sequence - 1)
                                    } catch (ex: Exception) {}
                                }
                            }
                        }
                        else {
                            lifecycleScope.launch(Dispatchers.IO) {
                                val count = viewModel.totalRemainingUploadAbove()

                                lifecycleScope.launch(Dispatchers.Main) {
                                    count?.let {
                                        // Uses the same first-positive-count rule as
                                        // onImageSelected, but here it also reveals the progress
                                        // card and starts the counter text at 1 of the total.
                                        if(totalImages == -1 && count > 0) {
                                            totalImages = count
                                            binding.cvProgress.visibility = View.VISIBLE
                                            binding.tvTime.text = activity?.getString(R.string.other_images_pending_upload_time)
                                            binding.uploadProgress.max = totalImages

                                            binding.tvUploadingCount.text = "1/${totalImages} ${getString(R.string.images)}"
                                        }
                                    }

                                }
                            }
                        }
                    }
                    else {
                        if (viewModel.sku?.skuId == currentImage.skuId) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                uploadAdapter?.listItems?.apply {
                                    try {
                                        get(currentImage.sequence - 1).apply {
                                            isUploaded = true
                                            isMarkedDone = true
                                            isSelected = false
                                            uploadAdapter?.notifyItemChanged(currentImage.sequence - 1)

                                            // Completion is checked after each upload of this SKU,
                                            // so the last upload switches the screen to its
                                            // finished state.
                                            if(all {
                                                    it.isUploaded && it.isMarkedDone
                                            }) {
                                                onAllImagesUploaded()
                                            }
                                        }
                                    } catch (ex: Exception) {}
                                }

                            }
                        } else {
                            lifecycleScope.launch(Dispatchers.IO) {
                                val count = viewModel.totalRemainingUploadAbove()

                                lifecycleScope.launch(Dispatchers.Main) {
                                    count?.let {

                                        // Progress moves only once a total is known and the bar
                                        // itself is visible; for example, a total of 6 with a
                                        // count of 2 shows 4/6 Images.
                                        if (totalImages != -1 && binding.uploadProgress.visibility == View.VISIBLE) {
                                            binding.uploadProgress.progress =
                                                (totalImages) - count

                                            binding.tvUploadingCount.text = "${(totalImages) - count}/${totalImages} Images"
                                        }

                                        Log.d(TAG, "onImageSelected: current count ${count}")
                                        Log.d(
                                            TAG,
                                            "onImageSelected: progress ${totalImages - count}"
                                        )

                                    }
                                }
                            }
                        }
                    }



                } catch (ex: Exception) {}
            }
        }
    }

    /**
     * Unregisters the receiver added in onCreate; any exception here, such as requireContext
     * throwing after detach, is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(broadcastReceiver);
        } catch (ex: Exception) { }

    }
}
