/*
 * Demo screen that reads shoot settings from form fields and hands them to Spyne.ShootBuilder to
 * start a photo shoot, a 360 video shoot or a reshoot. onCreate inflates the binding, applies the
 * stored backend URL, prefills fields and wires three buttons; each button handler validates its
 * inputs before building. Small private getters turn checkbox and radio states into SDK enums,
 * each with a fixed precedence. The activity passes itself as the SkuListener, so the SDK reports
 * a created SKU back through onSkuCreated, which shows it in tvSkuId.
 */
package com.valdanix.sdk.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.clevertap.android.sdk.CleverTapAPI
import com.valdanix.sdk.R
import com.valdanix.sdk.databinding.ActivityDemoBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.AddImage
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.Language
import com.valdanix.sdk.sdk.OutputPreview
import com.valdanix.sdk.sdk.ShootType
import com.valdanix.sdk.sdk.Spyne
import io.sentry.Sentry

class DemoActivity : AppCompatActivity(),Spyne.SkuListener {
    val TAG = "DemoActivity"
    /**
     * Set in onCreate before any listener is wired; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoBinding.inflate(layoutInflater)
        // Default night mode is process-wide, so this forces the light theme for every AppCompat
        // screen, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(binding.root)

        // Started directly, not through SplashActivity: the BASE_URL setting points the staging backend it picks.
        Utilities.getPreference(this, AppConstants.BASE_URL)?.takeIf { it.isNotEmpty() }?.let { AppConstants.SPYNE_BASE_URL_STAGING = it }

        // Sends a Sentry event every time the activity is created, including on rotation.
        Sentry.captureMessage("testing SDK setup")

        // The upload option is hidden for the CarDekho key
        val isUpload = Spyne.getApiKey() != AppConstants.CARDEKHO_API_KEY
        binding.cbUpload.visibility = if(isUpload) View.VISIBLE else View.GONE

        val context = this
        // The returned instance is discarded; the call is kept only so CleverTap's default
        // instance exists.
        CleverTapAPI.getDefaultInstance(applicationContext);
        Spyne.uploadPendingData(context)

        // The spinner's selected string is later passed unchanged as subcategoryId, so the entries
        // in R.array.subcategory_array are the actual ids sent.
        ArrayAdapter.createFromResource(
            context,
            R.array.subcategory_array,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner

            binding.spSubcategory.adapter = adapter
        }

        // Optional extra; when present it is shown at once and takes priority over etReshootSku in
        // the reshoot handler.
        val skuId = intent.getStringExtra("sku_id")

        // The stored user id is prefilled only when it is non-null and non-empty, so an empty
        // preference leaves whatever the layout holds.
        val userId = Utilities.getPreference(context, AppConstants.USER_ID)

        userId?.let {
            if (!it.isEmpty()) {
                binding.etUserId.setText(userId)
            }
        }

        skuId?.let {
            binding.tvSkuId.setText(skuId)
        }

        // Checks run in order and stop at the first failure, so only one field shows an error at a
        // time; with both user id and SKU empty, only etUserId is flagged.
        binding.btnStart.setOnClickListener {
            if (binding.etUserId.text.isNullOrEmpty()) {
                binding.etUserId.error = "Enter User Id"
                return@setOnClickListener
            }

            if (binding.etSku.text.isNullOrEmpty()) {
                binding.etSku.error = "Enter Sku Id"
                return@setOnClickListener
            }

            // The three numeric fields must hold whole numbers; otherwise the field shows an
            // error and the shoot is not started.
            val minNoOfUpload = readInt(binding.etMinNoOfImages) ?: return@setOnClickListener
            val maxNoOfUpload = readInt(binding.etNoOfImages) ?: return@setOnClickListener
            val gyroDelta = readInt(binding.etGyroDelta) ?: return@setOnClickListener
            // Inside this lambda, this is the activity, passed both as the context and as the
            // SkuListener that receives onSkuCreated.
            val shootBuilder = Spyne.ShootBuilder(this, binding.etUserId.text.toString(), this)
                .uniqueShootId(binding.etSku.text.toString())
                .subcategoryId(binding.spSubcategory.selectedItem.toString())
                .environment(getEnvironment())
                .shootType(getShootType())
                .minNoOfUpload(minNoOfUpload)
                .maxNoOfUpload(maxNoOfUpload)
                .shootLocation(binding.cbSku.isChecked ?: false)
                .imageLocation(binding.cbImage.isChecked ?: false)
                .gyroMeter(getGyroMeterOptions())
                .gyroMeterVar(gyroDelta)
                .classifier(getClassifierOptions())
                .language(getLanguage())
                .outputPreview(OutputPreview.ON)
                .syncProject(true)
                .enableAddImage(getAddImage())

            // Only when the current API key equals that constant are the overlay list and a fixed
            // metadata string added before building.
            if (Spyne.getApiKey() == AppConstants.CARDEKHO_API_KEY) {
                shootBuilder
                    .overlayList(getOverlayArray())
                    .metaData("cd_dummy_id")
            }

            shootBuilder.build()
                .start()
        }

        binding.btn360.setOnClickListener {
            start360()
        }

        // Reshoot needs just a user id and a numeric gyro delta; the shoot count fields and etSku
        // are not read here.
        binding.btnReshoot.setOnClickListener {
            if (binding.etUserId.text.isNullOrEmpty()) {
                binding.etUserId.error = "Enter User Id"
                return@setOnClickListener
            }

            val gyroDelta = readInt(binding.etGyroDelta) ?: return@setOnClickListener
            val shootBuilder = Spyne.ShootBuilder(this, binding.etUserId.text.toString(), this)
                .spyneSkuId(skuId ?: binding.etReshootSku.text.toString())
                .metaData("reshoot_cd_id")
                .gyroMeter(getGyroMeterOptions())
                .gyroMeterVar(gyroDelta)
                .classifier(getClassifierOptions())
                .language(getLanguage())
                .outputPreview(OutputPreview.OFF)
                .imageLocation(true)
                .build()
                .reshoot()
        }
    }

    /**
     * Same validation and settings as the start button, plus a five-second minimum video duration;
     * outputPreview is not set here, and the builder ends with startVideoThreeSixty instead of
     * start.
     */
    private fun start360() {
        if (binding.etUserId.text.isNullOrEmpty()) {
            binding.etUserId.error = "Enter User Id"
            return
        }

        if (binding.etSku.text.isNullOrEmpty()) {
            binding.etSku.error = "Enter Sku Id"
            return
        }

        val minNoOfUpload = readInt(binding.etMinNoOfImages) ?: return
        val maxNoOfUpload = readInt(binding.etNoOfImages) ?: return
        val gyroDelta = readInt(binding.etGyroDelta) ?: return

        val shootBuilder =
            Spyne.ShootBuilder(this, binding.etUserId.text.toString(), this)
                .uniqueShootId(binding.etSku.text.toString())
                .subcategoryId(binding.spSubcategory.selectedItem.toString())
                .environment(getEnvironment())
                .shootType(getShootType())
                .minNoOfUpload(minNoOfUpload)
                .maxNoOfUpload(maxNoOfUpload)
                .shootLocation(binding.cbSku.isChecked ?: false)
                .imageLocation(binding.cbImage.isChecked ?: false)
                .gyroMeter(getGyroMeterOptions())
                .gyroMeterVar(gyroDelta)
                .classifier(getClassifierOptions())
                .enableAddImage(getAddImage())
                .minimumVideoDuration(5)
                .syncProject(true)
                .language(getLanguage())

        if (Spyne.getApiKey() == AppConstants.CARDEKHO_API_KEY) {
            shootBuilder
                .overlayList(getOverlayArray())
                .metaData("cd_dummy_id")
        }

        shootBuilder
            .build()
            .startVideoThreeSixty()
    }

