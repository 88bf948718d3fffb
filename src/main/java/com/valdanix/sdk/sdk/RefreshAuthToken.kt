/*
 * Gets a new auth token by running the SDK signup again for the current user, then saves the
 * returned base64 token in preferences under AUTH_KEY. refresh returns at once, and the work runs
 * in a GlobalScope coroutine on the Default dispatcher, so it is not tied to any lifecycle.
 */
package com.valdanix.sdk.sdk

import android.content.Context
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.model.SignupSDKResponse
import com.valdanix.sdk.shoot.data.ShootRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RefreshAuthToken(val context: Context,
val shootRepository: ShootRepository) {


    fun refresh() {
        GlobalScope.launch(Dispatchers.Default) {
            // If SdkHolder.spyne is null, the safe call gives null, and toString then sends the
            // text "null" as the user id.
            val result = shootRepository.signupSDK(SdkHolder.spyne?.userId.toString())
            when(result) {
               is Resource.Success -> {
                   Utilities.savePrefrence(context, AppConstants.AUTH_KEY, result.value.data.appRespData.appResp.base64Token)
               }

               is Resource.Failure -> {
                   // A failure starts a fresh refresh coroutine, so attempts repeat until signup
                   // succeeds.
                   refresh()
               }
               Resource.Loading -> {}
            }
        }
    }
}
