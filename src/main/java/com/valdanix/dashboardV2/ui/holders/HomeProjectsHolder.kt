/*
 * Binds one project (SKU) row of the home project list to its views and handles taps on the row,
 * its reshoot button and its overflow menu. The status shown, its colour, icon and background come
 * from the SKU's status, upload state and QC status, and the same status later decides what a tap
 * does. A tap may show a toast, start a reshoot through the SDK shoot builder, open
 * ProcessedImageActivity with the project's extras, or pass the SKU to the OnItemClickListener. At
 * construction, each holder starts a background coroutine that loads the current language data
 * into responseAsString, and the reshoot path reads that value later.
 */
package com.valdanix.dashboardV2.ui.holders

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboardV2.ui.model.ReshootModel
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.convertToLocalTime
import com.valdanix.needs.utils.loadSmartly
import com.valdanix.needs.utils.setLocale
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.projectoutput.ui.ProcessedImageActivity
import com.valdanix.renamedialog.RenameSkuItems
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.LanguageConfig
import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.shootapp.data.AppShootLocalRepository

import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * RecyclerView holder for a single project row; create it through getInstance and call bind for
 * each position shown.
 */
class HomeProjectsHolder(val context: Context, val view: View,
                         var listener: OnItemClickListener,
                         var skuListener: Spyne.SkuListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Views are looked up once per holder, and each `!!` makes construction throw if the inflated
     * layout lacks that id.
     */
    private val ivImage: ImageView = itemView.findViewById<ImageView>(R.id.ivImage)!!
    private val tvProject: TextView = itemView.findViewById<TextView>(R.id.tvProject)!!
    private val tvDate: TextView = itemView.findViewById<TextView>(R.id.tvDate)!!
    private val ivStatus: ImageView = itemView.findViewById<ImageView>(R.id.ivStatus)!!
    private val ivShootType: ImageView = itemView.findViewById<ImageView>(R.id.ivShootType)!!
    private val tvStatus: TextView = itemView.findViewById<TextView>(R.id.tvStatus)!!
    private val clBackground: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clProject)!!
    private val llOngoing: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llOngoing)!!

    private val llProductType: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llProductType)!!
    private val tvSource: TextView = itemView.findViewById<TextView>(R.id.tvSourceName)!!
    private val tvImageCount: TextView = itemView.findViewById<TextView>(R.id.tvImageCount)!!
    private val tvShootType: TextView = itemView.findViewById<TextView>(R.id.tvShootType)!!
    private val uploadProgressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.uploadProgressBar)!!
    private val verticalMenuBtn: ImageView = itemView.findViewById<ImageView>(R.id.verticalMenuBtn)!!
    private val btnProjectReshoot = itemView.findViewById<Button>(R.id.btnProjectReshoot)!!
    private val tvSourceTitle = itemView.findViewById<TextView>(R.id.tvSource)!!
    private val tvImageTitle = itemView.findViewById<TextView>(R.id.tvImages)!!
    private val tvDateTitle = itemView.findViewById<TextView>(R.id.tvDateTitle)!!
    private val teamInfoTitle = itemView.findViewById<TextView>(R.id.teamInfoTitle)!!
    private val teamInfoData = itemView.findViewById<TextView>(R.id.teamInfoData)!!
    private val spacer = itemView.findViewById<Space>(R.id.spacerView)!!
    private val clUser = itemView.findViewById<ConstraintLayout>(R.id.clUser)!!
    /**
     * Each holder opens both database instances and builds its own repository; the shown code
     * reads the repository only inside languageDataJob.
     */
    private val appDatabase = SpyneAppDatabase.getInstance(BaseApplication.context)
    private val appDatabaseSdk = AppDatabase.getInstance(BaseApplication.context)
    private val localRepository = AppShootLocalRepository(
        appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(),
        appDatabase.categoryDataDao(),
        appDatabase.shootRating(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao()
    )

    /**
     * Holds the raw language data text that checkStatusAndProceed passes into LanguageConfig when
     * it starts a reshoot.
     */
    var responseAsString: String = ""

    // Loads the stored language data for the current language code, used later for reshoots
    val languageDataJob = GlobalScope.launch {
        // The language code comes from the LANG_CODE preference and falls back to "en" when none
        // is saved.
        var languageCodeDaoModel = localRepository.getLanguageData(
            Utilities.getPref(BaseApplication.context, AppConstants.LANG_CODE, "en").toString()
        )
        // Because of the safe call before toString, a missing row or null data produces the text
        // "null" rather than an empty string.
        responseAsString = languageCodeDaoModel?.data.toString()
    }

    /**
     * Read once when the holder is built, so checkStatusAndProceed uses this cached value, while
     * the click handlers and showProjectStatus read the preference again each time.
     */
    val isQcCheck =
        Utilities.getBool(
            itemView.context,
            AppConstants.IS_QC_CHECK
        )

    /**
     * A null SKU changes no view, so a recycled row keeps whatever the previous binding left on
     * it.
     */
    fun bind(sku: Sku?) {
        Log.d("Holder", sku?.projectId.toString())
        sku?.let {
            showData(it)
        }

    }

    /**
     * Fills every view of the row from the SKU, then sets the three click listeners; it runs on
     * every bind, so each view it touches is set again rather than assumed to be in its default
     * state.
     */
    private fun showData(sku: Sku) {
        val sourceHashMap =
            hashMapOf("API" to "api", "App" to "app", "Virtual Studio" to "virtualStudio")

        // Column labels are localized strings looked up by key under the "projectsTab" screen.
        tvSourceTitle.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "sourceText",
            "projectsTab")
        tvImageTitle.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "imagesText",
            "projectsTab")
        tvDateTitle.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "dateText",
            "projectsTab")

        // The role preference is lowercased before comparison, so "User" and "USER" also hide the
        // team block.
        val currentRole =
            Utilities.getPreference(BaseApplication.context, AppConstants.ROLE).toString()
                .lowercase()

        if (currentRole == "user") {
            clUser.visibility = View.GONE
            spacer.visibility = View.GONE
        } else {
            clUser.visibility = View.VISIBLE
            spacer.visibility = View.VISIBLE

            teamInfoTitle.text =
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "teamUserTitle",
                    "projectsTab"
                )

            // Shows the team and owner as "team_name/email_id", for example "Sales/owner email".
            teamInfoData.text = "${sku.team_name}/${sku.email_id}"
        }

        context.setLocale()

        tvProject.text = sku.skuName
        tvDate.text = " ${sku.createdOn.convertToLocalTime()}"
            // The raw source value is used as the lookup key in "sourceTypeDropdownOptions", so
            // each source string needs a matching key there.
            tvSource.text = " ${LanguageDataParsingApp.getValueForAppScreenKey(sku.source.toString(), "sourceTypeDropdownOptions")}"
            tvImageCount.text = " ${sku.imagesCount}";
            tvShootType.text = sku.productType

            // Both views are made visible again before the when, because an earlier binding of
            // this recycled row may have hidden them.
            ivShootType.visibility = View.VISIBLE
            llProductType.visibility = View.VISIBLE
            // "360", "Upload" and "Catalog" each get their own icon, "Inspection" keeps the type
            // text but hides the icon, and any other type hides the whole product type block.
            when (sku.productType) {
                "360" -> {
                    ivShootType.setImageResource(R.drawable.ic_video)
                }

                "Inspection" -> {
                    ivShootType.visibility = View.GONE
                }

                "Upload" -> {
                    ivShootType.setImageResource(R.drawable.ic_upload_app)
                }

                "Catalog" -> {
                    ivShootType.setImageResource(R.drawable.ic_camera)
                    // Only "Catalog" replaces the raw product type text with a localized label.
                    tvShootType.text = LanguageDataParsingApp.getValueForAppScreenKey(
                        "Catalog",
                        "projectsTab")
                }

                else -> {
                    llProductType.setVisibility(View.GONE)
                }
            }

        try {
            // The old drawable is cleared first so a recycled row never shows the previous
            // project's thumbnail while the new one loads or when there is none.
            ivImage.setImageDrawable(null)
            // The status is shown in both branches; a thumbnail load is attempted only when
            // imagesCount is non-zero and thumbnail is not null.
            if (sku.imagesCount == 0) {
                showProjectStatus(sku)
            } else {
                showProjectStatus(sku)
                sku.thumbnail?.let{
                    loadSmartly(context,it,ivImage)  }
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so the click listeners below are still attached when
            // status display or image loading fails.
            e.printStackTrace()
        }


        clBackground.setOnClickListener{
            // The reshoot button is always disabled on a row tap, and the menu and row only when
            // the QC preference is on, so repeated taps within five seconds are ignored.
            btnProjectReshoot.isEnabled = false

            if (Utilities.getBool(itemView.context, AppConstants.IS_QC_CHECK)) {
                verticalMenuBtn.isEnabled = false
                clBackground.isEnabled = false
            }

            checkStatusAndProceed(sku, skuListener)

            // After 5000 ms on the main thread, all three views are enabled again, including ones
            // this tap did not disable.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    clBackground.isEnabled = true
                    btnProjectReshoot.isEnabled = true
                    verticalMenuBtn.isEnabled = true
                },
                5000
            )
        }

        // Passes a ReshootModel wrapping the SKU to the listener, so the listener can tell a
        // reshoot tap apart from a plain row tap.
        btnProjectReshoot.setOnClickListener{
            btnProjectReshoot.isEnabled = false

            if (Utilities.getBool(itemView.context, AppConstants.IS_QC_CHECK)) {
                verticalMenuBtn.isEnabled = false
                clBackground.isEnabled = false
            }

            // Uses the deprecated position property, while the row tap path in
            // checkStatusAndProceed uses adapterPosition.
            listener.onItemClick(
                itemView,
                position,
                ReshootModel(sku)
            )

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    btnProjectReshoot.isEnabled = true
                    clBackground.isEnabled = true
                    verticalMenuBtn.isEnabled = true
                },
                5000
            )
        }

        // The overflow menu passes RenameSkuItems with false and the SKU; this tap is not
        // throttled like the other two.
        verticalMenuBtn.setOnClickListener{
            listener.onItemClick(
                view,
                position,
                RenameSkuItems(false, sku)
            )
        }
    }

    /**
     * Sets the status label, colour, icon, background, progress bar and reshoot button visibility
     * from the SKU's status, upload state and, for QC-checked Catalog projects, its QC status.
     */
    private fun showProjectStatus(sku: Sku) {
        // Resets the progress bar and menu to their defaults first, since the "failed" branch
        // hides the menu and a recycled row may still show it.
        uploadProgressBar.visibility = View.GONE
        verticalMenuBtn.visibility = View.VISIBLE
        // The status is lowercased with the default locale before matching, so only lowercase
        // labels in the cases below can match.
        when (sku.status.lowercase(Locale.getDefault())) {
            "ongoing", "yet to start", "in progress","processing" -> {
                btnProjectReshoot.visibility = View.GONE
                // Within the active statuses, upload state picks the display: queued, uploading
                // with a percentage, or processing.
                when (sku.uploadState) {
                    UploadState.QUEUED -> {
                        uploadProgressBar.visibility = View.GONE
                        tvStatus.text =
                            LanguageDataParsingApp.getValueForAppScreenKey(
                                "uploadinQueueText",
                                "home")
                        ivStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_uploading
                            )
                        )
                        tvStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.uploading_project
                            )
                        )
                        llOngoing.setBackgroundResource(R.drawable.bg_uploading)
                    }

                    UploadState.UPLOADING -> {
                        uploadProgressBar.visibility = View.VISIBLE
                        // A null progress counts as 0; for example progress 42 fills the bar to 42
                        // and appends " 42%" to the uploading label.
                        uploadProgressBar.progress = sku.progress ?: 0
                        tvStatus.text = LanguageDataParsingApp.getValueForAppScreenKey(
                            "uploadingText",
                            "home")+" ${sku.progress ?: 0}%"
                        ivStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_uploading
                            )
                        )
                        tvStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.uploading_project
                            )
                        )
                        llOngoing.setBackgroundResource(R.drawable.bg_uploading)
                    }

                    else -> {
                        // A non-empty waitingTime replaces the processing label only once the
                        // upload state is UPLOADED.
                        tvStatus.text =
                            if (sku.uploadState == UploadState.UPLOADED && !sku.waitingTime.isNullOrEmpty())
                                sku.waitingTime
                            else LanguageDataParsingApp.getValueForAppScreenKey(
                                "prjtSumTabProcessing","home")

                        ivStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_ongoing_icon
                            )
                        )
                        tvStatus.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.ongoing_Project
                            )
                        )
                        llOngoing.setBackgroundResource(R.drawable.bg_ongoing)
                    }
                }
            }

            "completed", "Done", "done" -> {
                // The QC sub-states apply only to Catalog projects when the QC preference is on;
                // every other completed project takes the plain completed branch.
                if (sku.productType.equals("Catalog") && Utilities.getBool(
                        itemView.context,
                        AppConstants.IS_QC_CHECK
                    )
                ) {
                    // "qc_done" and "approved" both show as completed, "reshoot" shows the reshoot
                    // button, and any other QC status shows an under-review label.
                    when (sku.qcStatus.lowercase(Locale.getDefault())) {
                        "qc_done" -> {
                            btnProjectReshoot.visibility = View.GONE
                            tvStatus.text = LanguageDataParsingApp.getValueForGlobalKey(
                                "StatusInfoCompleted")
                            tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.credit_success
                                )
                            )
                            ivStatus.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_done_project
                                )
                            )
                            llOngoing.setBackgroundResource(R.drawable.bg_completed)
                        }

                        "approved" -> {
                            btnProjectReshoot.visibility = View.GONE
                            tvStatus.text = LanguageDataParsingApp.getValueForGlobalKey(
                                "StatusInfoCompleted")
                            tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.credit_success
                                )
                            )
                            ivStatus.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_done_project
                                )
                            )
                            llOngoing.setBackgroundResource(R.drawable.bg_completed)
                        }

                        "reshoot" -> {
                            // This is the only branch in the method that makes the reshoot button
                            // visible.
                            btnProjectReshoot.visibility = View.VISIBLE

                            tvStatus.text = LanguageDataParsingApp.getValueForAppScreenKey(
                                "qCRejected",
                                "home")
                            tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.ongoing_Project
                                )
                            )
                            llOngoing.setBackgroundResource(R.drawable.bg_ongoing)
                            ivStatus.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_failed)
                            )
                        }

                        else -> {
                            btnProjectReshoot.visibility = View.GONE
                            // The under-review label key is chosen by comparing the app_name
                            // string resource with a fixed name.
                            tvStatus.text =
                                if (context.getString(R.string.app_name) != "Lumora") LanguageDataParsingApp.getValueForAppScreenKey(
                                    "inunderReview", "home")
                                else LanguageDataParsingApp.getValueForAppScreenKey(
                                    "inSpyneLabs",
                                    "home")

                            tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.ongoing_Project
                                )
                            )
                            ivStatus.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_spyne_labs)
                            )
                            llOngoing.setBackgroundResource(R.drawable.bg_ongoing)
                        }
                    }
                } else {
                    // Completed projects outside the QC flow always show the completed label,
                    // colour and icon.
                    btnProjectReshoot.visibility = View.GONE
                    tvStatus.text = LanguageDataParsingApp.getValueForGlobalKey(
                        "StatusInfoCompleted")
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.credit_success
                        )
                    )
                    ivStatus.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_done_project)
                    )
                    llOngoing.setBackgroundResource(R.drawable.bg_completed)
                }
            }

            "failed" -> {
                // Failed projects also lose the overflow menu and the reshoot button.
                tvStatus.text = LanguageDataParsingApp.getValueForAppScreenKey(
                    "prjtSumTabFailed",
                    "home")
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.failed))
                ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_failed))
                llOngoing.setBackgroundResource(R.drawable.bg_failed)
                verticalMenuBtn.visibility = View.GONE
                btnProjectReshoot.visibility = View.GONE

            }

            else -> {
                // Any status not matched above is shown as an incomplete draft.
                btnProjectReshoot.visibility = View.GONE
                ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_draft_icon))
                tvStatus.text =  LanguageDataParsingApp.getValueForAppScreenKey(
                    "prjtSumTabIncomplete","home")
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.draft_text_colour))
                llOngoing.setBackgroundResource(R.drawable.bg_draft)
            }
        }

    }

    /**
     * Decides what a row tap does, using the same lowercased status as showProjectStatus.
     */
    private fun checkStatusAndProceed(sku: Sku, skuListener: Spyne.SkuListener) {
        when (sku.status.lowercase(Locale.getDefault())) {
            "completed", "Done", "done" -> {
                // A QC-checked Catalog project whose QC status is still "in_progress" only gets a
                // toast.
                if (sku.qcStatus.equals("in_progress") && sku.productType.equals("Catalog") && isQcCheck) {
                    Toast.makeText(
                        context,
                        LanguageDataParsingApp.getValueForAppScreenKey(
                            "ThisvehicleisbeingprocessedPleasewaitText","projectsTab"),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (sku.qcStatus.equals("reshoot") && sku.productType.equals("Catalog") && isQcCheck) {
                    // Starts a reshoot with an empty reshoot image list, non-restrictive gyrometer
                    // and classifier, a gyrometer value of 10 and no project sync;
                    // `subcategoryId!!` throws if the SKU has no subcategory.
                    Spyne.ShootBuilder(itemView.context, Utilities.getPref(itemView.context, AppConstants.USER_ID).toString(), skuListener)
                        .spyneSkuId(
                            sku.skuId.toString()
                        )
                        .gyroMeter(Gyrometer.NON_RESTRICTIVE)
                        .gyroMeterVar(10)
                        .reshootImageList(ArrayList<String>())
                        .classifier(Classifier.NON_RESTRICTIVE)
                        .syncProject(false)
                        .subcategoryId(sku.subcategoryId!!)
                        .languageConfig(LanguageConfig(Utilities.getPref(BaseApplication.context, AppConstants.LANG_CODE, "en").toString(), responseAsString))
                        .apply {
                            // The team id is attached as metadata only when a TEAM_ID preference
                            // exists.
                            Utilities.getPreference(itemView.context, AppConstants.TEAM_ID)?.let {
                                metaData(it)
                            }
                        }
                        .build().reshoot()
                } else {
                    // The SKU id is saved as a preference before the activity starts, so it is
                    // stored even before the intent extras are read.
                    Utilities.savePrefrence(context, AppConstants.SKU_ID, sku.skuId)

                        Intent(context, ProcessedImageActivity::class.java).also {
                            // VIDEO_IMAGES is saved as true only when the product type is exactly
                            // "360".
                            Utilities.saveBool(BaseApplication.context, AppConstants.VIDEO_IMAGES,
                                sku.productType.equals("360"))

                            it.putExtra(AppConstants.PROJECT_ID, sku.projectId)
                            it.putExtra(AppConstants.SKU_ID, sku.skuId)
                            it.putExtra(AppConstants.SKU_UUID,sku.uuid)
                            it.putExtra(AppConstants.SKU_NAME, sku.skuName)
                            it.putExtra(AppConstants.CATEGORY_ID, sku.categoryId)
                            it.putExtra(AppConstants.CATEGORY_NAME, sku.categoryName)
                            it.putExtra(AppConstants.SUB_CAT_ID, sku.subcategoryId)
                            // The `as Serializable` casts require initialFrames and processDataMap
                            // to be non-null Serializable values, otherwise building the intent
                            // throws.
                            it.putExtra(AppConstants.EXTERIOR_ANGLES, sku.initialFrames as Serializable)
                            it.putExtra(AppConstants.FROM_VIDEO, sku.videoPresent.toString())
                            it.putExtra(AppConstants.VIDEO_URL_360, sku.videoUrl)
                            it.putExtra("is_paid", sku.isPaid)
                            it.putExtra(AppConstants.SHOOT_TYPE, sku.shootType)
                            it.putExtra(AppConstants.IMAGE_TYPE, sku.categoryName)
                            it.putExtra(AppConstants.IS_360, sku.isThreeSixty)
                            it.putExtra(AppConstants.PRODUCT_TYPE, sku.productType)
                            it.putExtra(AppConstants.PROCESSDATAMAP, sku.processDataMap as Serializable)
                            it.putExtra(AppConstants.SHOOT_OWNER_EMAIL, sku.email_id)
                            it.putExtra(AppConstants.SHOOT_TEAM_NAME,sku.team_name)

                            context.startActivity(it)
                        }



                }
            }

            "ongoing", "yet to start", "in progress" -> {
                // Projects still being shot or processed only show a "please wait" toast, and
                // "failed" projects do nothing.
                Toast.makeText(
                    context,
                    LanguageDataParsingApp.getValueForAppScreenKey(
                        "ThisvehicleisbeingprocessedPleasewaitText","projectsTab"),
                    Toast.LENGTH_SHORT
                ).show()
            }

            "failed" -> return

            else -> {
                // Any other status, including drafts and "processing", is passed to the listener
                // as the plain SKU with the adapter position.
                listener.onItemClick(view, adapterPosition, sku)
            }
        }
    }


    companion object {

        /**
         * Inflates item_my_projects_home against the parent so its layout params apply, with
         * attachToRoot false because RecyclerView adds the row itself.
         */
        fun getInstance(context: Context, parent: ViewGroup, listener: OnItemClickListener, skuListener: Spyne.SkuListener): HomeProjectsHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_projects_home, parent, false)
            return HomeProjectsHolder(context, view, listener, skuListener)
        }
    }
}
