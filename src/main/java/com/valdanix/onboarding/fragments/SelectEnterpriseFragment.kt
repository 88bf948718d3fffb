/*
 * Drives the enterprise-selection step of onboarding: the Compose screen reports taps back through
 * the callback methods, and picking an enterprise asks the view model for that enterprise's teams.
 * With exactly one team, the fragment builds a signup body, encodes its JSON as Base64, saves it
 * and sends it; otherwise it moves to team selection. A successful signup writes the returned user
 * details to preferences and opens the main activity. Both network results arrive through LiveData
 * observers attached at most once while active, and the last request argument is kept in a field
 * so failure retries resend the current one.
 */
package com.valdanix.onboarding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valdanix.R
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
import com.valdanix.onboarding.model.IsUserExistResponse
import com.valdanix.onboarding.model.LoginOrSignupResponse
import com.valdanix.onboarding.model.UserSignupBody
import com.valdanix.onboarding.screens.SelectEnterpriseScreen
import com.valdanix.onboarding.screensCallbacks.SelectEnterpriseCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

class SelectEnterpriseFragment : BaseComposeFragment<OnboardingViewModel>(), SelectEnterpriseCallback {

    /**
     * Enterprise id of the latest team request; the failure retry reads this field, so it repeats
     * the newest selection rather than whichever one first attached the observer.
     */
    private var lastEnterpriseId = ""
    /**
     * Latest encoded signup payload, read by the signup failure retry for the same reason.
     */
    private var lastEncodedSignup = ""

    override fun getViewModelClass(): Class<OnboardingViewModel> {
        return OnboardingViewModel::class.java
    }

    @Composable
    override fun CreateContent() {
        SelectEnterpriseScreen(viewModel = viewModel,this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())

        // Clears any loader state the view model holds each time this view is created.
        viewModel.showLoader.value = false
    }

    override fun onEmailChangeClicked() {
        findNavController().navigate(R.id.action_selectEnterpriseFragment_to_emailLoginFragment)
    }

    override fun onCreateEnterpriseButtonClicked() {
        findNavController().navigate(R.id.action_selectEnterpriseFragment_to_createEnterpriseFragment)
    }

    override fun onEnterpriseSelection(data: IsUserExistResponse.Data.EnterpriseData) {
        // Kept on the view model so the choice outlives this callback.
        viewModel.selectedEnterpriseData = data
        getTeamList(data)
    }

    private fun getTeamList(data: IsUserExistResponse.Data.EnterpriseData) {
        lastEnterpriseId = data.enterpriseId
        viewModel.getEnterpriseTeam(data.enterpriseId)
        // Only the first call attaches an observer while it stays active; later selections reuse
        // it, and it reads everything from the response, not from the data captured here.
        if (!viewModel.getEnterpriseTeamRes.hasActiveObservers()) {
            viewModel.getEnterpriseTeamRes.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is Resource.Success -> {
                        Utilities.hideProgressDialog()
                        viewModel.selectedTeamEnterpriseDetail = it.value.data.enterpriseDetails
                        viewModel.teamList.clear()
                        viewModel.teamList.addAll(it.value.data.teamDetails)

                        // One team signs up straight away with that team; zero or several teams
                        // open team selection instead.
                        if (viewModel.teamList.size > 0) {
                            if (viewModel.teamList.size == 1) {
                                viewModel.selectedTeamData = viewModel.teamList[0]

                                // The Google flow sends strategy "GOOGLE"; every other flow sends
                                // "PASSWORD".
                                if (viewModel.currentOnboardingFlow == CurrentOnboardingFlow.GOOGLE_SELECT_ENTERPRISE) {
                                    signupSelectEnterprise(it.value.data, "GOOGLE")
                                } else {
                                    signupSelectEnterprise(it.value.data, "PASSWORD")
                                }
                            } else
                                findNavController().navigate(R.id.action_selectEnterpriseFragment_to_selectTeamFragment)
                        } else
                            findNavController().navigate(R.id.action_selectEnterpriseFragment_to_selectTeamFragment)
                    }
                    is Resource.Loading -> {
                        Utilities.showProgressDialog(requireContext())
                    }
                    is Resource.Failure -> {
                        Utilities.hideProgressDialog()
                        // The retry resends the team request for lastEnterpriseId.
                        handleApiError(this, it) { viewModel.getEnterpriseTeam(lastEnterpriseId) }

                    }

                }
            })
        }
    }

    private fun signupSelectEnterprise(teamData: GetEnterpriseTeamResponse.Data, strategy: String) {
        val body = UserSignupBody(
            strategy,
            teamData.enterpriseDetails.apiKey,
            viewModel.userEmail,
            null,
            viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore('@') },
            teamData.enterpriseDetails.name,
            null,
            false,
            false,
            "",
            "",
            null,
            teamData.teamDetails[0].teamId
        )
        val signupJson = Gson().toJson(body)

        // The same encoded string is both saved under ENCODED_BASE_64 and sent, so the stored copy
        // matches the request.
        val encoded = Utilities.encodeToBase64(signupJson)
        Utilities.savePrefrence(
            BaseApplication.getContext(), AppConstants.ENCODED_BASE_64, encoded
        )

        lastEncodedSignup = encoded
        viewModel.enterpriseSignup(encoded)
        // Same single-observer guard as the team request.
        if (!viewModel.enterpriseSignupResponse.hasActiveObservers()) {
            viewModel.enterpriseSignupResponse.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is Resource.Success -> {
                        Utilities.hideProgressDialog()

                        // A success with no appResp only hides the dialog and stays on this
                        // screen.
                        it.value.data.appResp?.let {
                            startMainActivity(it)
                        }
                    }
                    is Resource.Loading -> {
                        Utilities.showProgressDialog(requireContext())

                    }
                    is Resource.Failure -> {
                        Utilities.hideProgressDialog()
                        handleApiError(this, it) {
                            viewModel.enterpriseSignup(
                                lastEncodedSignup
                            )
                        }

                    }
                }
            })
        }
    }

    /**
     * Details are saved before launch, then finishAffinity closes this task's activities so Back
     * cannot return to onboarding.
     */
    private fun startMainActivity(appResp: LoginOrSignupResponse.Data.AppResp) {
        saveUserDetails(appResp)
        val intent = Intent(requireContext(), MainV2Activity::class.java)
        requireContext().startActivity(intent)
        requireActivity().finishAffinity()
    }

    /**
     * Stores each returned field under its own key, with base64Token kept as AUTH_KEY.
     */
    private fun saveUserDetails(appResp: LoginOrSignupResponse.Data.AppResp) {
        Utilities.savePrefrence(requireContext(), AppConstants.ENTERPRISE_NAME, appResp.enterpriseName)
        Utilities.savePrefrence(requireContext(), AppConstants.ENTERPRISE_ID, appResp.enterpriseId)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_NAME, appResp.teamName)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_ID, appResp.teamId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_NAME, appResp.userName)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ROLE, appResp.userRole)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ID, appResp.userId)
        Utilities.savePrefrence(requireContext(), AppConstants.AUTH_KEY, appResp.base64Token)
    }
}
