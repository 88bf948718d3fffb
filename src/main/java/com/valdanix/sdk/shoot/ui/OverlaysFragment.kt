/*
 * Draws the shoot's controls over the camera and keeps ShootViewModel's current-shot fields in
 * step with what is on screen. Observers on the selected exterior overlay, interior shot and misc
 * shot write that shot's id, angle, name, thumbnail, type and list index into the view model, then
 * show its name and outline image. loadOverlays fills viewModel.overlays once a subcategory is
 * known, and only after that does it ask the view model for the interior and misc lists and the
 * shots-left count. At start a coroutine runs the user-configuration loader, reads the category's
 * frame counts into frameList and may replace defaultFrames. The angle-count button needs a
 * non-empty frameList.
 */
package com.valdanix.sdk.shoot.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.databinding.FragmentOverlaysV2Binding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.ui.dialogs.EndShootConfirmationDialog
import com.valdanix.sdk.shoot.ui.dialogs.InteriorHintDialog
import com.valdanix.sdk.shoot.ui.dialogs.MiscShotsDialog
import com.valdanix.sdk.shoot.ui.dialogs.OverlayV2Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The shoot's overlay layer over the camera: the angle to shoot and its overlay, the last picture,
 * the angle grid, the end-of-shoot button and the background, number plate and angle-count
 * configuration overlays.
 */
class OverlaysFragment : BaseFragment<ShootViewModel, FragmentOverlaysV2Binding>() {

    /**
     * Angle counts read from the stored category's shoot_experience.frames array; stays empty
     * until the coroutine in onViewCreated fills it, and while empty a tap on the angle count does
     * nothing.
     */
    var frameList = ArrayList<Int>()
    /**
     * Set to viewModel.defaultFrames just before the angle-count overlay opens.
     */
    var currentFrame = 0
    /**
     * Read once UserShootConfigLoader(this).load() returns; when non-null, its frames replace the
     * view model's default frame count.
     */
    var userShootConfig: ShootConfiguration? = null
    /**
     * Returns the fragment's layoutInflater, which is passed to the overlay binding inflaters and
     * the view model.
     */
    val inflater: LayoutInflater get() = layoutInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the foreign SKU id held by the SDK holder when the view model has no SKU
        // name.
        binding.tvSkuName.text = viewModel.sku?.skuName ?: com.valdanix.sdk.sdk.SdkHolder.spyne?.foreignSkuId
        // Shows defaultFrames until exteriorAngles has a value.
        binding.txtNoOfAngles.text = (viewModel.exteriorAngles.value ?: viewModel.defaultFrames).toString()
        binding.ivBackBtn.setOnClickListener { requireActivity().onBackPressed() }
        binding.ivEndShoot.setOnClickListener {
            EndShootConfirmationDialog().show(requireActivity().supportFragmentManager, "EndShootConfirmationDialog")
        }
        binding.llOverlays.setOnClickListener {
            OverlayV2Dialog().show(requireActivity().supportFragmentManager, "OverlayV2Dialog")
        }
        binding.ivBackgroundSelection.setOnClickListener {
            // The three configuration overlays differ only in the vertical factor applied to the
            // anchor's screen y, their tag and their inflate and bind helpers.
            showConfigOverlay(it, 0.28, "change_background_overlay", BackgroundOverlayInflater(this), BackgroundOverlayBinder(this))
        }
        binding.ivNumberPlateSelection.setOnClickListener {
            showConfigOverlay(it, 0.72, "change_number_plate_overlay", NumberPlateOverlayInflater(inflater), NumberPlateOverlayBinder(this))
        }
        binding.txtNoOfAngles.setOnClickListener {
            if (frameList.isEmpty()) return@setOnClickListener
            currentFrame = viewModel.defaultFrames
            showConfigOverlay(it, 0.8, "change_number_of_angles_overlay", AngleOverlayInflater(inflater), AngleOverlayBinder(this))
        }
        binding.flMain.viewTreeObserver.addOnGlobalLayoutListener(PreviewDimensionsListener(binding.flMain, this))

        // All three selection observers ignore null values, so clearing a selection leaves the
        // last shot on screen.
        viewModel.selectedOverlay.observe(viewLifecycleOwner) { it?.let { showOverlay(it) } }
        viewModel.selectedInterior.observe(viewLifecycleOwner) {
            // indexOf gives -1 when the shot is not in interiorList, and that -1 becomes
            // currentShoot.
            it?.let { showShot(it.overlayId, "Interior", it.display_name, it.display_thumbnail, viewModel.interiorList.indexOf(it)) }
        }
        viewModel.selectedMisc.observe(viewLifecycleOwner) {
            it?.let { showShot(it.overlayId, "Focus Shoot", it.display_name, it.display_thumbnail, viewModel.miscList.indexOf(it)) }
        }
        // The hints between the sections: each shows once, and its buttons start the section or skip it.
        viewModel.startInteriorShoot.observe(viewLifecycleOwner) { if (it && !viewModel.interiorDialogShowed) showHint(InteriorHintDialog()) }
        viewModel.showMiscShots.observe(viewLifecycleOwner) { if (it && !viewModel.miscDialogShowed) showHint(MiscShotsDialog()) }
        viewModel.hideOverlay.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the overlay's space in the layout while hiding it.
            binding.imgOverlay.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.shootData.observe(viewLifecycleOwner) {
            Glide.with(this).load(it.capturedImage).into(binding.ivThumbnail)
        }
        // The overlays load once the subcategory is known: picked here, or given by the host.
        viewModel.subCategory.observe(viewLifecycleOwner) { loadOverlays() }
        // When the subcategory is already known from the view model, the SKU or the intent,
        // overlays load at once instead of waiting for subCategory to emit.
        if (viewModel.sentSubcategory != null || viewModel.sku?.subcategoryId != null
            || requireActivity().intent.getStringExtra(AppConstants.SUB_CAT_ID) != null) loadOverlays()

