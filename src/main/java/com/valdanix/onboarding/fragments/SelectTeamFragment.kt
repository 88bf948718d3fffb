/*
 * Shows a team picker and, once a team is chosen, signs the user up into that team's enterprise.
 * The choice is stored on the shared OnboardingViewModel. A signup body is built from the view
 * model's enterprise detail and user fields, turned into JSON with Gson, Base64-encoded, saved to
 * preferences and passed to enterpriseSignup. One observer on the signup response LiveData drives
 * the progress dialog and retries. On success it saves the returned user and enterprise fields and
 * opens MainV2Activity.
 */
package com.valdanix.onboarding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.google.gson.Gson
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.model.CurrentOnboardingFlow
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.onboarding.model.LoginOrSignupResponse
import com.valdanix.onboarding.model.UserSignupBody
import com.valdanix.onboarding.screens.SelectTeamScreen
import com.valdanix.onboarding.screensCallbacks.SelectTeamCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

class SelectTeamFragment : BaseComposeFragment<OnboardingViewModel>(),SelectTeamCallback {

    override val getViewModel: Class<OnboardingViewModel>
        get() = OnboardingViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
    }

    @Composable
    override fun CreateContent() {
        SelectTeamScreen(viewModel,this)
    }

    override fun onTeamSelection(data: GetEnterpriseTeamResponse.Data.TeamDetail) {
        viewModel.selectedTeamData = data
        // Only the GOOGLE_SELECT_ENTERPRISE flow sends the "GOOGLE" strategy; every other flow
        // signs up with "PASSWORD".
        if(viewModel.currentOnboardingFlow == CurrentOnboardingFlow.GOOGLE_SELECT_ENTERPRISE){
            signupSelectEnterprise(data,"GOOGLE")
        } else {
            signupSelectEnterprise(data,"PASSWORD")
        }
    }

    override fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    private fun signupSelectEnterprise(teamData: GetEnterpriseTeamResponse.Data.TeamDetail, loginType: String) {
        var userSignupBody: UserSignupBody? = null

        // If selectedTeamEnterpriseDetail is null, the apply block is skipped and userSignupBody
        // stays null, so Gson serializes it as the JSON literal null.
        viewModel.selectedTeamEnterpriseDetail?.apply {
            userSignupBody = UserSignupBody(
                strategy = loginType,
                apiKey = this.apiKey,
                emailId = viewModel.userEmail,
                userName = viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore("@") },
                enterpriseName = this.name,
                enterpriseOnboarding = false,
                contactNo = "",
                isdCode = "",
                teamId = teamData.teamId
            )
        }

        val jsonStr = Gson().toJson(userSignupBody)
        val encodedString = Utilities.encodeToBase64(jsonStr)

        // The encoded string is stored under ENCODED_BASE_64 before the request is sent.
        Utilities.savePrefrence(
            BaseApplication.getContext(),
            AppConstants.ENCODED_BASE_64,
            encodedString
        )

        viewModel.enterpriseSignup(encodedString)

        // The observer is attached only while none is active, so repeated team selections do not
        // stack duplicate handlers on the same LiveData.
        if(!viewModel.enterpriseSignupResponse.hasActiveObservers()){
            viewModel.enterpriseSignupResponse.observe(viewLifecycleOwner){ response ->
                when(response){
                    is Resource.Failure -> {
                        Utilities.hideProgressDialog()
                        // The error handler receives a retry action that resends the same encoded
                        // body.
                        handleApiError(response){
                            viewModel.enterpriseSignup(encodedString)
                        }
                    }
                    Resource.Loading -> Utilities.showProgressDialog(requireContext())
                    is Resource.Success -> {
                        Utilities.hideProgressDialog()
                        // When appResp is null, the dialog is hidden and the user stays on this
                        // screen.
                        response.value.data.appResp?.let { startMainActivity(it) }
                    }
                }
            }
        }
    }

    private fun startMainActivity(response: LoginOrSignupResponse.Data.AppResp) {
        saveUserDetails(response)
        val intent = Intent(requireContext(), MainV2Activity::class.java)
        requireContext().startActivity(intent)
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity.
        requireActivity().finishAffinity()
    }

    /**
     * Copies each returned field into preferences, with base64Token stored under AUTH_KEY.
     */
    private fun saveUserDetails(response: LoginOrSignupResponse.Data.AppResp) {
        Utilities.savePrefrence(requireContext(), AppConstants.ENTERPRISE_NAME, response.enterpriseName)
        Utilities.savePrefrence(requireContext(), AppConstants.ENTERPRISE_ID, response.enterpriseId)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_NAME, response.teamName)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_ID, response.teamId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_NAME, response.userName)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ROLE, response.userRole)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ID, response.userId)
        Utilities.savePrefrence(requireContext(), AppConstants.AUTH_KEY, response.base64Token)
    }
}
