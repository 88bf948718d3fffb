/*
 * Shows a popup that asks the user to rate a shoot with a like or a dislike button, fills its
 * texts from the app's language data and sends analytics events. A tap on either button grows and
 * then shrinks the icon. When that animation ends, it builds a FeedbackDataBody from the SKU that
 * the shared HomeViewModel holds, sends it through the view model and observes the view model's
 * userFeedback LiveData. The result picks the next screen: a review dialog, a rating dialog, or
 * simply removing this fragment. Both buttons stay disabled from the tap until a success or
 * failure result enables them again.
 */
package com.valdanix.feedbackdialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valdanix.R
import com.valdanix.base.BaseFragment
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.ShootExperiencePopupBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BaseFragment builds viewModel and binding from getViewModel and getFragmentBinding, so both are
 * ready by onViewCreated.
 */
class FeedbackDialog : BaseFragment<HomeViewModel,ShootExperiencePopupBinding>(){
    private val tag = "FeedbackDialog"
    /**
     * Nothing in this class adds to this list, so the dislike body passes an empty list.
     */
    val emptyList = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireContext().setLocale()
        // The texts come from LanguageDataParsingApp under the "shootScreen" screen keys, not from
        // string resources, so each key must exist in the loaded language data.
        binding.headingText.setText(LanguageDataParsingApp.getValueForAppScreenKey("rateExpTitle","shootScreen"))
        binding.subHeadingText.setText(LanguageDataParsingApp.getValueForAppScreenKey("rateExpSubtitle","shootScreen"))
        binding.likeText.setText(LanguageDataParsingApp.getValueForAppScreenKey("rateExpLikeButton","shootScreen"))
        binding.dislikeText.setText(LanguageDataParsingApp.getValueForAppScreenKey("rateExpDislikeButton","shootScreen"))

        // This screen-view event fires each time the view is created, with HOME as the parent
        // screen and FEEDBACK as the child.
        requireContext().captureEvent(
            Events.feedback_screen_view,
            hashMapOf<String,Any>().apply {
                put(AppConstants.EVENT, AppConstants.SCREENVIEW)
                put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                put(AppConstants.CHILD_SCREEN_NAME, AppConstants.FEEDBACK)
            }
        )

        // The SKU is read once, when the view is created. If it is null, the animations still run
        // and both buttons are still disabled. No request is sent and no observer is attached, so
        // nothing enables the buttons again.
        val selectedSkuForFeedback = viewModel.selectedSkuForFeedback

