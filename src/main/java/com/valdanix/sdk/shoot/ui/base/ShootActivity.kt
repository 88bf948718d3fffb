/*
 * Hosts the shoot flow by reading launch extras into a shared ShootViewModel, stacking fragments
 * in one container and reacting to the view model's LiveData by adding or removing picker
 * fragments or ending the shoot. Draft data loads on a coroutine: SKU data first, off the main
 * thread, then a subcategory is resolved from the intent or SdkHolder, and either the picker is
 * requested or stored images are restored into shootList. A GoogleApiClient is connected in
 * onStart and disconnected in onStop; on connection the last location is geocoded and published as
 * locationData. Volume-down toggles a view-model flag, and back always opens an exit dialog.
 */
package com.valdanix.sdk.shoot.ui.base

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.valdanix.sdk.R
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.CategoryDetails
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.ui.AngleSelectionFragment
import com.valdanix.sdk.shoot.ui.CreateProjectFragment
import com.valdanix.sdk.shoot.ui.OverlaysFragment
import com.valdanix.sdk.shoot.ui.SubCategoryAndAngleFragment
import com.valdanix.sdk.shoot.ui.dialogs.EndShootDialog
import com.valdanix.sdk.shoot.ui.dialogs.ShootExitDialogCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.CameraFragment
import java.util.Locale

/**
 * The activity is both the connection callback and the failure listener for the client built in
 * onCreate, and only onConnected does any work.
 */
