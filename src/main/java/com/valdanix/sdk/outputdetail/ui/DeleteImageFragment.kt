/*
 * Shows the current SKU's images from the shared OutputDetailViewModel, grouped into "Interior"
 * and "Focus Shoot" tabs, lets the user select some, and deletes the selected images on the
 * server. Whenever skuImageList emits, makeFilteredList rebuilds three lists from copies of its
 * items and rebuilds the grid adapter. Item clicks toggle isSelected on those Image objects, which
 * all three lists share. The delete button sends the selected ids and observes deleteImagesRes. On
 * success it hides the images in the database on an IO coroutine and then reloads the SKU's image
 * list, which feeds back into the same rebuild path.
 */
package com.valdanix.sdk.outputdetail.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.databinding.FragmentDeleteImageBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.outputdetail.adapter.DeleteImageAdapter
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel
import com.valdanix.sdk.outputdetail.model.DeleteImagesBody
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteImageFragment : BaseFragment<OutputDetailViewModel, FragmentDeleteImageBinding>(),
    OnItemClickListener {


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeleteImageBinding = FragmentDeleteImageBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<OutputDetailViewModel> = OutputDetailViewModel::class.java

    private var deleteImageAdapter: DeleteImageAdapter? = null
    /**
     * Log tag used by every Log.d call in this class.
     */
    private var TAG = "DeleteImageFragment"
    /**
     * Holds the key of the last tab passed to tabSelection; unknown keys fall back to "All".
     */
    var selectedCategoryTab: String = "All"

    /**
     * Field reused on every delete click: cleared, refilled with the selected imageIds as strings,
     * then handed to both the request body and the result observer.
     */
    var deleteImageList: ArrayList<String> = ArrayList()
    /**
     * All Interior images followed by all Focus Shoot images. interiorList and miscList hold the
     * same Image instances, so a selection made in any tab is also visible here.
     */
    var sortedList: ArrayList<Image> = ArrayList()
    var interiorList : ArrayList<Image> = ArrayList()
    var miscList : ArrayList<Image> = ArrayList()

    val layoutManager = GridLayoutManager(activity?.applicationContext, 2, GridLayoutManager.VERTICAL, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())

        // The switch's starting state comes from the global AppConstants.SWITCH_VALUE, which the
        // switch listener below writes back.
        binding.switchEdited.isChecked = AppConstants.SWITCH_VALUE == 1

        if (viewModel.skuImageList.value != null) {
            Log.d(TAG, "observeSkuImageListDeleteViewModel:" + viewModel.skuImageList.value?.find { it.isSelected } + " ")
            // Works on copy() results of each item, so toggling isSelected here never touches the
            // view model's own Image objects.
            makeFilteredList(viewModel.skuImageList.value!!.map { it.copy() })
        }

        //Observe single Sku ImageList
        observeSkuImageList()

        listners()


    }

    private fun observeSkuImageList() {
        viewModel.skuImageList.observe(viewLifecycleOwner) { skuImgList ->
            if (skuImgList != null) {
                Log.d(TAG, "observeSkuImageListDelete:" + skuImgList.find { it.isSelected } + " ")
                makeFilteredList(skuImgList.map { it.copy() })

            }

        }
    }

    /**
     * Rebuilds the category lists from scratch and rebuilds the adapter. Only images whose
     * image_category is exactly "Interior" or "Focus Shoot" are kept; any other category is
     * dropped.
     */
    private fun makeFilteredList(
        skuImgList: List<Image>
    ) {

        sortedList.clear()
        interiorList.clear()
        miscList.clear()

        // Two separate passes fix the order within sortedList: every Interior image comes before
        // every Focus Shoot image, whatever the input order was. A tab's text turns black only if
        // at least one image of that category exists.
        skuImgList.forEach {
            if (it.image_category == "Interior") {
                binding.tvInterior.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedList.add(it)
                interiorList.add(it)
            }
        }

        skuImgList.forEach {
            if (it.image_category == "Focus Shoot") {
                binding.tvMiscellaneous.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedList.add(it)
                miscList.add(it)
            }
        }

        // With nothing left to show, for example after the last image is deleted and the list
        // reloads, the fragment navigates back. updateUi and setAdapter still run afterward.
        if (sortedList.size == 0) {
            activity?.onBackPressed()
        }

        updateUi()

        setAdapter(layoutManager)
    }

    private fun updateUi() {
        binding.tvSkuName.text = viewModel.currentUploadingSku?.skuName

        // Counts selections across sortedList, not just the visible tab. For example, 3 Interior
        // and 2 Focus Shoot images with 2 selected gives "2 of 5 Selected".
        binding.tvTitle.text =
            "${sortedList.filter { it.isSelected }.size} of ${sortedList.size} Selected"
    }


    private fun setAdapter(layoutManager: GridLayoutManager) {
        // A fresh adapter always starts on sortedList with the "All" tab highlighted, so any
        // earlier tab choice is reset on each rebuild.
        deleteImageAdapter = DeleteImageAdapter(sortedList, this)
        Log.d(TAG, "setAdaptersortedList:" + sortedList + " ")
        if (sortedList.isNotEmpty()) {
            tabSelection("All")
            binding.rvImages.adapter = deleteImageAdapter

        }
    }


    private fun listners() {

        binding.tvInterior.setOnClickListener {
            // Each tab swaps the adapter's listItems to a list holding the same Image objects.
            // Taps on an empty category are ignored.
            if (interiorList.size > 0) {
                tabSelection("Interior")
                deleteImageAdapter?.listItems = interiorList
                deleteImageAdapter?.notifyDataSetChanged()
            }
        }

        binding.tvMiscellaneous.setOnClickListener {
            if (miscList.size > 0) {
                tabSelection("Focus Shoot")
                deleteImageAdapter?.listItems = miscList
                deleteImageAdapter?.notifyDataSetChanged()
            }
        }

        binding.tvAll.setOnClickListener {
            if (sortedList.size > 0) {
                tabSelection("All")
                deleteImageAdapter?.listItems = sortedList
                deleteImageAdapter?.notifyDataSetChanged()
            }
        }



        /*edited and raw switch*/
        binding.switchEdited.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppConstants.SWITCH_VALUE = 1
                // Both branches store the new value globally and replace the adapter with one
                // built over a snapshot (toList) of whatever list is currently shown. The snapshot
                // holds the same Image references, so selections survive the swap.
                deleteImageAdapter = deleteImageAdapter?.listItems?.let { DeleteImageAdapter(it.toList(),
                    this
                ) }
                binding.rvImages.apply {
                    layoutManager
                    adapter = deleteImageAdapter
                }

            } else {
                AppConstants.SWITCH_VALUE = 0
                deleteImageAdapter = deleteImageAdapter?.listItems?.let { DeleteImageAdapter(it.toList(),
                    this
                ) }
                binding.rvImages.apply {
                    layoutManager
                    adapter = deleteImageAdapter
                }
            }
        }

        binding.btnDelete.setOnClickListener {

            deleteImageList.clear()
            // Selection is read from sortedList, so images selected in any tab are deleted, not
            // only the ones in the visible tab.
            deleteImageList.addAll(sortedList.filterIndexed { index, image ->
                image.isSelected
            }.map {
                it.imageId.toString()
            })
            if (deleteImageList.size > 0) {
                deleteImages(DeleteImagesBody(list_of_ids = deleteImageList))
                // Observation starts after the request is sent. observeDeleteImages ignores the
                // value that was already stored, so a result from an earlier delete is not treated
                // as this one.
                observeDeleteImages(deleteImageList)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please Select Image For Delete!!",
                    Toast.LENGTH_SHORT
                ).show()
            }


        }


        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun deleteImages(deleteImagesBody: DeleteImagesBody) {
        Utilities.showProgressDialog(requireContext())
        viewModel.deleteImagesOnServer(deleteImagesBody)

    }

    private fun observeDeleteImages(deleteImageList: List<String>) {

        val eventData = hashMapOf<String, Any?>()
        // LiveData hands its current value to a new observer straight away. Remembering it and
        // skipping an identical reference stops the previous delete's result from firing again.
        // Removing earlier observers first keeps repeated clicks from stacking handlers.
        val previousResponse = viewModel.deleteImagesRes.value
        viewModel.deleteImagesRes.removeObservers(viewLifecycleOwner)
        viewModel.deleteImagesRes.observe(viewLifecycleOwner, { response ->
            if (response === previousResponse) return@observe
            when (response) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    captureEvent(
                        requireContext(),
                        "IMAGES_DELETED",
                        eventData.apply {
                            put("list_of_ids", deleteImageList)
                            put("sku_id", viewModel.currentUploadingSku?.skuId)
                            put("response", response.value.message)
                        })
                    // The database update runs off the main thread. The reload and the view update
                    // are then posted back to Main because they touch LiveData and views.
                    lifecycleScope.launch(Dispatchers.IO) {

                        hideImagesInDB(deleteImageList)

                        lifecycleScope.launch(Dispatchers.Main) {

                            viewModel.currentUploadingSku?.skuId?.let {
                                // Reloading the list makes skuImageList emit again, which reruns
                                // makeFilteredList through the observer and removes the deleted
                                // images from the grid.
                                viewModel.getSkuImageList(
                                    it
                                )
                            }

                            binding.tvSkuName.text = viewModel.currentUploadingSku?.skuName

                        }
                    }
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    captureEvent(
                        requireContext(),
                        "DELETE_IMAGE_FAIL",
                        eventData.apply {
                            put("response", response)
                            put("list_of_ids", deleteImageList)
                            put("sku_id", viewModel.currentUploadingSku?.skuId)
                            put("throwable", response.throwable)
                        })
                }
                is Resource.Loading -> {
                }
            }
        })

    }

    /**
     * Called on an IO coroutine here. The SKU's frame total is reduced by the number of ids sent,
     * for example 4 for four deleted images, and only when a current SKU id exists.
     */
    internal fun hideImagesInDB(listOfImageIds: List<String>) {
        viewModel.hideImageInDB(listOfImageIds)
        viewModel.currentUploadingSku?.skuId?.let {
            Log.d(TAG, "hideImagesInDBSku:" + it + " " + listOfImageIds.size + " ")
            viewModel.updateSkuTotalFrameAfterDelete(
                it, listOfImageIds.size
            )
        }

    }

    /**
     * Sets the selected background on exactly one of the three tab views and the unselected
     * background on the other two.
     */
    private fun tabSelection(type: String) {
        when (type) {

            "Interior" -> {
                selectedCategoryTab = "Interior"

                binding.tvInterior.setBackgroundResource(R.drawable.bg_selected_category)
                binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvAll.setBackgroundResource(R.drawable.bg_unselected_category)
            }


            "Focus Shoot" -> {
                selectedCategoryTab = "Focus Shoot"

                binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvAll.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_selected_category)
            }

            else -> {
                selectedCategoryTab = "All"

                binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvAll.setBackgroundResource(R.drawable.bg_selected_category)
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is Image) {
            // The clicked item is matched back to sortedList by uuid. Normally both references
            // point to the same object, so the title count stays in step with the grid.
            val image = sortedList.find { it.uuid == data.uuid }
            if (image != null && image.isSelected) {
                image.isSelected = false
                data.isSelected = false
            } else {
                // If no sortedList entry has that uuid, only the clicked item is marked selected,
                // and neither the title count nor the delete button picks it up.
                image?.isSelected = true
                data.isSelected = true
            }
            binding.tvTitle.text =
                "${sortedList.filter { it.isSelected }.size} of ${sortedList.size} Selected"
            // The position is relative to the adapter's current listItems, which may be a single
            // category tab rather than sortedList.
            deleteImageAdapter?.notifyItemChanged(position)
        }
    }
}
