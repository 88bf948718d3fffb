/*
 * Shows the signed-in user's profile panel. It fills the layout from stored preferences (user,
 * enterprise, team, role, app version, language) and from translated labels under the
 * "hamburgerMenu" screen key. It shows or hides rows depending on which build it is, by comparing
 * the app_name string resource. Most clicks only set flags on HomeViewModel for the host to act
 * on. The language row first loads the language list, from OnboardingViewModel's local store or
 * from the network, and then opens ChangeLanguageDialog.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valdanix.R
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.ui.dialog.ChangeLanguageDialog
import com.valdanix.dashboardV2.ui.dialog.LogoutDialog
import com.valdanix.databinding.FragmentUserProfileBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.model.GetLanguagesResponse
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureCleverTapEvent
import com.valdanix.posthog.captureEvent
import com.valdanix.sdk.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserProfileFragment:
    BaseFragment<HomeViewModel, FragmentUserProfileBinding>() {

    /**
     * Obtained from ViewModelProvider(requireActivity()), so other screens in the same activity
     * share this instance and the listOfLanguage set here.
     */
    lateinit var onboardingViewModel: OnboardingViewModel
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private val REQUEST_SELECT_FILE = 100

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the stored locale before any labels below are read, so they come out in the
        // chosen language.
        setLocale(requireContext())
        onboardingViewModel = ViewModelProvider(requireActivity()).get(OnboardingViewModel::class.java)

        // Build switch: the policy row, the imprint row and the hidden enterprise switch belong to
        // one build name. The help row belongs to another build name.
        if (getString(R.string.app_name) == "Carlens AI"){
            binding.tvPolicy.visibility = View.VISIBLE
        }
        else{
            binding.tvPolicy.visibility = View.GONE
        }

        binding.tvCarlensImprint.visibility =
            if (getString(R.string.app_name) == "Carlens AI") {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.clFreshDesk.visibility =
            if (getString(R.string.app_name) == "ValdaNix") {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Screen-view analytics, logged once each time the view is created.
        captureEvent(requireContext(),
            Events.profile_screen_view, hashMapOf<String, Any>().apply {
                this[AppConstants.EVENT] = AppConstants.SCREENVIEW
                this[AppConstants.PARENT_SCREEN_NAME] = AppConstants.PROFILE
                this[AppConstants.CHILD_SCREEN_NAME] = AppConstants.PROFILE
            })

        val enterpriseName =  Utilities.getPreference(requireContext(), AppConstants.ENTERPRISE_NAME).toString()
        val teamName =  Utilities.getPreference(requireContext(), AppConstants.TEAM_NAME).toString()

        // Names longer than 10 characters are cut to their first 10 characters plus an ellipsis.
        // For example, "Northwind Logistics" (19 characters) becomes "Northwind ...". A name of
        // exactly 10 characters is shown unchanged.
        if (enterpriseName.length > 10) {
            val limitedText = enterpriseName.substring(0, Math.min(enterpriseName.length, 10))
            val finalString = "$limitedText..."
            binding.tvEnterpriseName.text =
                finalString
        } else {
            binding.tvEnterpriseName.text = enterpriseName
        }

        if (teamName.length > 10) {
            val limitedText = teamName.substring(0, Math.min(teamName.length, 10))
            val finalString = "$limitedText..."
            binding.tvTeamName.text =
                finalString
        } else {
            binding.tvTeamName.text = teamName
        }

        binding.tvUserName.text =  Utilities.getPreference(requireContext(), AppConstants.USER_NAME).toString()

        // The stored role value is used as a lookup key into the hamburgerMenu translations, so
        // the translated label is shown instead of the raw role.
        binding.tvUserRole.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                Utilities.getPreference(requireContext(), AppConstants.USER_ROLE).toString(),
                "hamburgerMenu"
            )

        // Listeners are attached before the label texts are set. This is harmless, because the
        // handlers read state only when clicked.
        listeners()

        if (getString(R.string.app_name) == "Carlens AI") {
            binding.tvSwitchEnterprise.visibility = View.GONE
        } else {
            binding.tvSwitchEnterprise.visibility = View.VISIBLE
        }

        // Builds the version line from the translated "versionOfApp" prefix, a space, and the
        // stored app version.
        binding.tvAppVersionName.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "versionOfApp",
            "hamburgerMenu"
        ) + " " + Utilities.getPreference(requireContext(), AppConstants.APP_VERSION)

        binding.tvSelectedLanguage.text = Utilities.getPref(requireContext(), AppConstants.LANG_NAME)

        binding.tvAppVersion.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "appVersionDetails",
            "hamburgerMenu"
        )

        binding.tvLanguage.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "selectLanguage",
            "hamburgerMenu"
        )

        binding.tvLogout.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "logoutButton",
            "hamburgerMenu"
        )

        binding.tvSwitchEnterprise.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "switchEnterpriseText",
            "hamburgerMenu"
        )

        binding.tvFreshDesk.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "helpSupport",
            "hamburgerMenu"
        )

    }

    private fun listeners()
    {
        binding.tvPolicy.setOnClickListener {
            viewModel.showPolicyFragment.value = true
        }

        binding.tvCarlensImprint.setOnClickListener {
            viewModel.showCarlensImprintFragment.value = true
        }

        binding.clLogout.setOnClickListener {
            LogoutDialog().show(requireActivity().supportFragmentManager, "LogoutDialog")

            captureEvent(requireContext(),
                Events.logout_clicked, hashMapOf<String, Any>().apply {
                    this[AppConstants.EVENT] = AppConstants.CLICK
                    this[AppConstants.PARENT_SCREEN_NAME] = AppConstants.PROFILE
                    this[AppConstants.CHILD_SCREEN_NAME] = AppConstants.PROFILE
                })
        }

        binding.clChangeLanguage.setOnClickListener {

            // Reading the cached list happens on the IO dispatcher. The dialog and view-model
            // updates switch back to Main with withContext.
            lifecycleScope.launch(Dispatchers.IO) {
                // No cached languages: fetch them from the server instead
                if (onboardingViewModel.getList().isEmpty()) {

                    // Empty cache: starts a network fetch and registers an observer. The observer
                    // shows the dialog once the fetch succeeds.
                    withContext(Dispatchers.Main) {
                        onboardingViewModel.getLanguages()
                        observeLanguageList()
                    }
                } else {
                    // Cached path: copies the stored languages into listOfLanguage. The selection
                    // flags are then rebuilt from the current preference.
                    val localList = onboardingViewModel.getList()

                    withContext(Dispatchers.Main) {
                        onboardingViewModel.listOfLanguage = localList

                        // Clears every flag first, so at most one language ends up selected even
                        // if flags were left from an earlier run.
                        for (data in onboardingViewModel.listOfLanguage) {
                            data.isSelected = false
                        }

                        // Marks the language whose lang_code matches the saved LANG_CODE, which
                        // defaults to "en". For example, with a saved "de" and a list [en, de],
                        // only de is flagged. If nothing matches, no entry is selected.
                        val selectedLang = onboardingViewModel.listOfLanguage.find { data ->
                            data.lang_code == Utilities.getPref(
                                requireContext(),
                                AppConstants.LANG_CODE, "en"
                            )
                        }

                        selectedLang?.let {
                            it.isSelected = true
                        }

                        ChangeLanguageDialog().show(requireActivity().supportFragmentManager, "StartOnboardingFragment")
                    }
                }
            }

            // Logged right away on each click, without waiting for the language load launched
            // above.
            captureEvent(requireContext(),
                Events.select_language_clicked, hashMapOf<String, Any>().apply {
                    this[AppConstants.EVENT] = AppConstants.CLICK
                    this[AppConstants.PARENT_SCREEN_NAME] = AppConstants.PROFILE
                    this[AppConstants.CHILD_SCREEN_NAME] = AppConstants.PROFILE
                })


        }

        binding.clFreshDesk.setOnClickListener {
            viewModel.openHelpSupportFragment.value = true
        }

        binding.tvSwitchEnterprise.setOnClickListener {
            // Closes this panel first. Setting the flag afterwards lets the host open the
            // enterprise screen.
            requireActivity().onBackPressed()
            viewModel.showEnterpriseFragment.value = true

            captureEvent(requireContext(),
                Events.switch_enterprise_clicked, hashMapOf<String, Any>().apply {
                    this[AppConstants.EVENT] = AppConstants.CLICK
                    this[AppConstants.PARENT_SCREEN_NAME] = AppConstants.PROFILE
                    this[AppConstants.CHILD_SCREEN_NAME] = AppConstants.PROFILE
                })

            captureCleverTapEvent(requireContext() , Events.HAMBURGER_CHANGE_ENTERPRISE ,
                hashMapOf()
            )

        }

        // Tapping the outer container closes the panel, the same as pressing back.
        binding.clMain.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.ivProfile.setOnClickListener {
            viewModel.openUpdateUserName.value = true
        }

        binding.tvUserName.setOnClickListener {
            viewModel.openUpdateUserName.value = true
        }

    }

    fun observeLanguageList() {

        // Loading shows a progress dialog, and both Success and Failure hide it. The observer is
        // bound to viewLifecycleOwner, so it stops when this view is destroyed.
        onboardingViewModel.getLanguages.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()

                    // The response data is stored as the shared listOfLanguage before the dialog
                    // opens, so the dialog has a list to work with.
                    onboardingViewModel.listOfLanguage = response.value.data as ArrayList<GetLanguagesResponse.Data>

                    lifecycleScope.launch(Dispatchers.IO) {
                        // The fetched list is written to local storage off the main thread. On the
                        // next click getList() will then return it, and the network fetch is
                        // skipped.
                        onboardingViewModel.insertList(response.value.data as ArrayList<GetLanguagesResponse.Data>)
                    }

                    ChangeLanguageDialog().show(
                        requireActivity().supportFragmentManager,
                        "StartOnboardingFragment"
                    )
                }

                is Resource.Loading -> {
                    Utilities.showProgressDialog(requireContext())
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // The retry lambda calls getLanguages() again. Its result reaches this same
                    // observer, so a successful retry still opens the dialog.
                    handleApiError(this, response) {
                        onboardingViewModel.getLanguages()
                    }
                }
            }
        }

    }

    /**
     * Tells BaseFragment which view-model class backs the viewModel property used by the click
     * handlers.
     */
    override fun getViewModel() = HomeViewModel::class.java

    /**
     * Inflates without attaching to the container (attachToRoot is false).
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) =
        FragmentUserProfileBinding.inflate(inflater, container, false)

}
