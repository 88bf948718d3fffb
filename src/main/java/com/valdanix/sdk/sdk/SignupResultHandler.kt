/*
 * Handles the outcome of the SDK sign-up request. On success it adds response details to the
 * analytics properties and saves the API key, user id, enterprise id and auth token as
 * preferences. It also reports login success and the user's identity, then starts the language and
 * category loads. On failure it records the error, passes it to the API error handler with a
 * retry, and reports the login failure with the serialized result. Loading results are ignored.
 */
package com.valdanix.sdk.sdk

import android.util.Log
import com.google.gson.Gson
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.captureFailureEvent
import com.valdanix.sdk.captureIdentity
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.model.SignupSDKResponse

class SignupResultHandler(
    private val properties: HashMap<String, Any>,
    private val fragment: SignUpSdkFragment,
    private val email: String
) : (Resource<SignupSDKResponse>) -> Unit {
    override fun invoke(res: Resource<SignupSDKResponse>) {
        when (res) {
            is Resource.Success -> {
                // The properties map is the caller's own, so keys added here stay visible to
                // whoever passed it in.
                properties["response"] = res.value.data
                properties["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                Utilities.savePrefrence(
                    fragment.requireContext(),
                    AppConstants.API_KEY, Spyne.apiKey.toString()
                )
                captureEvent(
                    fragment.requireContext(), Events.LOGIN_SUCCEED, properties
                )
                captureIdentity(
                    fragment.requireContext(),
                    SdkHolder.spyne?.userId.toString(),
                    properties
                )
                Utilities.savePrefrence(
                    fragment.requireContext(),
                    AppConstants.USER_ID, SdkHolder.spyne?.userId
                )
                // The enterprise the user shoots for (Spyne.enterpriseData).
                Utilities.savePrefrence(
                    fragment.requireContext(),
                    AppConstants.ENTERPRISE_ID,
                    res.value.data.appRespData.appResp.enterprise_id
                )
                Utilities.savePrefrence(
                    fragment.requireContext(),
                    AppConstants.AUTH_KEY,
                    res.value.data.appRespData.appResp.base64Token
                )
                // Language and category loads start only after the credentials above have been
                // saved.
                fragment.viewModel.getLanguagesData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                Log.d("Language data 399", SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                fragment.getCategoryData()
            }
            is Resource.Failure -> {
                properties["error_response"] = res.throwable.toString()
                // The retry signs up again with the same email this handler was built with.
                fragment.handleApiError(res, retry = {
                    fragment.signupUser(email)
                })
                captureFailureEvent(
                    fragment.requireContext(),
                    Events.LOGIN_FAILED,
                    properties,
                    Gson().toJson(res)
                )
            }
            // Loading does nothing, so only success and failure change state.
            Resource.Loading -> {}
        }
    }
}
