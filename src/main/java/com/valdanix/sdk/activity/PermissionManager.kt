/*
 * Builds the Android runtime permission lists the SDK asks for: one for photo capture and one for
 * video capture. Each list starts with the camera permission, and the video list also adds
 * microphone access. Further permissions are added by API level: a media-read permission, media
 * location on Q and later, and storage write below R. Fine and coarse location are added only when
 * the SdkHolder configuration asks for SKU or image location.
 */
package com.valdanix.sdk.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import com.valdanix.sdk.sdk.SdkHolder

class PermissionManager {
    companion object {

        /**
         * Both companion lists are built once, when the companion is first accessed, so they are
         * fixed for the process and reflect only the SdkHolder state at that moment.
         */
        val permissions = mutableListOf(
            CAMERA
        ).apply {
            when {
                // From API 33 (TIRAMISU), READ_MEDIA_IMAGES replaces the broad storage read, so
                // exactly one of the two read permissions ends up in the list.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    add(READ_MEDIA_IMAGES)
                }
                else -> {
                    add(READ_EXTERNAL_STORAGE)
                }
            }

            when {
                // ACCESS_MEDIA_LOCATION exists only from API 29 (Q), so it is requested only
                // there.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    add(ACCESS_MEDIA_LOCATION)
                }
            }

            when {
                // Storage write is requested only below API 30 (R).
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                    add(WRITE_EXTERNAL_STORAGE)
                }
            }

            when {
                // The ?. calls turn a null SdkHolder instance into false, so location is left out
                // if no instance exists when the companion initializes.
                SdkHolder.spyne?.sendSkuLocation() == true ||
                SdkHolder.spyne?.sendImageLocation() == true
            -> {
                    add(ACCESS_COARSE_LOCATION)
                    add(ACCESS_FINE_LOCATION)
                }
            }

        }

        /**
         * Built in the same companion initialization as permissions, so it sees the same API level
         * and SdkHolder state; RECORD_AUDIO is the addition for video.
         */
        val videoPermissions = mutableListOf(
            CAMERA,
            RECORD_AUDIO,
        ).apply {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    add(READ_MEDIA_IMAGES)
                }
                else -> {
                    add(READ_EXTERNAL_STORAGE)
                }
            }

            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    add(ACCESS_MEDIA_LOCATION)
                }
            }

            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                    add(WRITE_EXTERNAL_STORAGE)
                }
            }

            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                    add(WRITE_EXTERNAL_STORAGE)
                }
            }

            when {
                SdkHolder.spyne?.sendSkuLocation() == true ||
                SdkHolder.spyne?.sendImageLocation() == true
                    -> {
                    add(ACCESS_COARSE_LOCATION)
                    add(ACCESS_FINE_LOCATION)
                }
            }

        }
    }
}
