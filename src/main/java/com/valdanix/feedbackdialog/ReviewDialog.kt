/*
 * Dialog that asks the user to rate the app in the store. Its labels are localized, and it sends
 * one analytics event when shown and another for each not-now or rate tap. Close and not-now only
 * dismiss the dialog. Rate also opens the store listing and saves the showReviewDialog preference
 * as false before dismissing.
 */
package com.valdanix.feedbackdialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.R
import com.valdanix.base.BaseDialogFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.FragmentReviewDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

class ReviewDialog : BaseDialogFragment<HomeViewModel, FragmentReviewDialogBinding>() {
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentReviewDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The locale is set before any of the screen's strings are read below.
        requireContext().setLocale()

        // All four labels come from the shootScreen group; only the key differs.
        binding.tvHeading.text = LanguageDataParsingApp.getValueForAppScreenKey("appStoreDialogTitle","shootScreen")
        binding.tvsubHeading.text = LanguageDataParsingApp.getValueForAppScreenKey("appStoreDialogSubtitle","shootScreen")
        binding.rateBtn.text = LanguageDataParsingApp.getValueForAppScreenKey("appStoreDialogRateUsButton","shootScreen")
        binding.tvNotNow.text = LanguageDataParsingApp.getValueForAppScreenKey("appStoreDialogNotNowButton","shootScreen")

        // This runs each time the view is created, so recreating the view, for example on
        // rotation, logs another screen view.
        captureEvent(
            requireContext(),
            Events.rate_on_playstore_screen_view,
            hashMapOf<String,Any>().apply {
                put(AppConstants.EVENT, AppConstants.SCREENVIEW)
                put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                put(AppConstants.CHILD_SCREEN_NAME, AppConstants.RATE_ON_PLAYSTORE)
            }
        )

        // Builds whose app_name is not "ValdaNix" swap the store image for wlLogo; INVISIBLE keeps
        // the image's space in the layout.
        if(getString(R.string.app_name) != "ValdaNix"){
            binding.playStoreImage.visibility = View.INVISIBLE
            binding.wlLogo.visibility = View.VISIBLE
        }

       // Close sends no event. Close and not-now both leave showReviewDialog unchanged, so only
       // rate writes it.
       binding.closeBtn.setOnClickListener {
           dismiss()
       }

        binding.tvNotNow.setOnClickListener {
            captureEvent(
                requireContext(),
                Events.rate_on_playstore_no_clicked,
                hashMapOf<String,Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.RATE_ON_PLAYSTORE)
                }
            )
            dismiss()
        }

        binding.rateBtn.setOnClickListener {
            captureEvent(
                requireContext(),
                Events.rate_on_playstore_yes_clicked,
                hashMapOf<String,Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.RATE_ON_PLAYSTORE)
                }
            )
            openPlayStoreForReview()
            // This runs after openPlayStoreForReview returns, so the key is written only once a
            // store intent has been started.
            Utilities.saveBool(requireContext(),"showReviewDialog",false)
            dismiss()
        }
    }

    /**
     * Tries the market scheme first. If no activity can handle it, startActivity throws
     * ActivityNotFoundException and a web listing is opened instead.
     */
    private fun openPlayStoreForReview() {
        // The installed build's package name fills the id parameter, so the link follows whichever
        // application id is running.
        val appPackage = requireActivity().packageName
        Log.i("appPackage","appPackage -> $appPackage")
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackage")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // The web fallback ignores appPackage. It picks one of two fixed listing ids by
            // comparing app_name, the same test used for the logo swap.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    if(getString(R.string.app_name) == "ValdaNix")
                    Uri.parse("https://play.google.com/store/apps/details?id=com.valdanix&hl=en_IN&gl=US&pli=1")
                    else
                        Uri.parse("https://play.google.com/store/apps/details?id=com.valdanix.carlens&hl=en&gl=US")
                )
            )
        }
    }
}
