/*
 * Hosts a hotspot video shoot: it sets up a full-screen light-themed window, copies intent extras
 * into a shared view model, then asks for the video permissions. A full grant leads to
 * onPermissionGranted, which fills the container with the camera and sections fragments, plus a
 * create-project fragment when no SKU UUID was passed. A refusal opens the app settings screen,
 * and resultLauncher checks the permissions again on return. The create-project fragment is
 * removed once the view model reports that a project was created.
 */
package com.valdanix.sdk.hotspots.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valdanix.sdk.R
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.ui.dialogs.ShootExitDialog

class VideoHotSpotActivity : AppCompatActivity() {
    val TAG = "VideoHotSpotActivity"

    /**
     * Assigned in onCreate before any permission request is launched, so both result callbacks can
     * use it.
     */
    lateinit var shootViewModel: VideoHotspotViewModel

    private var permissions: List<String> = PermissionManager.videoPermissions

    private val permissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) {
            // On API levels below N the loop is skipped, so the logged map carries only the
            // enterprise SKU id.
            permissionResults -> val map = HashMap<String, Any?>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (p in permissionResults)
                map[p.key] = p.value
        }
        map["enterpriseSkuId"]= SdkHolder.spyne?.foreignSkuId
        captureEvent(this@VideoHotSpotActivity,"Permissions Result",map)

        // A single denied permission sends the flow to the settings screen; an empty result map
        // counts as granted.
        if (!  permissionResults.values.contains(false) )  onPermissionGranted() else
            permissionNotGranted()
    }

    // Re-checks permissions after returning from the app settings screen
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){ result ->

        if(allPermissionsGranted()){
            onPermissionGranted()
        } else {
            // Only a toast is shown here; the user is not sent back to the settings screen.
            Toast.makeText(this,"Permissions not granted...", Toast.LENGTH_LONG).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
        setContentView(R.layout.activity_video_hot_spot)

        shootViewModel = ViewModelProvider(this,ViewModelFactory()).get(VideoHotspotViewModel::class.java)

        setLocale(this)

        try {
            // A missing extra leaves the field null; an exception leaves the rest of the fields
            // unset.
            shootViewModel.numberPlateLogoId = intent.getStringExtra(AppConstants.NUMBER_PLATE_ID)
            shootViewModel.numberPlateLogo = intent.getStringExtra(AppConstants.NUMBER_PLATE_LOGO)
            shootViewModel.backgroundId = intent.getStringExtra(AppConstants.BACKGROUND_ID)
            shootViewModel.backgroundName = intent.getStringExtra(AppConstants.BACKGROUND_NAME)
        } catch (e: Exception) {
        }

        // Runs on every onCreate, so a recreated activity asks again and reuses the restored
        // fragments once granted.
        permissionRequest.launch(
            permissions.toTypedArray()
        )
    }

    private fun onPermissionGranted() {
        val skuUuid = intent.getStringExtra(AppConstants.SKU_UUID)
        if (skuUuid != null) {
            // Only runs when an existing SKU UUID was passed, loading that SKU's project and video
            // data.
            shootViewModel!!.setProjectAndSkuData(skuUuid)
            shootViewModel!!.setVideoDetails(skuUuid)
        }

        // Falls back to 8 angles and a fixed subcategory when SdkHolder.spyne or the field is
        // null.
        shootViewModel.selectedAngle = SdkHolder.spyne?.angles ?: 8
        shootViewModel.selectedSubcategory = SdkHolder.spyne?.subcategoryId ?: "prod_seY3vxhATCH"

        // Reuses a restored instance so that the removal below targets the fragment that is
        // actually attached.
        val hotspotCreateProject = supportFragmentManager.fragments
            .firstOrNull { it is HotspotCreateProjectFragment } ?: HotspotCreateProjectFragment()
        // Adding only to an empty container keeps a recreated activity from stacking a second set
        // of fragments. Fragments added later sit above earlier ones, so the create-project
        // fragment covers the camera.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) supportFragmentManager.beginTransaction()
            .add(R.id.flContainer, HotspotCameraFragment())
            .add(R.id.flContainer, HotspotSectionsFragment())
            .apply {
                // An empty or missing SKU UUID means a new project, so the create-project step is
                // shown.
                if (intent.getStringExtra(AppConstants.SKU_UUID).isNullOrEmpty())
                    add(R.id.flContainer, hotspotCreateProject)
            }.commit()

        shootViewModel.projectCreated.observe(this) {
            if (it) supportFragmentManager.beginTransaction()
                .remove(hotspotCreateProject)
                .commit()
        }
    }

    /**
     * Sends the user to the app settings screen once; on return resultLauncher re-checks and
     * only tells the user when permissions are still missing.
     */
    private fun permissionNotGranted() {
        Toast.makeText(this,"Permissions not granted...",
            Toast.LENGTH_LONG
        ).show()

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null),
        )
        resultLauncher.launch(intent)
    }

    /**
     * Returns true for an empty permissions list.
     */
    private fun allPermissionsGranted() = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onBackPressed() {
        // The back button opens an exit dialog instead of closing the activity.
        ShootExitDialog().show(supportFragmentManager,
            "ShootExitDialog")
    }
}
