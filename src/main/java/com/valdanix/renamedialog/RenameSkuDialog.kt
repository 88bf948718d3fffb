/*
 * A bottom sheet that shows the SKU held in HomeViewModel's selectedSkuForRename and offers three
 * actions: close, open or rename. Open routes by the SKU's status. Busy states show a wait toast.
 * Finished SKUs either start a reshoot through the Spyne SDK or launch ProcessedImageActivity with
 * the SKU's details. Unrecognised states open DraftSkuDialog. Rename logs an analytics event and
 * hands over to RenameDialog. As the SDK's SkuListener, the dialog goes home when a shoot
 * completes. A coroutine started at construction loads the language text that reshoots pass to the
 * SDK.
 */
package com.valdanix.renamedialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.FragmentSkuRenamePopupBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.gotoHome
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.projectoutput.ui.ProcessedImageActivity
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.LanguageConfig
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.shootapp.data.AppShootLocalRepository
import com.valdanix.skus.ui.dialog.DraftSkuDialog
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.launch

class RenameSkuDialog : BaseBottomSheetDialog<HomeViewModel,FragmentSkuRenamePopupBinding>(),
    Spyne.SkuListener {

    override fun getViewModel() = HomeViewModel::class.java

    private val appDatabase = SpyneAppDatabase.getInstance(BaseApplication.context)
    private val appDatabaseSdk = AppDatabase.getInstance(BaseApplication.context)
    /**
     * Repository over both Room databases; in this dialog it is used only to read language data.
     */
    private val localRepository = AppShootLocalRepository(
        appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(),
        appDatabase.categoryDataDao(),
        appDatabase.shootRating(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao()
    )
    /**
     * Filled by languageDataJob with the language data for the saved language code (default "en").
     * It stays empty until that coroutine finishes. If no record is found, it becomes the text
     * "null" because the safe call yields null before toString.
     */
    var responseAsString = ""

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSkuRenamePopupBinding {
        return FragmentSkuRenamePopupBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        // Button labels come from the projectsTab screen strings looked up at runtime.
        binding.renameBtn.setText(LanguageDataParsingApp.getValueForAppScreenKey("projectOptionRename", "projectsTab"))
        binding.openBtn.setText(LanguageDataParsingApp.getValueForAppScreenKey("projectOptionOpen", "projectsTab"))
        binding.tvSkuName.setText(viewModel.selectedSkuForRename?.skuName)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.openBtn.setOnClickListener {
            // Routing runs before the sheet is dismissed; with no selected SKU the button only
            // closes the sheet.
            viewModel.selectedSkuForRename?.let { it1 -> checkStatusAndProceed(it1) }
            dismiss()
        }
        binding.renameBtn.setOnClickListener {
            requireContext().captureEvent(
                Events.vin_rename_clicked,
                hashMapOf<String, Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.PROJECTS_TAB)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.PROJECT)
                }
            )

            // This sheet is dismissed first, and RenameDialog is shown on the activity's fragment
            // manager rather than this sheet's. Setting isCancelable to false keeps it from
            // closing on back press or an outside tap.
            dismiss()
            RenameDialog().apply {
                isCancelable = false
                show(this@RenameSkuDialog.requireActivity().supportFragmentManager, "RenameDialog")
            }
        }

    }

    private fun checkStatusAndProceed(item: Sku) {

        // The status is lowercased before matching. For example, "In Progress" becomes "in
        // progress" and shows the wait toast.
        when (item.status.lowercase(Locale.getDefault())) {

            "ongoing", "in progress" -> {
                Toast.makeText(context, LanguageDataParsingApp.getValueForAppScreenKey("ThisvehicleisbeingprocessedPleasewaitText", "projectsTab"), Toast.LENGTH_SHORT).show()
            }

            "done", "Done", "completed" -> {
                // QC handling applies only to Catalog products when the IS_QC_CHECK flag is on. A
                // qcStatus of in_progress shows the wait toast, reshoot starts an SDK reshoot, and
                // any other combination opens the processed output.
                if (item.qcStatus.equals("in_progress") && item.productType.equals("Catalog") && Utilities.getBool(
                        requireContext(),
                        AppConstants.IS_QC_CHECK
                    )
                ) {
                    Toast.makeText(context, LanguageDataParsingApp.getValueForAppScreenKey("ThisvehicleisbeingprocessedPleasewaitText", "projectsTab"), Toast.LENGTH_SHORT).show()
                }else if (item.qcStatus.equals("reshoot") && item.productType.equals("Catalog") && Utilities.getBool(
                        requireContext(),
                        AppConstants.IS_QC_CHECK)) {

                    // The reshoot image list is passed empty, and this dialog is given to the
                    // builder as its SkuListener.
                    val listImages: MutableList<String> = ArrayList()
                    Spyne.ShootBuilder(requireContext(), Utilities.getPref(requireContext(), AppConstants.USER_ID).toString(), this)
                        .spyneSkuId(item.skuId.toString())
                        .gyroMeter(Gyrometer.NON_RESTRICTIVE)
                        .gyroMeterVar(10)
                        .reshootImageList(listImages)
                        .classifier(Classifier.NON_RESTRICTIVE)
                        .syncProject(false)
                        .subcategoryId(item.subcategoryId!!)
                        .languageConfig(LanguageConfig(Utilities.getPref(BaseApplication.context, AppConstants.LANG_CODE, "en").toString(), responseAsString))
                        .apply {
                            // Team ID is attached as metadata only when that preference exists.
                            Utilities.getPreference(requireContext(), AppConstants.TEAM_ID)?.let {
                                metaData(it)
                            }
                        }.build().reshoot()
                } else {
                    // The SKU ID is saved to preferences as well as sent in the intent extras
                    // below.
                    context?.let { Utilities.savePrefrence(it, AppConstants.SKU_ID, item.skuId) }
                    val intent = Intent(getContext(), ProcessedImageActivity::class.java).also {
                        // Stored as true only when productType is exactly "360", and as false for
                        // every other type.
                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.VIDEO_IMAGES,
                            item.productType == "360"
                        )
                        it.putExtra(AppConstants.PROJECT_ID, item.projectId)
                        it.putExtra(AppConstants.SKU_ID, item.skuId)
                        it.putExtra(AppConstants.SKU_UUID, item.uuid)
                        it.putExtra(AppConstants.SKU_NAME, item.skuName)
                        it.putExtra(AppConstants.CATEGORY_ID, item.categoryId)
                        it.putExtra(AppConstants.CATEGORY_NAME, item.categoryName)
                        it.putExtra(AppConstants.SUB_CAT_ID, item.subcategoryId)
                        // initialFrames must be non-null and Serializable, or this cast throws and
                        // the activity is not started.
                        it.putExtra(AppConstants.EXTERIOR_ANGLES, item.initialFrames as Serializable)
                        // Sent as text, so a null value arrives as "null".
                        it.putExtra(AppConstants.FROM_VIDEO, item.videoPresent.toString())
                        it.putExtra(AppConstants.VIDEO_URL_360, item.videoUrl)
                        it.putExtra("is_paid", item.isPaid)
                        it.putExtra(
                            AppConstants.SHOOT_TYPE,
                            item.shootType
                        )
                        // IMAGE_TYPE reuses the category name.
                        it.putExtra(AppConstants.IMAGE_TYPE, item.categoryName)
                        it.putExtra(AppConstants.IS_360, item.isThreeSixty)
                        it.putExtra(AppConstants.PRODUCT_TYPE, item.productType)
                        it.putExtra(AppConstants.SHOOT_OWNER_EMAIL, item.email_id)
                        it.putExtra(AppConstants.SHOOT_TEAM_NAME, item.team_name)
                    }
                    // Started from the fragment's context; the click handler dismisses the sheet
                    // after this returns.
                    requireContext().startActivity(intent)
                }

            }

            "failed" -> {
                // A failed SKU only dismisses the sheet.
                dismiss()
            }

            "yet to start" -> {
                Toast.makeText(context, LanguageDataParsingApp.getValueForAppScreenKey("ThisvehicleisbeingprocessedPleasewaitText", "projectsTab"), Toast.LENGTH_SHORT).show()
            }

            else -> {
                // Any status not matched above opens DraftSkuDialog. The SKU ID is taken from the
                // view model's selection, which is the same SKU the open button passed in.
                val bundle = Bundle()
                bundle.putString(AppConstants.SKU_ID, viewModel.selectedSkuForRename?.skuId)
                val draftSkuDialog = DraftSkuDialog()
                draftSkuDialog.arguments = bundle
                // Nothing is shown if the fragment is already detached from its activity.
                activity?.let { draftSkuDialog.show(it.supportFragmentManager, draftSkuDialog.tag) }
            }
        }
    }

    /**
     * SKU creation needs no handling in this dialog.
     */
    override fun onSkuCreated(skuId: String) {
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgressChanges(skuId: String, percentage: Double) {
    }

    /**
     * After a shoot completes, the app returns to home using the application context, which does
     * not depend on this dialog still being shown.
     */
    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
        BaseApplication.context.gotoHome()
    }

    /**
     * A property initializer, so it launches when the dialog object is built. It is declared below
     * localRepository and responseAsString, so both are initialised before the coroutine uses
     * them. lifecycleScope cancels it when the fragment is destroyed.
     */
    val languageDataJob = lifecycleScope.launch {
        responseAsString = localRepository.getLanguageData(Utilities.getPref(BaseApplication.context, AppConstants.LANG_CODE, "en").toString())?.data.toString()
    }
}