        lifecycleScope.launch {
            UserShootConfigLoader(this@OverlaysFragment).load()
            val data = withContext(Dispatchers.IO) { viewModel.localRepository.getCategory()?.data }
            // Missing category data parses as "{}", which has no shoot_experience, so frameList
            // stays empty; each frames entry must be an integer string, because toInt throws on
            // anything else.
            JSONObject(data ?: "{}").optJSONObject("shoot_experience")?.optJSONArray("frames")?.let {
                for (i in 0 until it.length()) frameList.add(it.optString(i).toInt())
            }
            // Runs after frameList is filled, so the user's saved frame count wins over the view
            // model's default.
            userShootConfig?.let { viewModel.defaultFrames = it.frames }
        }
    }

    private fun loadOverlays() {
        // Overlays already loaded: no second request.
        if (viewModel.overlays.isNotEmpty()) return
        lifecycleScope.launch {
            val res = viewModel.getOverlays()
            // Checked again after the suspending call, so when two loads overlap only the first
            // result is kept.
            if (res is Resource.Success && viewModel.overlays.isEmpty()) {
                viewModel.overlays = res.value.data.map {
                    Subcategory.Overlay(it.id, it.angle_name, it.display_name, it.display_thumbnail, it.frame_angle, it.type, it.angles, it.mandatory, it.prod_cat_id)
                }
                // Runs only after overlays is set, because these steps follow the overlay list.
                viewModel.loadInteriorAndMisc()
                viewModel.showShotsLeft()
            }
        }
    }

    /** The overlay to shoot next: its name and outline, and what the captured picture is for. */
    private fun showOverlay(overlay: Subcategory.Overlay) {
        viewModel.overlayId = overlay.id
        viewModel.frameAngle = overlay.frameAngle
        viewModel.displayName = overlay.display_name
        viewModel.displayThumbanil = overlay.displayThumbnail
        viewModel.overlay = overlay.displayThumbnail
        viewModel.selectedImageType = overlay.type
        // Position in viewModel.overlays; -1 if the overlay is not in that list.
        viewModel.currentShoot = viewModel.overlays.indexOf(overlay)
        // Uses the localized name for the overlayExterior screen, or the raw display name when no
        // translation is found.
        binding.tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(overlay.display_name, "overlayExterior")
            ?: overlay.display_name
        Glide.with(this).load(overlay.displayThumbnail).into(binding.imgOverlay)
    }

    /** An interior or misc shot to take: no angle, its name and thumbnail. */
    private fun showShot(id: Int, type: String, name: String?, thumbnail: String?, index: Int) {
        viewModel.overlayId = id
        // Interior and misc shots have no frame angle, so a value left by an exterior overlay is
        // cleared.
        viewModel.frameAngle = null
        viewModel.displayName = name
        viewModel.displayThumbanil = thumbnail
        viewModel.overlay = thumbnail
        viewModel.selectedImageType = type
        viewModel.currentShoot = index
        binding.tvAngleName.text = name
        Glide.with(this).load(thumbnail).into(binding.imgOverlay)
    }

    /**
     * Adds the hint on top of the activity's flCamerFragment container; callers first check the
     * view model's shown flags.
     */
    private fun showHint(hint: androidx.fragment.app.Fragment) =
        requireActivity().supportFragmentManager.beginTransaction().add(R.id.flCamerFragment, hint).commit()

    /**
     * Anchor position example: a view at screen (100, 500) with yFactor 0.28 gives x = 140.0 and y
     * = 140.0; the tag is passed with viewModel.overlayTags so the view model can show or hide
     * that overlay by tag.
     */
    private fun <T : androidx.viewbinding.ViewBinding> showConfigOverlay(
        anchor: View, yFactor: Double, tag: String, bindingInflater: (LayoutInflater) -> T, setup: (T) -> Unit
    ) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        viewModel.showHideConfigOverlay(
            requireActivity(), inflater, bindingInflater, location[0] * 1.4, location[1] * yFactor,
            tag, viewModel.overlayTags, setup
        )
    }

    internal fun enableDisableOverlays(value: Boolean) {
        // Turns the three configuration triggers on or off together.
        binding.ivBackgroundSelection.isClickable = value
        binding.ivNumberPlateSelection.isClickable = value
        binding.txtNoOfAngles.isClickable = value
    }

    /** Shows the pinch-zoom tooltip once, after the configuration hint was seen. */
    internal fun checkZoomHint() {
        // The flag is saved before the tooltip is shown, so it appears only while the stored flag
        // is false.
        if (!Utilities.getBool(requireContext(), AppConstants.ZOOM_HINT_CATALOG, false)) {
            Utilities.saveBool(requireContext(), AppConstants.ZOOM_HINT_CATALOG, true)
            binding.txtZoomTooltip.text = LanguageDataParsing.getValueForAppScreenKey("zoomHint", "catalogConfigScreen")
            binding.flZoomTooltip.visibility = View.VISIBLE
        }
    }

    suspend fun saveShootConfiguration(config: ShootConfiguration?) {
        ShootConfigurationSaver(this, config).save()
    }

    internal fun goToConfigurationScreen() {
        // Every overlay tracked in overlayTags is hidden before the configuration screen opens.
        viewModel.hideAllDynamicOverlays(requireActivity(), viewModel.overlayTags)
        startActivity(Intent(requireContext(), ShootConfigurationActivity::class.java))
    }

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOverlaysV2Binding.inflate(inflater, container, false)
}