class ShootActivity : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    lateinit var cameraFragment: CameraFragment
    lateinit var shootViewModel: ShootViewModel
    lateinit var overlays: OverlaysFragment
    /**
     * One JSONObject is reused across connections, so later fixes overwrite the same keys and the
     * same instance is handed to the view model each time.
     */
    val locationData = JSONObject()
    private var googleApiClient: GoogleApiClient? = null
    val TAG = "ShootActivity"
    lateinit var angleSelectionFragment: AngleSelectionFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is process-wide, so it forces light mode for every AppCompat
        // activity, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
        setContentView(
            R.layout.activity_shoot
        )

        // Only the location API is added; connect is left to onStart so that onConnected can fire
        // on each start.
        googleApiClient = GoogleApiClient.Builder(this, this, this)
            .addApi(LocationServices.API).build()


        setLocale(this)

        shootViewModel = ViewModelProvider(this, ViewModelFactory()).get(ShootViewModel::class.java)
        // getStringExtra returns null for missing extras, so the setters below may receive null.
        shootViewModel.setAddImage(intent.getBooleanExtra(AppConstants.IS_ADD_IMAGE, false))
        shootViewModel.isReshoot = intent.getBooleanExtra(AppConstants.IS_RESHOOT, false)
        shootViewModel.setNumberPlateLogoId(intent.getStringExtra(AppConstants.NUMBER_PLATE_ID))
        shootViewModel.setNumberPlateLogo(intent.getStringExtra(AppConstants.NUMBER_PLATE_LOGO))
        shootViewModel.backgroundId = intent.getStringExtra(AppConstants.BACKGROUND_ID)

        shootViewModel.shootType = "shoot_flow"

        // Only fromDrafts and projectId are set synchronously here; the rest of setUpDraftsData
        // runs later on a coroutine, after the category block below.
        setUpDraftsData()

        // The view model outlives a configuration change, so on recreation categoryDetails is
        // already set and the intent values are not reapplied.
        if(shootViewModel.categoryDetails.value == null) {
            shootViewModel.categoryDetails.value = CategoryDetails().apply {
                categoryId = intent.getStringExtra(AppConstants.CATEGORY_ID)
                categoryName = intent.getStringExtra(AppConstants.CATEGORY_NAME)
                gifList = intent.getStringExtra(AppConstants.GIF_LIST)
            }
            // The angles a draft or reshoot was shot with, else the ones the host asked for.
            shootViewModel.exteriorAngles.value =
                intent.getIntExtra(AppConstants.EXTERIOR_ANGLES, 0).takeIf { it > 0 } ?: SdkHolder.spyne?.angles
        }

        cameraFragment = CameraFragment()
        overlays = OverlaysFragment()
        angleSelectionFragment = AngleSelectionFragment()

        // On recreation the FragmentManager restores the fragments it already had, so they are
        // only added on first creation.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.flCamerFragment, cameraFragment
                )

            // All fragments share one container and are added in order: a reshoot gets camera then
            // overlays, a new shoot gets camera, CreateProjectFragment and overlays, and a draft
            // gets camera then overlays.
            if (shootViewModel.isReshoot){
                fragmentTransaction
                    .add(
                        R.id.flCamerFragment, overlays
                    ).commit()
            }
            else {
                if (!intent.getBooleanExtra(AppConstants.FROM_DRAFTS, false)) {
                    fragmentTransaction
                        .add(R.id.flCamerFragment, CreateProjectFragment())
                        .add(
                            R.id.flCamerFragment, overlays
                        ).commit()
                } else {
                    fragmentTransaction
                        .add(
                            R.id.flCamerFragment, overlays
                        ).commit()
                }
            }
        }

        // The emitted boolean becomes the dialog's PROCESS_SKU argument. In a reshoot nothing
        // happens unless a skuListener is set; with one, the selection is cleared, completion is
        // reported, the static coordinates are reset and the activity finishes.
        shootViewModel.selectBackground.observe(this, Observer {

            if (shootViewModel.isReshoot) {
                SelectedImagesHelper.selectedReshootImageList.clear()
                SdkHolder.spyne?.skuListener?.let { skuListener ->
                    skuListener.onShootCompleted(shootViewModel.sku?.skuId.toString(), true)
                    Spyne.latitude = null
                    Spyne.longitude = null
                    finish()
                }
            } else {
                val endShootDialog = EndShootDialog()
                val bundle = Bundle()
                bundle.putBoolean(AppConstants.PROCESS_SKU, it)
                endShootDialog.arguments = bundle
                endShootDialog.show(supportFragmentManager, "EndShootDialog")
            }

        })

        observeSubcategoryPickerRequest()

        // Each emission adds a new untagged AngleSelectionFragment, not the angleSelectionFragment
        // field.
        shootViewModel.selectAngles.observe(this, Observer {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.flCamerFragment, AngleSelectionFragment()
                )
                .commit()
        })

        // The lookup uses the same tag as the adds in reselectSubCat and
        // observeSubcategoryPickerRequest, so it finds whichever picker one of them added.
        shootViewModel.removeSubcategoryFragment.observe(this, Observer {
            if (it) {
                val fragment =
                    supportFragmentManager.findFragmentByTag("SubCategoryAndAngleFragment")

                if (fragment != null)
                    supportFragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commit()
            }
        })

        shootViewModel.reselectSubCat.observe(this, Observer {
            // A null value is skipped and false does nothing; only true adds the picker.
            if(it != null)
            if (it) {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.flCamerFragment, SubCategoryAndAngleFragment(),"SubCategoryAndAngleFragment")
                    .commit()
            }
        })

    }

    private fun observeSubcategoryPickerRequest() {
        shootViewModel.getSubCategories.observe(this, Observer {

            // The shown-check keeps a second picker from stacking when the LiveData re-delivers
            // true, for example after recreation.
            if(it && !shootViewModel.isSubcategoriesSelectionShown()) {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.flCamerFragment, SubCategoryAndAngleFragment(),
                        "SubCategoryAndAngleFragment"
                    )
                    .commit()
            }
        })
    }

    private fun setUpDraftsData() {
        // This is set to true for every launch, including new shoots and reshoots.
        shootViewModel.fromDrafts = true
        shootViewModel.projectId.value = intent.getStringExtra(AppConstants.PROJECT_ID)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val sku_uuid: String? = intent.getStringExtra(AppConstants.SKU_UUID)
                // A missing or empty SKU_UUID skips loading project and SKU data; the IO block
                // finishes before the subcategory is resolved.
                if (sku_uuid!=null && sku_uuid.isNotEmpty())
                shootViewModel.setProjectAndSkuData(sku_uuid)
            }

            // An intent SUB_CAT_ID always wins, and SdkHolder's subcategoryId is used only when it
            // is non-empty. For example, no extra and an SDK value of "" gives null, so the picker
            // is requested.
            val subcategory = if (intent.getStringExtra(AppConstants.SUB_CAT_ID) == null && !SdkHolder.spyne?.subcategoryId.isNullOrEmpty()) {
                SdkHolder.spyne?.subcategoryId
            } else if (intent.getStringExtra(AppConstants.SUB_CAT_ID) == null)
                null
            else intent.getStringExtra(AppConstants.SUB_CAT_ID)

            // Without a subcategory the user has to pick one first
            if (subcategory == null) {
                // This runs on the main thread, because lifecycleScope resumes there after
                // withContext returns.
                shootViewModel.getSubCategories.value = true
            } else {
                setClickedImages(subcategory)
            }
        }
    }

    private fun setClickedImages(subcategoryId: String?) {
        // A non-null list is guaranteed here so that later add calls have a target. Adding through
        // value changes its contents without notifying observers.
        shootViewModel.shootList.value =
            if (shootViewModel.shootList.value == null) ArrayList() else shootViewModel.shootList.value
        lifecycleScope.launch(Dispatchers.IO) {
            if (!shootViewModel.isReshoot) {
                // Stored images are restored only outside reshoot and only into an empty list, so
                // a second call does not duplicate them.
                if (shootViewModel.shootList.value.isNullOrEmpty()) {
                    var imagesbySkuId =
                        shootViewModel.getImagesbySkuId(shootViewModel.sku?.uuid.toString())
                    if (imagesbySkuId != null) {
                        for (image in imagesbySkuId) {
                            val shootData = ShootData(
                                if (image.path.isNullOrEmpty()) {
                                    image.input_image_lres_url
                                } else image.path,
                                image.projectId.toString(),
                                image.skuUuid.toString(),
                                image.image_category,
                                Utilities.getPreference(this@ShootActivity, AppConstants.AUTH_KEY).toString(),
                                image.overlayId?.toInt() ?: 0,
                                image.sequence,
                                image.angle,
                                image.name,
                                tags = shootViewModel.getMandatoryTag(
                                    image.tags, image.image_category, image.overlayId ?: ""
                                )
                            )
                            // Restored images count as already shot, which is what the shots-left
                            // count relies on.
                            shootData.imageClicked = true
                            shootViewModel.shootList.value?.add(
                                shootData
                            )
                        }

                    }

                }
            }

            if (subcategoryId != null) {
                // A null id leaves any earlier sentSubcategory in place.
                shootViewModel.sentSubcategory = subcategoryId
            }
            // Overlays already loaded are marked with the stored pictures; else their loading does it.
            withContext(Dispatchers.Main) { shootViewModel.showShotsLeft() }
        }
    }

    override fun onStart() {
        super.onStart()

        // Connect and disconnect follow visibility, so location is looked up again on every start.
        if (googleApiClient != null) {
            googleApiClient!!.connect()
        }
    }

    override fun onStop() {
        super.onStop()
        if (googleApiClient != null) {
            googleApiClient!!.disconnect()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        // Without coarse location permission, nothing is collected and locationData stays empty.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val location: android.location.Location?
            try {

                location = LocationServices.FusedLocationApi.getLastLocation(
                    googleApiClient!!
                )

                // When no last location is known, the non-null assertion throws and the catch
                // leaves locationData unchanged.
                val lat = location!!.latitude
                val lon = location.longitude

                val geocoder = Geocoder(this, Locale.getDefault())

                // At most one address is requested, and only the first is read.
                val addresses: List<Address>? = geocoder.getFromLocation(lat, lon, 1)
                if (!addresses.isNullOrEmpty()) {
                    val pinCode = addresses?.get(0)?.postalCode
                    val city = addresses?.get(0)?.locality
                    val country = addresses?.get(0)?.countryName

                    // org.json removes a key when put is given a null value, so a missing city,
                    // country or postal code drops that key instead of storing null.
                    locationData.put("city", city)
                    locationData.put("country", country)
                    locationData.put("latitude", lat)
                    locationData.put("longitude", lon)
                    locationData.put("postalCode", pinCode)
                    shootViewModel.locationData.value = locationData
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }

    override fun onBackPressed() {
        // super is not called, so the activity never finishes by itself on back; leaving goes
        // through the dialog.
        ShootExitDialogCatalog().show(supportFragmentManager, "ShootExitDialog")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key code returns true, so keys not handled here, such as volume-up, are consumed
        // and never reach super.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // A repeatCount of 0 means a held key toggles only once. Starting from null the
                // value goes true, false, true, so each press is a change observers can react to.
                if (event?.repeatCount == 0) {
                    if (shootViewModel.onVolumeKeyPressed.value == null) {
                        shootViewModel.onVolumeKeyPressed.value = true
                    } else {
                        shootViewModel.onVolumeKeyPressed.value = shootViewModel.onVolumeKeyPressed.value!!.not()
                    }
                }
            }


            KeyEvent.KEYCODE_BACK -> {
                // Because onKeyDown consumes the key, back is routed here explicitly to reach the
                // exit dialog.
                onBackPressed()
            }
        }
        return true
    }
}
