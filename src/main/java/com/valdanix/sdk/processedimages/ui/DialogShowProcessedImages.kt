/*
 * Shows a full-screen, transparent dialog that pages horizontally through processed images passed
 * in its arguments, settling on one item per fling. The arguments give the list, the starting
 * position and whether items use before-and-after exterior rows or output-only rows. onViewCreated
 * builds the matching adapter and snap helper, and onResume sizes the window.
 */
package com.valdanix.sdk.processedimages.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogShowProcessedImagesBinding
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.shoot.repository.model.image.Image

class DialogShowProcessedImages : BaseDialogFragment<ProcessedViewModel, DialogShowProcessedImagesBinding>(),
    OnItemClickListener {
    val TAG = "DialogShowProcessedImages"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.ivCrossImages.setOnClickListener {
            dismiss()
        }

        // Without arguments the list is not set up at all. "imageList" must be present, because
        // its value is cast to a non-null list; a missing "position" gives 0 and a missing
        // "exterior_images" gives true.
        arguments?.let {
            val arrayListImages = it.getSerializable("imageList") as ArrayList<Image>
            val position = it.getInt("position")
            val exteriorImage = it.getBoolean("exterior_images",true)

            // Inside let the receiver is still the dialog, so this passes the dialog itself as the
            // click listener to either adapter.
            fun getAdapter(): GenericAdapter<Any> {
               return if(exteriorImage){
                    ProcessedExteriorImagesAdapter(arrayListImages,this)
                } else{
                    ProcessedImageAdapter(arrayListImages,this)
                }

            }

            binding.rv.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
                adapter = getAdapter()
            }

            // Runs after the adapter is set so the target exists; for example, position 3 brings
            // the fourth image into view.
            binding.rv.smoothScrollToPosition(position)

            // Limits each fling to settling on a visible item instead of scrolling freely.
            val snapHelperOneByOne = SnapHelperOneByOne()
            snapHelperOneByOne.attachToRecyclerView(binding.rv)

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, when the dialog window exists, so the dialog stays full-screen
        // with a transparent background.
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogShowProcessedImagesBinding.inflate(inflater, container, false)


    override fun getViewModel() = ProcessedViewModel::class.java

    override fun onItemClick(view: View, position: Int, data: Any?) {

    }


}
