/*
 * Bottom-sheet dialog that asks the user to confirm a reshoot and, on confirmation, hands the
 * current SKU to the Spyne shoot SDK in replace mode. Labels come from LanguageDataParsingApp,
 * while the view model supplies the SKU id, the SKU record and the product type. A coroutine
 * started in onViewCreated loads the saved language's data into a local string, and the proceed
 * handler later passes that string to the SDK. The dialog registers itself as the SDK's
 * SkuListener, and its completion callback sends the user home.
 */
package com.valdanix.projectoutput.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.databinding.AddReshootDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.gotoHome
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.projectoutput.data.ProcessedViewModelApp
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.OutputPreview
import com.valdanix.sdk.sdk.ShootType
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.LanguageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddReshootDialog : BaseBottomSheetDialog<ProcessedViewModelApp, AddReshootDialogBinding>(),
    Spyne.SkuListener {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    )= AddReshootDialogBinding.inflate(inflater,container,false)

    override fun getViewModel() = ProcessedViewModelApp::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        //set string here
        binding.btnReplace.text = LanguageDataParsingApp.getValueForCommonAppKey("ProceedText")
        binding.btnCancel.text = LanguageDataParsingApp.getValueForAppScreenKey("ReshootCancel","reshootImageDialog")
        binding.tvSubHeading.text = LanguageDataParsingApp.getValueForAppScreenKey("ReshootSubTitleApp","reshootImageDialog")
        binding.tvHeading.text = LanguageDataParsingApp.getValueForAppScreenKey("ReshootTitleApp","reshootImageDialog")



        // Holds the loaded language data as text; the coroutine below overwrites it, and the
        // proceed handler reads whatever value it holds at the time of the tap.
        var responseAsString = ""
        lifecycleScope.launch {
            val data = viewModel.localRepository.getLanguageData(Utilities.getPref(BaseApplication.context, AppConstants.LANG_CODE,"en").toString())
            responseAsString = data?.data.toString()
        }

        // Back presses and outside taps do not close the sheet; only the close, cancel and proceed
        // paths dismiss it.
        isCancelable = false
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnReplace.setOnClickListener {
            lifecycleScope.launch {
                // The database read runs on the IO dispatcher; when skuId is null the block
                // returns null early, so the tap does nothing.
                val sku = withContext(Dispatchers.IO){
                    viewModel.getSku(viewModel.skuId ?: return@withContext null)
                }

                // With no SKU found, the dialog stays open and no shoot starts.
                if(sku != null) {
                    Log.d("sku_image_count", sku.imagesCount.toString())

                    // The builder takes this dialog as listener and the SKU's initial frames. A
                    // shootType of exactly "upload_flow" selects UPLOAD and any other value
                    // selects SHOOT. The environment is TESTING only when BASE_URL equals the beta
                    // address, and addReplace(true) marks the shoot as a replacement.
                    val spyne = Spyne.ShootBuilder(
                        requireContext(),
                        Utilities.getPref(context, AppConstants.USER_ID).toString(),
                        this@AddReshootDialog,
                        sku.initialFrames!!
                    )
                        .uniqueShootId(sku.skuName.toString())
                        .spyneSkuId(sku.uuid)
                        .shootType(
                            if (sku.shootType == "upload_flow")
                            ShootType.UPLOAD else ShootType.SHOOT
                        )
                        .classifier(Classifier.RESTRICTIVE)
                        .gyroMeter(Gyrometer.RESTRICTIVE)
                        .environment(
                            if (AppConstants.BASE_URL == "https://beta-api.shootsdk.example/")
                                "TESTING" else "PRODUCTION"
                        )
                        .syncProject(false)
                        .outputPreview(OutputPreview.OFF)
                        .subcategoryId(sku.subcategoryId.toString())
                        .languageConfig(LanguageConfig(Utilities.getPref(BaseApplication.context, AppConstants.LANG_CODE,"en").toString(),responseAsString))
                        .addReplace(true)

                    // The team id is attached as metadata only when that preference is present.
                    Utilities.getPreference(requireContext(),AppConstants.TEAM_ID)?.let {
                        spyne.metaData(it)
                    }

                    spyne.build().apply {
                        // A product type of "360" or "360 Spin" starts the 360 video flow;
                        // anything else starts the normal shoot.
                        if(viewModel.productType == "360" || viewModel.productType == "360 Spin") {
                            startVideoThreeSixty()
                        }
                        else {
                            start()
                        }
                    }


                    // Once the SDK has started, the sheet closes and the host activity finishes
                    // too.
                    dismiss()
                    requireActivity().finish()
                }
            }

        }
    }

    override fun onSkuCreated(skuId: String) {
        TODO("Not yet implemented")
    }

    /**
     * Uses the application context, since this dialog and its activity are closed right after the
     * shoot starts.
     */
    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
        gotoHome(BaseApplication.context)
    }

    override fun onProgressChanges(skuId: String, percentage: Double) {
        TODO("Not yet implemented")
    }

}
