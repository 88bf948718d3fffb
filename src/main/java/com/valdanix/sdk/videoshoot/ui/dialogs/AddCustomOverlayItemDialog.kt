/*
 * Lets the user name a custom exterior-focus or interior overlay item and inserts it into the
 * lists held by the shared VideoHotspotViewModel. The is_exterior_focus argument, read in
 * onViewCreated, picks the mode. The mode sets the title and hint and decides which list Save
 * edits. Save builds the item, rebuilds the list with the new item near the front, deselects the
 * previous selection and publishes the new item through the view model before closing. Cancel
 * closes without touching the view model.
 */
package com.valdanix.sdk.videoshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogAddCustomInteriorItemBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.setLocale

class AddCustomOverlayItemDialog : BaseDialogFragment<VideoHotspotViewModel, DialogAddCustomInteriorItemBinding>() {



    // Flag for exterior mode
    var isExteriorFocus = false

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogAddCustomInteriorItemBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())
        binding.btnCancel.text = LanguageDataParsing.getValueForGlobalKey("cancelButton")
        binding.btnSave.text = LanguageDataParsing.getValueForGlobalKey("submitButton")
        // The dialog closes only through Cancel or a successful Save, not by back press or an
        // outside tap.
        isCancelable = false

        arguments?.let {
            isExteriorFocus = it.getBoolean("is_exterior_focus", false)
        }



        // Interior mode keeps the title and hint defined in the layout.
        if (isExteriorFocus) {
            binding.tvTittle.text = getString(R.string.custom_exterior_focus_title)
            binding.etNote.hint = getString(R.string.new_focus_exterior_shoot_name)
        } 
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            setLocale(requireContext())
            // Empty input shows an error on the field and leaves the dialog open, while text of
            // only spaces is accepted.
            if (!binding.etNote.text.isNullOrEmpty()){
                if (isExteriorFocus) {
                    // Ids start at 10001 plus the current list size: with 3 items, uuid is 10004 and
                    // overlayId and sequenceNumber are 3. If SdkHolder.spyne is null, prodSubCatId
                    // becomes the text "null".
                    val newExterior = ExteriorFocusShoot(
                        uuid = 10001 + viewModel.exteriorFocusList.size,
                        overlayId = viewModel.exteriorFocusList.size,
                        display_name = binding.etNote.text.toString(),
                        display_thumbnail = "",
                        prodCatId = AppConstants.CARS_CATEGORY_ID,
                        prodSubCatId = SdkHolder.spyne?.subcategoryId.toString(),
                        isSelected = true,
                        imageName = AppConstants.CUSTOM,
                        sequenceNumber = viewModel.exteriorFocusList.size
                    )

                    // The new list is filled in this order: whatever addCustomExteriorItem puts
                    // into it, then the new item, then the old list minus its first element. The
                    // old list must hold at least one item, or removeAt(0) throws
                    // IndexOutOfBoundsException.
                    val newList = ArrayList<ExteriorFocusShoot>()
                    viewModel.addCustomExteriorItem(newList)
                    newList.add(newExterior)
                    viewModel.exteriorFocusList.removeAt(0)
                    newList.addAll(viewModel.exteriorFocusList)
                    // The list reference itself is replaced here, while the interior branch
                    // refills its existing list in place.
                    viewModel.exteriorFocusList = newList
                    // Deselect the current selected item
                    val selectedItem = viewModel.exteriorFocusList.find { it.isSelected && it !== newExterior }
                    selectedItem?.isSelected = false

                    viewModel.selectedExteriorFocus.value = newExterior
                } else {
                    // Same pattern as the exterior branch: sequenceNumber takes the list size, and
                    // CUSTOM goes in imageName, while tagId stays empty.
                    val newInterior = Interior(
                        uuid = 10001 + viewModel.interiorList.size,
                        overlayId = viewModel.interiorList.size,
                        display_name = binding.etNote.text.toString(),
                        display_thumbnail = "",
                        prodCatId = AppConstants.CARS_CATEGORY_ID,
                        prodSubCatId = SdkHolder.spyne?.subcategoryId.toString(),
                        tagId = "",
                        isSelected = true,
                        imageName = AppConstants.CUSTOM,
                        sequenceNumber = viewModel.interiorList.size
                    )

                    val newList = ArrayList<Interior>()
                    viewModel.addCustomInteriorItem(newList)
                    newList.add(newInterior)
                    viewModel.interiorList.removeAt(0)
                    newList.addAll(viewModel.interiorList)
                    // Clearing must come after the copy into newList, otherwise the old items
                    // would be gone before they are appended.
                    viewModel.interiorList.clear()
                    viewModel.interiorList.addAll(newList)
                    // Deselect the current selected item
                    val selectedItem = viewModel.interiorList.find { it.isSelected && it !== newInterior }
                    selectedItem?.isSelected = false

                    // The hide flag is set before the new interior is published as the selection.
                    viewModel.hideInteriorDetails.value = true
                    viewModel.selectedInterior.value = newInterior
                }
                dismiss()
            }
            else{
                binding.etNote.error = getString(R.string.add_note_error)
            }
        }
    }

    /**
     * Widens the window to the screen width, keeps its height fitted to the content and clears the
     * window background so only the layout's own drawing shows.
     */
    override fun onResume() {
        super.onResume()

        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