    /**
     * Upload beats shoot when both boxes are checked; with neither checked the result is BOTH.
     */
    private fun getShootType(): ShootType {
        return when {
            binding.cbUpload.isChecked -> ShootType.UPLOAD
            binding.cbShoot.isChecked -> ShootType.SHOOT
            else -> ShootType.BOTH
        }
    }

    /**
     * toIntOrNull rejects empty text, spaces, decimals and values outside Int, so "2.5" or
     * "3000000000" gives null plus an error, while "-5" passes as -5 since no range is checked.
     */
    private fun readInt(field: TextView): Int? {
        val value = field.text.toString().toIntOrNull()
        if (value == null) field.error = "Enter a number"
        return value
    }

    /**
     * Add-image is ON only when cbOn is checked; any other state maps to OFF.
     */
    private fun getAddImage() : AddImage {
        return when {
            binding.cbOn.isChecked -> AddImage.ON
            else -> AddImage.OFF
        }
    }

    /**
     * Exact, case-sensitive match: "arabic" gives ARABIC, but "Arabic" or " arabic" fall back to
     * ENGLISH.
     */
    private fun getLanguage(): Language {
        return when {
            binding.etLanguage.text.toString() == "arabic" -> Language.ARABIC
            else -> Language.ENGLISH
        }
    }

