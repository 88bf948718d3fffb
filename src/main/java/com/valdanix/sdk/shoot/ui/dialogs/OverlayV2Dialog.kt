/*
 * Shows a full-screen, non-cancelable picker of shoot overlays grouped into section tabs, backed
 * by the shared ShootViewModel. On creation it marks overlays, interiors and misc items as clicked
 * when the view model's shoot list has a shot with a matching overlay id. It then builds tabs from
 * a local list of section copies and fills a four-column grid with the selected section's items.
 * Item taps return through onItemClick, which either opens ReclickDialog for captured items or
 * stores the selection in the view model, marks the section through switchSection and dismisses.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.databinding.DialogOverlayV2Binding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.adapters.OverlaySectionAdapter
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.CatalogShootType
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.shoot.data.model.ShootSection
import com.valdanix.sdk.shoot.data.model.Subcategory

class OverlayV2Dialog : BaseDialogFragment<ShootViewModel, DialogOverlayV2Binding>(),
    OnItemClickListener {
    /**
     * Replaced by a new instance on every setOverlayData call rather than updated in place.
     */
    internal var overlaySectionAdapter: OverlaySectionAdapter? = null

    /**
     * Filled in onViewCreated with copy() of each view model section; tab clicks set isSelected on
     * these entries, while switchSection sets it on the view model's own list.
     */
    private var overLayTabList: ArrayList<ShootSection>? = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps do not close the dialog; only dismissBtn, an item selection
        // or the view model's dismiss flag do.
        isCancelable = false
        setLocale(requireContext())
        listeners()
        // Runs before setOverlayData below, so the clicked flags and image paths are already set
        // when the grid first binds.
        loadOverlayData()


        Utilities.disconnectFromWifi()
        Utilities.saveBool(requireContext(), AppConstants.IS_RICOH_CAMERA_CONNECTED, false)

        // If shootSections has no value, this becomes null and the block below is skipped, leaving
        // no tabs, an empty grid and no dismiss observer.
        overLayTabList = viewModel.shootSections.value?.map { it.copy() }?.toCollection(arrayListOf())

        // Nothing is rendered unless some section is selected; "Interior" and "Misc" map to their
        // own lists, and any other name, "Exterior" included, falls back to overlays.
        overLayTabList?.firstOrNull { it.isSelected }?.let { selectedTab ->

            val overlayList = when (selectedTab.name) {
                "Interior" -> viewModel.interiorList
                "Misc" -> viewModel.miscList
                else -> viewModel.overlays
            }

            showOverlayTabList()
            setOverlayData(overlayList)

            // The flag is reset to false after dismissing so that a later observer, to which
            // LiveData replays the latest value, does not dismiss at once; a pending
            // dismissedSectionType is applied first and then cleared.
            viewModel.dismissOverlayDialog.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.dismissedSectionType?.let { section ->
                        switchSection(section)
                    }
                    viewModel.dismissedSectionType = null
                    this@OverlayV2Dialog.dismiss()
                    viewModel.dismissOverlayDialog.value = false
                }
            }

        }
        Log.d("check_New_Overlay", "checking log")
    }

    private fun loadOverlayData() {
        // With a null or empty shoot list no item is marked, and items without a matching shot are
        // never unmarked.
        if (!viewModel.shootList.value.isNullOrEmpty()) {
            viewModel.overlays.forEach { overlay ->
                val clickedShot =
                    viewModel.shootList.value?.firstOrNull { it.overlayId == overlay.id }
                // Only the first matching shot is used, and imagePath is filled only when null, so
                // an existing path wins; e.g. overlay id 7 and a shot with overlayId 7 set
                // imageClicked to true.
                if (clickedShot != null) {
                    overlay.imageClicked = true
                    if (overlay.imagePath == null) {
                        overlay.imagePath = clickedShot.capturedImage
                    }
                }
            }
            // Interior and misc items are matched on overlayId, whereas overlays above are matched
            // on id.
            viewModel.interiorList.forEach { interior ->
                val clickedShot =
                    viewModel.shootList.value?.firstOrNull {
                        it.overlayId == interior.overlayId
                    }
                if (clickedShot != null) {
                    interior.imageClicked = true
                    if (interior.imagePath == null) {
                        interior.imagePath = clickedShot.capturedImage
                    }
                }
            }
            viewModel.miscList.forEach { misc ->
                val clickedShot =
                    viewModel.shootList.value?.firstOrNull {
                        it.overlayId == misc.overlayId
                    }
                if (clickedShot != null) {
                    misc.imageClicked = true
                    if (misc.imagePath == null) {
                        misc.imagePath = clickedShot.capturedImage
                    }
                }
            }
        }
    }

    private fun showOverlayTabList() {
        // All tab views are rebuilt from scratch; a tab click calls this again so every highlight
        // is redrawn from isSelected.
        binding.llOverlaysTabContainer.removeAllViews()

        overLayTabList?.forEach { tabItem ->
            val tabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_overlay_tab, null)
            val tabContainer = tabView as ConstraintLayout
            val tvOverlaySectionTab = tabContainer.findViewById<TextView>(R.id.tvTabName)
            val selectedView = tabContainer.findViewById<View>(R.id.selectedView)

            // "Exterior" and "Interior" get their own labels; every other section name gets the
            // misc label.
            when (tabItem.name) {
                "Exterior" -> {
                    tvOverlaySectionTab.text = LanguageDataParsing
                        .getValueForAppScreenKey("imagesTypeExterior", "shootScreen")
                }

                "Interior" -> {
                    tvOverlaySectionTab.text = LanguageDataParsing
                        .getValueForAppScreenKey("imagesTypeInterior", "shootScreen")
                }

                else -> {
                    tvOverlaySectionTab.text = LanguageDataParsing
                        .getValueForAppScreenKey("imagesTypeMisc", "shootScreen")
                }
            }

            binding.llOverlaysTabContainer.addView(tabContainer)

            updateTabUI(tabItem, tvOverlaySectionTab, selectedView)

            // Only the label text is clickable. Selection changes here touch overLayTabList alone,
            // never the view model's sections.
            tvOverlaySectionTab.setOnClickListener {
                android.util.Log.d("OverlayTabClick", "Tab clicked: ${tabItem.shootType}")
                overLayTabList?.forEach {
                    it.isSelected = false
                }
                tabItem.isSelected = true
                android.util.Log.d("OverlayTabClick", "Selected tab: ${tabItem.shootType}")
                android.util.Log.d("OverlayTabClick", "Selected tab: ${tabItem.isSelected}")



                val overlayList = when (tabItem.name) {
                    "Interior" -> viewModel.interiorList
                    "Misc" -> viewModel.miscList
                    else -> viewModel.overlays
                }
                // The grid is refilled before the tabs are rebuilt, so the new selection is
                // already set when updateTabUI runs.
                setOverlayData(overlayList)
                showOverlayTabList()
            }
        }
    }

    /**
     * Selected tabs get white text and a visible marker; the rest get white_60, and INVISIBLE
     * keeps the marker's space so tab widths do not shift.
     */
    private fun updateTabUI(tabItem: ShootSection, tvOverlaySectionTab: TextView, selectedView: View) {
        if (tabItem.isSelected) {
            tvOverlaySectionTab.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            selectedView.visibility = View.VISIBLE
        } else {
            tvOverlaySectionTab.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white_60)
            )
            selectedView.visibility = View.INVISIBLE
        }
    }

    /**
     * Takes List<Any> because the sections hold three item types (overlays, Interior and
     * Miscellaneous); onItemClick sorts them out by type.
     */
    private fun setOverlayData(overlayList: List<Any>) {
        overlaySectionAdapter = OverlaySectionAdapter(
            true,
            overlayList,
            this
        )

        binding.rvOverlays.apply {
            layoutManager = GridLayoutManager(
                requireContext(),
                4,
                GridLayoutManager.VERTICAL,
                false
            )
            adapter = overlaySectionAdapter
        }
    }

    private fun listeners() {
        binding.dismissBtn.setOnClickListener {
            this@OverlayV2Dialog.dismiss()
        }
    }

    override fun getViewModelClass(): Class<ShootViewModel> {
        return ShootViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOverlayV2Binding {
        return DialogOverlayV2Binding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
            // Window setup runs on every resume: full size, the fullscreen flag, a hidden status
            // bar through the deprecated systemUiVisibility, and a black background.
            val dialog = this.dialog
            if (dialog != null) {
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dialog.window?.apply {
                    @Suppress("DEPRECATION")
                    setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                }

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            }

    }

    private fun showReclickDialog(
        overlayId: Int,
        position: Int,
        imageType: String,
    ) {
        // ReclickDialog gets the id, adapter position and image type under "overlay_id",
        // "position" and "image_type"; this dialog stays open behind it.
        val bundle = Bundle()
        bundle.putInt("overlay_id", overlayId)
        bundle.putInt("position", position)
        bundle.putString("image_type", imageType)

        val reclickDialog = ReclickDialog()
        reclickDialog.arguments = bundle
        // Shown on the activity's fragment manager rather than this fragment's child manager.
        reclickDialog.show(
            requireActivity().supportFragmentManager, "ReclickDialog"
        )
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        // Taps on items of any other type do nothing.
        if (data is Subcategory.Overlay) {
            // The analytics event is sent only for Subcategory.Overlay taps.
            captureEvent(
                requireContext(), Events.overlay_angle_selected, hashMapOf<String, Any>(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
                )
            )

            if (data.imageClicked) {
                showReclickDialog(
                    data.id,
                    position,
                    if (data.type != "Misc") data.type else "Focus Shoot"
                )
            } else {
                switchSection("Exterior")
                // Re-choosing the overlay already selected calls enableCameraButton instead of
                // assigning it again.
                if (viewModel.selectedOverlay.value != data) {
                    viewModel.selectedOverlay.value = data
                } else {
                    viewModel.enableCameraButton()
                }
                this@OverlayV2Dialog.dismiss()
            }

        } else if (data is Interior) {
            // 360 entries open no camera: with an sku id the 360 flow is triggered and the dialog
            // closes; without one only the toast flag is set and the dialog stays open.
            if (data.display_name == AppConstants.INTERIOR360
                || data.display_name == AppConstants.ADD_INTERIOR360
            ) {
                viewModel.sku?.skuId?.let {
                    viewModel.trigger360IntDialog.value = true
                    this.dismiss()
                } ?: kotlin.run {
                    viewModel.showToastFor360Int.value = true
                }
            } else {
                // The section changes before the imageClicked check, so it also changes on the
                // reclick path.
                viewModel.changeShootSection(CatalogShootType.INTERIOR)

                if (data.imageClicked) {
                    showReclickDialog(data.overlayId, position, "Interior")
                } else {
                    switchSection("Interior")
                    if (viewModel.selectedInterior.value != data) {
                        viewModel.selectedInterior.value = data
                    } else {
                        viewModel.enableCameraButton()
                    }
                    this@OverlayV2Dialog.dismiss()
                }
            }
        } else if (data is Miscellaneous) {
            viewModel.changeShootSection(CatalogShootType.MISCELLANOUS)

            // Position 0 always selects the item and enables the camera, whatever imageClicked is,
            // so it never leads to ReclickDialog.
            if (position == 0) {
                viewModel.selectedMisc.value = data
                viewModel.enableCameraButton()
                switchSection("Misc")
                this@OverlayV2Dialog.dismiss()
            } else {
                if (data.imageClicked) {
                    showReclickDialog(data.overlayId, position, "Focus Shoot")
                } else {
                    switchSection("Misc")
                    if (viewModel.selectedMisc.value != data) {
                        viewModel.selectedMisc.value = data
                    } else {
                        viewModel.enableCameraButton()
                    }
                    this@OverlayV2Dialog.dismiss()
                }
            }
        }
    }

    private fun switchSection(type: String) {
        // Edits the view model's sections, not overLayTabList; if no section has the mapped name,
        // every section ends up unselected.
        viewModel.shootSections.value?.forEach { it.isSelected = false }

        // Any type other than "Exterior" or "Interior" maps to "Misc"; e.g. "Focus Shoot" selects
        // the "Misc" section.
        val sectionName = when (type) {
            "Exterior" -> "Exterior"
            "Interior" -> "Interior"
            else -> "Misc"
        }

        viewModel.shootSections.value?.find { it.name == sectionName }?.isSelected = true
    }
}
