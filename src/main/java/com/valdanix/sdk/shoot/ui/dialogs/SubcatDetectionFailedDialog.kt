/*
 * Shows a full-screen, non-cancelable dialog where the user picks a vehicle subcategory by hand
 * after automatic detection failed. On view creation it fills its labels with localized strings
 * and asks the view model to fetch subcategories using the stored auth key and Spyne.categoryId.
 * It fills a horizontal list once the observed list arrives. Tapping an item stores it in
 * selectedSubcategory and enables Confirm. Confirm copies the choice into SdkHolder.spyne, the
 * view model and its sku, flags removeSubcategoryFragment and dismisses.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.DialogSubcatDetectionBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.ui.adapter.SubcategoryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubcatDetectionFailedDialog : BaseDialogFragment<ShootViewModel, DialogSubcatDetectionBinding>() {

    private lateinit var adapter: SubcategoryAdapter
    /**
     * Stays null until a list item of type Subcategory is tapped; while null, Confirm is disabled,
     * and setSubcategoryData falls back to viewModel.subCategory.
     */
    var selectedSubcategory: Subcategory? = null

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogSubcatDetectionBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this set, back presses and outside touches do not close the dialog; Cancel instead
        // forwards a back press to the host activity.
        this.setCancelable(false)

        // Runs before the string lookups below.
        requireContext().setLocale()

        binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey(
            "OverlayDetectionFailed",
            "subcategoryDetectionFailureDialog"
        ).toString()
        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey(
            "ChooseVehicleManually",
            "subcategoryDetectionFailureDialog"
        ).toString()
        binding.tvVehicleType.text = LanguageDataParsing.getValueForAppScreenKey(
            "VehicleType",
            "subcategoryDetectionFailureDialog"
        ).toString()
        binding.btnConfirm.text = LanguageDataParsing.getValueForAppScreenKey(
            "Confirm",
            "videoValidationPlayer"
        ).toString()
        binding.btnCancel.text = LanguageDataParsing.getValueForAppScreenKey(
            "Cancel",
            "VideoCameraFlowscreen"
        ).toString()

        // The fetch starts before observing; LiveData still hands over a value that is already set
        // when observation begins, so an early result is not lost.
        getSubcategories()

        viewModel.getSubcategoriesList().observe(viewLifecycleOwner) {
            // Null emissions are skipped; each non-null list builds a fresh adapter and replaces
            // the old one.
            if (it != null) {
                setupSubcategoryData(subcategoryList = it)
            }
        }

        binding.btnCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnConfirm.setOnClickListener {
            selectedSubcategory?.let {
                // The subcategory id is written only when an item was chosen and spyne is
                // non-null; otherwise the existing id stays.
                SdkHolder.spyne?.subcategoryId = it.prodSubCatId
            }

            SdkHolder.spyne?.let {
                // The exterior angles come from spyne here, and setSubcategoryData then copies
                // them into the sku's initial and total frames.
                viewModel.getExteriorAngles().value = it.angles
            }

            // The IO part only records sentSubcategory; the UI updates, including the sku write
            // and the removeSubcategoryFragment signal, are switched back to the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                selectedSubcategory?.let {
                    viewModel.sentSubcategory = it.prodSubCatId
                }
                withContext(Dispatchers.Main) {
                    setSubcategoryData()

                    Utilities.hideProgressDialog()
                    viewModel.removeSubcategoryFragment.value = true
                }
            }
            dismiss()
        }
        // Sets the initial Confirm state; both enabled look and isClickable are toggled together,
        // as in the item click handler.
        if (selectedSubcategory == null) {
            binding.tvSelection.text = ""
            enable(binding.btnConfirm, false)
            binding.btnConfirm.isClickable = false
        } else {
            // The label joins two lookups: the subcategory name looked up under "vehicleType", a
            // space, then the "Selected" string; for a subcategory named Sedan it reads "<Sedan
            // lookup> <Selected lookup>".
            binding.tvSelection.text = "${LanguageDataParsing.getValueForAppScreenKey(
                selectedSubcategory?.subCatName.toString(),
                "vehicleType"
            )} ${LanguageDataParsing.getValueForAppScreenKey(
                "Selected",
                "subcategoryDetectionFailureDialog"
            )}"
            enable(binding.btnConfirm, true)
            binding.btnConfirm.isClickable = true
        }
    }

    private fun setupSubcategoryData(subcategoryList: List<Subcategory>) {
        // Each call builds a new adapter from the given list, so any earlier adapter and its click
        // handler are dropped.
        adapter = SubcategoryAdapter(
            list = subcategoryList,
            onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int, data: Any?) {
                    // Payloads that are not a Subcategory are ignored, leaving the current
                    // selection and button state as they were.
                    if (data is Subcategory) {
                        selectedSubcategory = data
                        binding.tvSelection.text =
                            "${LanguageDataParsing.getValueForAppScreenKey(
                                selectedSubcategory?.subCatName.toString(),
                                "vehicleType"
                            )} ${LanguageDataParsing.getValueForAppScreenKey(
                                "Selected"
                                ,"subcategoryDetectionFailureDialog"
                            )}"
                        enable(binding.btnConfirm, true)
                        binding.btnConfirm.isClickable = true
                    }
                }
            })
        // Items scroll horizontally, not in reverse order.
        binding.rvSubcatType.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSubcatType.adapter = adapter
    }

    private fun getSubcategories() {
        viewModel.getSubCategories(
            Utilities.getPreference(requireContext(), AppConstants.AUTH_KEY).toString(),
            Spyne.categoryId.toString()
        )
    }

    /**
     * Window sizing is reapplied on every resume, so the dialog keeps filling the screen, with
     * flags and system UI set to full screen over a black background.
     */
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * This reads selectedSubcategory first, then viewModel.subCategory. Initial and total frames both
     * take the exterior angle value. It does nothing when sku is null.
     */
    fun setSubcategoryData() {
        viewModel.sku?.apply {
            // Example: with no selection and viewModel.subCategory holding an item, name and id
            // come from that item; if both are null, both fields are set to null.
            subcategoryName = selectedSubcategory?.subCatName ?: viewModel.subCategory.value?.subCatName
            subcategoryId = selectedSubcategory?.prodSubCatId ?: viewModel.subCategory.value?.prodSubCatId
            initialFrames = viewModel.getExteriorAngles().value
            totalFrames = viewModel.getExteriorAngles().value
        }
    }
}