    /**
     * Restrictive is tested first, so it wins if both classifier boxes are checked; neither
     * checked turns the classifier OFF.
     */
    private fun getClassifierOptions(): Classifier {
        return when {
            binding.cCbRestrictive.isChecked -> Classifier.RESTRICTIVE
            binding.cCbNonRestrictive.isChecked -> Classifier.NON_RESTRICTIVE
            else -> Classifier.OFF
        }
    }

    /**
     * Same precedence as the classifier: restrictive, then non-restrictive, otherwise OFF.
     */
    private fun getGyroMeterOptions(): Gyrometer {
        return when {
            binding.gCbRestrictive.isChecked -> Gyrometer.RESTRICTIVE
            binding.gCbNonRestrictive.isChecked -> Gyrometer.NON_RESTRICTIVE
            else -> Gyrometer.OFF
        }
    }

    /**
     * Any state other than rbTesting checked, including no selection, yields "STAGING".
     */
    private fun getEnvironment(): String {
        return when {
            binding.rbTesting.isChecked -> "TESTING"
            else -> "STAGING"
        }
    }

    /**
     * SDK callback for a newly created SKU; it overwrites whatever the sku_id extra put in
     * tvSkuId.
     */
    override fun onSkuCreated(skuId: String) {
        binding.tvSkuId.setText(skuId)
    }

    /**
     * Required by SkuListener; completion of any shoot kind leaves this screen unchanged.
     */
    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {

    }

    /**
     * Builds a new list of 51 overlays on each call, in the fixed order below, every one with
     * false as its second argument.
     */
    private fun getOverlayArray() : ArrayList<Spyne.Overlay>{
        var array = ArrayList<Spyne.Overlay>()

        array?.add(Spyne.Overlay("8",false))
        array?.add(Spyne.Overlay("334",false))
        array?.add(Spyne.Overlay("24",false))
        array?.add(Spyne.Overlay("334",false))
        array?.add(Spyne.Overlay("333",false))
        array?.add(Spyne.Overlay("5",false))
        array?.add(Spyne.Overlay("331",false))
        array?.add(Spyne.Overlay("329",false))
        array?.add(Spyne.Overlay("4",false))
        array?.add(Spyne.Overlay("327",false))
        array?.add(Spyne.Overlay("35",false))
        array?.add(Spyne.Overlay("325",false))
        array?.add(Spyne.Overlay("3",false))
        array?.add(Spyne.Overlay("323",false))
        array?.add(Spyne.Overlay("322",false))
        array?.add(Spyne.Overlay("2",false))
        array?.add(Spyne.Overlay("37",false))
        array?.add(Spyne.Overlay("36",false))
        array?.add(Spyne.Overlay("41",false))
        array?.add(Spyne.Overlay("33",false))
        array?.add(Spyne.Overlay("39",false))
        array?.add(Spyne.Overlay("43",false))
        array?.add(Spyne.Overlay("8",false))
        array?.add(Spyne.Overlay("10",false))
        array?.add(Spyne.Overlay("7",false))
        array?.add(Spyne.Overlay("9",false))
        array?.add(Spyne.Overlay("30",false))
        array?.add(Spyne.Overlay("97",false))
        array?.add(Spyne.Overlay("126",false))
        array?.add(Spyne.Overlay("96",false))
        array?.add(Spyne.Overlay("127",false))
        array?.add(Spyne.Overlay("95",false))
        array?.add(Spyne.Overlay("130",false))
        array?.add(Spyne.Overlay("95",false))
        array?.add(Spyne.Overlay("94",false))
        array?.add(Spyne.Overlay("125",false))
        array?.add(Spyne.Overlay("139",false))
        array?.add(Spyne.Overlay("290",false))
        array?.add(Spyne.Overlay("291",false))
        array?.add(Spyne.Overlay("293",false))
        array?.add(Spyne.Overlay("30",false))
        array?.add(Spyne.Overlay("32",false))
        array?.add(Spyne.Overlay("11",false))
        array?.add(Spyne.Overlay("13",false))

        array?.add(Spyne.Overlay("14",false))
        array?.add(Spyne.Overlay("15",false))
        array?.add(Spyne.Overlay("17",false))
        array?.add(Spyne.Overlay("18",false))
        array?.add(Spyne.Overlay("16",false))
        array?.add(Spyne.Overlay("19",false))
        array?.add(Spyne.Overlay("116",false))
        return array
    }
}