        // The drawable swap shows the tick at once. The removal waits 500 ms so the user can see
        // it, while the stored "isPopupVisible" flag is cleared right away.
        binding.checkBox.setOnClickListener {
            val drawable = context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.component_4__1_) }
            binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            Handler(Looper.getMainLooper()).postDelayed({
                // By the time the delay ends, the close button may already have removed this
                // fragment, so the removal only runs while it is still added.
                if (isAdded) {
                    requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
                }
            }, 500)
            Utilities.saveBool(requireContext(),"isPopupVisible", false)
        }


        // Hide the close controls when the cross is not meant to be shown
        lifecycleScope.launch(Dispatchers.IO) {
            // isCrossVisible is called off the main thread. Only an explicit false hides the
            // controls, and that change is posted back to Main because views must be touched
            // there.
            if (viewModel.isCrossVisible() == false) {
                withContext(Dispatchers.Main){
                    // INVISIBLE keeps the space of both controls, so the layout does not shift.
                    binding.closeBtn.visibility = View.INVISIBLE
                    binding.checkBox.visibility = View.INVISIBLE
                }
            }
        }

        // Unlike the checkbox, closing here leaves the stored "isPopupVisible" flag unchanged.
        binding.closeBtn.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }

        binding.likeBtnLayout.setOnClickListener {
            requireContext().captureEvent(
                Events.feedback_like_clicked,
                hashMapOf<String,Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.FEEDBACK)
                }
            )

            // The rating update runs on IO, apart from the feedback request sent after the
            // animation. It is skipped when no SKU was selected, and the dislike button has no
            // such call.
            lifecycleScope.launch(Dispatchers.IO) {
                selectedSkuForFeedback?.let {
                   viewModel.updateRatingForShootFeedback(it)
                }
            }


            // The two stages chain together. Scale goes from 1.0 to 1.5 in 300 ms, then back to
            // 1.0 in another 300 ms, so the request starts about 600 ms after the tap.
            val scaleXAnimator = ObjectAnimator.ofFloat(binding.lottieLike, "scaleX", 1.0f, 1.5f)
            val scaleYAnimator = ObjectAnimator.ofFloat(binding.lottieLike, "scaleY", 1.0f, 1.5f)

            scaleXAnimator.duration = 300
            scaleYAnimator.duration = 300

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The return animation is built in the first set's end listener, so it starts
                    // only after the growth has finished.
                    val stayUpXAnimator = ObjectAnimator.ofFloat(binding.lottieLike, "scaleX", 1.5f, 1.0f)
                    val stayUpYAnimator = ObjectAnimator.ofFloat(binding.lottieLike, "scaleY", 1.5f, 1.0f)

                    stayUpXAnimator.duration = 300
                    stayUpYAnimator.duration = 300

                    val returnAnimatorSet = AnimatorSet()
                    returnAnimatorSet.playTogether(stayUpXAnimator, stayUpYAnimator)

                    returnAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.lottieLike.setImageResource(R.drawable.ic_new_like_feedback)
                            Log.d(tag, selectedSkuForFeedback.toString())
                            // The body holds an empty list, the rating "like", a null third value,
                            // the SKU and the stored "isThreeSixty" flag.
                            val body = selectedSkuForFeedback?.let { it1 ->
                                FeedbackDataBody(emptyList(), "like", null, it1,Utilities.getBool(requireContext(),"isThreeSixty"))
                            }
                            if (body != null) {
                                userFeedback(body)
                                // userFeedback starts the request, and observeUserFeedback
                                // attaches the observer that reacts to its Loading, Success and
                                // Failure states.
                                observeUserFeedback(body)
                            }
                            binding.likeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            binding.likeBtnLayout.setBackgroundResource(R.drawable.bg_new_like)
                        }
                    })

                    returnAnimatorSet.start()
                }
            })

            animatorSet.start()
            // The buttons are disabled right after the animation starts, so a second tap cannot
            // start another animation or request. Only the observer's Success and Failure branches
            // enable them again.
            binding.likeBtnLayout.isEnabled = false
            binding.dislikeBtnLayout.isEnabled = false
        }


        // This handler follows the same steps as the like handler but acts on the dislike views
        // and sends "dislike".
        binding.dislikeBtnLayout.setOnClickListener {
            requireContext().captureEvent(
                Events.feedback_dislike_clicked,
                hashMapOf<String,Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.HOME)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.FEEDBACK)
                }
            )


            val scaleXAnimator = ObjectAnimator.ofFloat(binding.lottieDislike, "scaleX", 1.0f, 1.5f)
            val scaleYAnimator = ObjectAnimator.ofFloat(binding.lottieDislike, "scaleY", 1.0f, 1.5f)

            scaleXAnimator.duration = 300
            scaleYAnimator.duration = 300

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val stayUpXAnimator = ObjectAnimator.ofFloat(binding.lottieDislike, "scaleX", 1.5f, 1.0f)
                    val stayUpYAnimator = ObjectAnimator.ofFloat(binding.lottieDislike, "scaleY", 1.5f, 1.0f)

                    stayUpXAnimator.duration = 300
                    stayUpYAnimator.duration = 300

                    val returnAnimatorSet = AnimatorSet()
                    returnAnimatorSet.playTogether(stayUpXAnimator, stayUpYAnimator)

                    returnAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.lottieDislike.setImageResource(R.drawable.ic_new_dislike_feedback)
                            Log.d(tag, selectedSkuForFeedback.toString())
                            val body = selectedSkuForFeedback?.let { it1 ->
                                FeedbackDataBody(emptyList, "dislike", null, it1,Utilities.getBool(requireContext(),"isThreeSixty"))
                            }
                            if (body != null) {
                                userFeedback(body)
                                observeUserFeedback(body)
                            }
                            binding.dislikeBtnLayout.setBackgroundResource(R.drawable.bg_new_dislike)
                            binding.dislikeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        }
                    })

                    returnAnimatorSet.start()
                }
            })

            animatorSet.start()
            binding.likeBtnLayout.isEnabled = false
            binding.dislikeBtnLayout.isEnabled = false
        }

    }

    /**
     * BaseFragment uses this class to obtain the HomeViewModel.
     */
    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * The layout is inflated with attachToParent set to false, because the fragment manager
     * attaches the returned root view itself.
     */
    override fun getFragmentBinding(inflater: LayoutInflater,container: ViewGroup?): ShootExperiencePopupBinding =
        ShootExperiencePopupBinding.inflate(inflater,container,false)


    /**
     * The result does not come back from this method. It arrives through viewModel.userFeedback,
     * which observeUserFeedback watches. The failure handler also calls this method as its retry
     * action.
     */
    fun userFeedback(body:FeedbackDataBody) {
        Log.d(tag, "inside api function")
        viewModel.userFeedback(body)
    }

    fun observeUserFeedback(body:FeedbackDataBody){
        // The observer is tied to viewLifecycleOwner, so it stops receiving results once this
        // fragment's view is destroyed.
        viewModel.userFeedback.observe(viewLifecycleOwner,androidx.lifecycle.Observer {
            when(it){
                is Resource.Success ->{
                    Log.d(tag, "resource success ${it.value.message}")
                    Utilities.hideProgressDialog()
                    binding.likeBtnLayout.isEnabled = true
                    binding.dislikeBtnLayout.isEnabled = true

                    // A like opens ReviewDialog only when the stored "showReviewDialog" flag is
                    // true. For example, a like with the flag false falls to the last branch,
                    // which just removes this fragment.
                    if (body.rating =="like" &&Utilities.getBool(requireContext(),"showReviewDialog")){
                        val dialog = ReviewDialog()
                        // Setting isCancelable to false stops the review dialog from being
                        // dismissed by tapping outside it or pressing back.
                        dialog.isCancelable = false
                        dialog.show(
                            requireActivity().supportFragmentManager,
                            dialog.tag
                        )
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(this@FeedbackDialog).commit()
                    }else if (body.rating =="dislike"){
                        // On a dislike, RatingDialog is added into flContainer under the
                        // back-stack name "RatingDialog". This branch does not remove the feedback
                        // fragment itself.
                        val frag = RatingDialog()
                        val fm = requireActivity().supportFragmentManager
                        val ft = fm.beginTransaction()
                        ft.add(R.id.flContainer, frag)
                        // popBackStack is queued before the new transaction is committed, so the
                        // current top back-stack entry is popped first and the RatingDialog
                        // transaction runs after it.
                        requireActivity().supportFragmentManager.popBackStack()
                        ft.addToBackStack("RatingDialog")
                        ft.commit()
                    }else{
                        requireActivity().supportFragmentManager.beginTransaction()
                            .remove(this@FeedbackDialog).commit()
                    }

                }

                is Resource.Loading -> {
                    Log.d(tag, "resource loading")
                    // The progress dialog shown here is hidden in both the Success and Failure
                    // branches.
                    Utilities.showProgressDialog(requireContext())
                }

                is Resource.Failure -> {
                    Log.d(tag, "resource failure ${it.errorMessage}")
                    Log.d(tag, "resource failure ${it.errorCode}")
                    binding.likeBtnLayout.isEnabled = true
                    binding.dislikeBtnLayout.isEnabled = true
                    Utilities.hideProgressDialog()
                    // This fragment is removed before handleApiError runs. The retry lambda sends
                    // the same body again.
                    requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
                    handleApiError(this, it) { userFeedback(body) }
                }
            }
        })
    }

}
