/*
 * Runs the logout flow: a tap on llLogout records an analytics event, shows the shared progress
 * dialog and asks the view model to log out with this device's id. The observer on logoutResponse
 * drives the rest. Success starts clearLocalData, which deletes local data on the IO dispatcher,
 * wipes preferences and restarts at onboarding; failure hides the progress dialog and offers a
 * retry.
 */
package com.valdanix.dashboardV2.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdanix.base.BaseDialogFragment
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.data.model.LogoutBody
import com.valdanix.databinding.DialogLogoutBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.activity.OnboardingActivity
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks before logging out. On confirmation the server ends this device's session, the home and
 * category data, the user's shoot configurations and the saved preferences are cleared, and the
 * app goes back to onboarding.
 */
class LogoutDialog : BaseDialogFragment<HomeViewModel, DialogLogoutBinding>() {

    override fun getViewModel() = HomeViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLogoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLogout.text = LanguageDataParsingApp.getValueForAppScreenKey("logoutButton", "hamburgerMenu")

        binding.ivClose.setOnClickListener { dismiss() }

        binding.llLogout.setOnClickListener {
            captureEvent(requireContext(), Events.logout_confirmation_clicked, hashMapOf<String, Any>(
                AppConstants.EVENT to AppConstants.CLICK,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.PROFILE,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.PROFILE
            ))
            Utilities.showProgressDialog(requireContext())
            // listOfNotNull turns a missing stored device id into an empty list instead of a list
            // holding null.
            viewModel.newUserLogout(
                LogoutBody(listOfNotNull(Utilities.getPreference(requireContext(), AppConstants.DEVICE_ID)))
            )
        }

        // States other than Success and Failure, such as loading, fall to else and leave the
        // progress dialog showing.
        viewModel.logoutResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> clearLocalData()
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // Retry replays the tap, so it records the analytics event again and shows the
                    // progress dialog before sending the request again.
                    handleApiError(it) { binding.llLogout.performClick() }
                }
                else -> {}
            }
        }
    }

    private fun clearLocalData() = lifecycleScope.launch {
        // The application context is captured up front and used after the IO work, so the later
        // steps do not go back to the fragment for a context.
        val context = requireContext().applicationContext
        // USER_ID must be read before clearPreferences wipes it, because the shoot configuration
        // deletes need it.
        val userId = Utilities.getPreference(context, AppConstants.USER_ID).toString()
        withContext(Dispatchers.IO) {
            viewModel.deleteNewHomeData()
            viewModel.deleteCategoryData()
            // Both variants of the user's shoot configuration are deleted, one call with false and
            // one with true.
            viewModel.deleteUserShootConfiguration(userId, false)
            viewModel.deleteUserShootConfiguration(userId, true)
        }
        clearPreferences(context)
        Utilities.hideProgressDialog()

        startActivity(Intent(context, OnboardingActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes every screen of the old task, so back cannot return
            // to logged-in screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        // Allowing state loss lets the dismiss go through even if the activity's state was already
        // saved by the time the coroutine reaches this line.
        dismissAllowingStateLoss()
    }

    /** The session goes; the backend address that SplashActivity reads from the settings stays. */
    private fun clearPreferences(context: Context) {
        val key = com.valdanix.sdk.needs.AppConstants.BASE_URL
        val baseUrl = Utilities.getPreference(context, key)
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().clear().apply()
        baseUrl?.let { Utilities.savePrefrence(context, key, it) }
    }
}
