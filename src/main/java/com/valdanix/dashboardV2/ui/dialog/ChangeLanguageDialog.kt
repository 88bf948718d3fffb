/*
 * Shows a language picker dialog and, when a language is picked, stores the choice, fetches that
 * language's data and restarts the app from SplashActivity. A row click from LanguageListAdapter
 * comes back through onItemClick, which saves preferences and then both requests and observes the
 * language data. The observer, not the click, finishes the flow. The selection flags in
 * viewModel.listOfLanguage are shared with the adapter, so they are reset and the saved code
 * marked before the restart.
 */
package com.valdanix.dashboardV2.ui.dialog

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.valdanix.base.BaseDialogFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.network.Resource
import com.valdanix.databinding.ChangeLanguageDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.LanguageListAdapter
import com.valdanix.onboarding.activity.SplashActivity
import com.valdanix.onboarding.model.GetLanguagesResponse
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import java.util.Locale

class ChangeLanguageDialog : BaseDialogFragment<OnboardingViewModel, ChangeLanguageDialogBinding>(),
    OnItemClickListener {

    /**
     * Assigned only when the view model already holds languages; with an empty list it stays
     * uninitialised.
     */
    private lateinit var languageAdapter: LanguageListAdapter

    override fun getViewModel() = OnboardingViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()

        binding.tvTitle.setText(LanguageDataParsingApp.getValueForAppScreenKey("selectLanguage", "hamburgerMenu"))

        // With an empty list the RecyclerView keeps the visibility from its layout and gets no
        // adapter.
        if (viewModel.listOfLanguage.isNotEmpty()) {
            //show list
            binding.rvLanguage.visibility = View.VISIBLE

            languageAdapter = LanguageListAdapter(viewModel.listOfLanguage, this)
            binding.rvLanguage.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), OrientationHelper.VERTICAL, false)

                adapter = languageAdapter
            }

        }

        listeners()
    }

    private fun listeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Logs the event, saves the code under LOCALE, sets it as the default Locale and on the
     * resources configuration, then relaunches SplashActivity and finishes the task's activities
     * so the screens are rebuilt under it.
     */
    private fun setLocale(selectedLocale: String) {
        requireContext().captureEvent(Events.new_language_selected,
            hashMapOf<String,Any>(
                AppConstants.EVENT to AppConstants.CLICK,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.PROFILE,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.PROFILE,
            ))
        Utilities.savePrefrence(requireContext(), AppConstants.LOCALE, selectedLocale)
        val locale = Locale(selectedLocale)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context?.resources?.updateConfiguration(
            config,
            requireContext().resources.displayMetrics
        )
        val intent = Intent(requireContext(), SplashActivity::class.java)
        requireContext().startActivity(intent)
        activity?.finishAffinity()



    }

    override fun onResume() {
        super.onResume()
        // Clears the window background so only the layout's own background shows around the
        // dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangeLanguageDialogBinding {
        return ChangeLanguageDialogBinding.inflate(inflater,container,false)
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        // Clicks whose data is not a language entry are ignored.
        if(data is GetLanguagesResponse.Data) {
            Utilities.savePrefrence(requireContext(),
                AppConstants.LANG_CODE,
                data.lang_code)
            Utilities.savePrefrence(requireContext(),AppConstants.LANG_NAME,data.language)
            Utilities.saveBool(requireContext(), AppConstants.LANG_CHANGE_BY_USER, true)
            // The same LANG_CODE key is also written to the sdk's preference store, so both stores
            // hold the new code.
            com.valdanix.sdk.needs.Utilities.savePrefrence(requireContext(),AppConstants.LANG_CODE,data.lang_code)
            // The request starts first and the observer set up next handles its result.
            getLangData(data.lang_code)
            observeLangData(data.lang_code)


        }
    }

    fun getLangData(langCode:String) {
        viewModel.getLanguagesData(langCode)

    }

    private fun observeLangData(langCode:String) {
        // Earlier observers are dropped first, so picking again does not leave two observers that
        // would each restart the app.
        viewModel.getLanguagesData.removeObservers(viewLifecycleOwner)
        viewModel.getLanguagesData.observe(viewLifecycleOwner){
            when (it) {
                is Resource.Failure ->
                    handleApiError(it) {
                        // The retry given to handleApiError re-requests the same code, and the
                        // existing observer handles the new result.
                        getLangData(langCode) }
                Resource.Loading -> {
                }
                is Resource.Success ->
                {
                    // Clears every flag, then marks the entry whose lang_code equals the code just
                    // saved in onItemClick; if none matches, no entry stays selected.
                    for (data in viewModel.listOfLanguage) {
                        data.isSelected = false
                    }
                    viewModel.listOfLanguage.firstOrNull { selected ->
                        selected.lang_code == Utilities.getPreference(requireContext(), AppConstants.LANG_CODE)

                    }?.isSelected = true
                    // After dismissing, SplashActivity starts and finishAffinity closes this
                    // activity and those below it in the task, so the app restarts under the new
                    // language.
                    dismiss()

                    val intent = Intent(requireContext(), SplashActivity::class.java)
                    requireContext().startActivity(intent)
                    activity?.finishAffinity()





                }


            }
        }


    }


}
