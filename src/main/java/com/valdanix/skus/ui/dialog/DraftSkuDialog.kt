/*
 * The dialog reads a SKU id from its arguments and has HomeViewModel load that SKU on the IO
 * dispatcher. It then fills the card from selectedDraftSku on the main thread. Start shoot stays
 * disabled until the card is filled, so resumeDraft always gets a SKU. The dialog is also the
 * SDK's SkuListener, and only shoot completion does anything.
 */
package com.valdanix.skus.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseDialogFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.DraftSkuDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.convertToLocalTime
import com.valdanix.needs.utils.gotoHome
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A project that was left as a draft, found locally by the SKU_ID argument. "Start shoot" hands it
 * to the SDK with project sync on, so the SDK finds the draft and resumes it.
 */
class DraftSkuDialog : BaseDialogFragment<HomeViewModel, DraftSkuDialogBinding>(), Spyne.SkuListener {

    override fun getViewModel() = HomeViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DraftSkuDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        // The button stays disabled until showSku runs, so a tap before loading ends cannot start
        // a shoot.
        binding.btnStartShoot.isEnabled = false

        // Without an id there is nothing to load, so the dialog closes before any work is
        // launched.
        val skuId = arguments?.getString(AppConstants.SKU_ID) ?: return dismiss()
        lifecycleScope.launch {
            // getSku runs off the main thread. selectedDraftSku is read after it returns, back on
            // the main thread where views can be set, and a null closes the dialog.
            withContext(Dispatchers.IO) { viewModel.getSku(skuId) }
            viewModel.selectedDraftSku?.let { showSku(it) } ?: dismiss()
        }
    }

    private fun showSku(sku: Sku) {
        binding.apply {
            tvSource.text = LanguageDataParsingApp.getValueForAppScreenKey("sourceText", "projectsTab")
            tvImages.text = LanguageDataParsingApp.getValueForAppScreenKey("imagesText", "projectsTab")
            tvDateTitle.text = LanguageDataParsingApp.getValueForAppScreenKey("dateText", "projectsTab")
            tvProject.text = sku.skuName
            // The leading space separates each value from its title label.
            tvDate.text = " ${sku.createdOn.convertToLocalTime()}"
            tvSourceName.text = " ${sku.source}"
            tvImageCount.text = " ${sku.imagesCount}"
            tvShootType.text = sku.productType
            tvStatus.text = sku.status
            Glide.with(root).load(sku.thumbnail).placeholder(R.mipmap.defaults).into(ivImage)

            btnStartShoot.isEnabled = true
            btnStartShoot.setOnClickListener { resumeDraft(sku) }
        }
    }

    private fun resumeDraft(sku: Sku) {
        // The shoot is keyed by the SKU's name, id and subcategory. Classifier and gyrometer
        // checks are non-restrictive, and the team id is attached as metadata only when the
        // TEAM_ID preference exists.
        val builder = Spyne.ShootBuilder(
            requireContext(),
            Utilities.getPref(requireContext(), AppConstants.USER_ID).toString(),
            this
        )
            .uniqueShootId(sku.skuName.toString())
            .spyneSkuId(sku.skuId.toString())
            .subcategoryId(sku.subcategoryId.toString())
            .classifier(Classifier.NON_RESTRICTIVE)
            .gyroMeter(Gyrometer.NON_RESTRICTIVE)
            .syncProject(true)
            .apply { Utilities.getPreference(requireContext(), AppConstants.TEAM_ID)?.let { metaData(it) } }
            .build()

        // A 360 SKU resumes through the video shoot and any other SKU through the image shoot. The
        // dialog closes straight after either.
        if (sku.isThreeSixty) builder.startVideoThreeSixty() else builder.start()
        dismiss()
    }

    override fun onSkuCreated(skuId: String) {}

    override fun onProgressChanges(skuId: String, percentage: Double) {}

    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
        // resumeDraft dismissed the dialog when the shoot started, so the application context is
        // used to go home.
        gotoHome(BaseApplication.context)
    }
}
