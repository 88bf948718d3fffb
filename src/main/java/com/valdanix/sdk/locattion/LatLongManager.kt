/*
 * Obtains a single latitude/longitude fix for a hosting activity and passes it to a listener.
 * getLatLong checks whether the GPS provider is on. If it is off, a prompt opens the location
 * settings screen; if it is on, missing permissions are requested, or location updates start right
 * away. Both activity-result launchers are registered when the object is built, so it must be
 * created before the activity reaches STARTED. Their callbacks repeat the same GPS and permission
 * checks, so the flow loops until GPS is on and permissions are granted, or until the
 * required-permission dialog is shown. getLocationData subscribes to fused location updates and
 * unsubscribes after the first non-empty batch.
 */
package com.valdanix.sdk.locattion

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.ui.dialogs.RequiredPermissionDialog

class LatLongManager(val context: Context, val activity: FragmentActivity, val listener: LatLongListener) {
    /**
     * Stays null until getLatLong runs; while it is null, the settings-result callback does
     * nothing.
     */
    var locationManager: LocationManager? = null
    val TAG = "LatLongManager"
    /**
     * Set on every getLatLong call and read later by getLocationData to decide whether to show the
     * progress dialog.
     */
    var showDialog = true

    interface LatLongListener{
        fun onLatLongFetched(latitude: Double, longitude: Double)
    }

    private val permissions = PermissionManager.permissions
    /**
     * Receives a map from permission to granted flag. A single false shows
     * RequiredPermissionDialog, e.g. {FINE_LOCATION: true, CAMERA: false}. An empty map, such as
     * after a cancelled request, goes on to getLocationData, which returns quietly if neither
     * location permission is held.
     */
    private val permissionRequest = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.isNotEmpty()) {
            var denied = false
            for ((_, isGranted) in permissions) {
                if (!isGranted) {
                    denied = true
                    break
                }
            }
            if (denied) {
                RequiredPermissionDialog().show(
                    activity.supportFragmentManager,
                    "RequiredPermissionDialog"
                )
            } else {
                getLocationData()
            }
        } else {
            getLocationData()
        }
    }

    /**
     * Runs when the user comes back from the location settings screen. The result code is only
     * logged; GPS state is checked again directly.
     */
    var permissionLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.d(TAG,"on result : " + result.resultCode)
        if (locationManager != null) {
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) {
                onGPS()
            } else {
                if (!allPermissionsGranted())
                    permissionRequest.launch(permissions.toTypedArray())
                else
                    getLocationData()
            }
        }
    }

    /**
     * The flag applies to this request only and defaults to showing the progress dialog.
     */
    fun getLatLong(showDialog: Boolean = true) {
        this.showDialog = showDialog
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) {
            onGPS()
        } else {
            if (!allPermissionsGranted())
                permissionRequest.launch(permissions.toTypedArray())
            else
                getLocationData()
        }
    }

    /**
     * The dialog has only a "Turn On" button and cannot be cancelled, so the user can only go on
     * through the settings screen.
     */
    private fun onGPS() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("To Continue, Turn on device location or GPS, which uses Google's location service.")
                .setCancelable(false)
                .setPositiveButton("Turn On") { dialog, id ->
                    permissionLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

        val alertDialog = builder.create()
        alertDialog.show()
        alertDialog.setCancelable(false)
    }

    /**
     * Checks each entry of PermissionManager.permissions and returns false at the first one not
     * granted; an empty list yields true.
     */
    protected fun allPermissionsGranted(): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun getLocationData() {
        // Asks for updates every 500 ms at balanced power accuracy; only the first useful batch is
        // used.
        val locationRequest = LocationRequest()
        locationRequest.interval = 500
        locationRequest.fastestInterval = 500
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        // Either fine or coarse permission is enough. With neither, the method returns without a
        // dialog, a toast or a listener call.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        if (showDialog)
            Utilities.showProgressDialog(context)
        LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(locationRequest, object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        // After an empty batch the updates stay registered, so a later non-empty
                        // batch can still reach the listener.
                        if (locationResult.locations.size > 0) {
                            Utilities.hideProgressDialog()

                            // The callback object itself identifies which request to remove, so no
                            // more results arrive after this one.
                            LocationServices.getFusedLocationProviderClient(context.applicationContext)
                                    .removeLocationUpdates(this)


                            // Uses the last location in the batch, the newest one delivered.
                            val latitude = locationResult.locations[locationResult.locations.size - 1].latitude
                            val longitude = locationResult.locations[locationResult.locations.size - 1].longitude
                            Log.d(TAG, "onLocationResult: $latitude $longitude")
                            listener.onLatLongFetched(latitude,longitude)
                        } else {
                            Utilities.hideProgressDialog()
                            Toast.makeText(context, "Failed to get location", Toast.LENGTH_LONG).show()
                        }
                    }
                }, Looper.getMainLooper())
    }
}
