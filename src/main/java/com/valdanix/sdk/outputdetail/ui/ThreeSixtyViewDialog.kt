/*
 * Shows a full-screen dialog with a transparent window that passes a list of URL strings from its
 * arguments to a 360-degree view, closes when its close icon is tapped, and replays a swipe hint
 * animation before hiding it. All setup happens in onViewCreated, and the two overrides at the end
 * give the base class its binding and view model type.
 */
package com.valdanix.sdk.outputdetail.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.ThreeSixtyViewDialogBinding
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel

class ThreeSixtyViewDialog :
    BaseDialogFragment<OutputDetailViewModel, ThreeSixtyViewDialogBinding>(){

    private var frontFramesList : ArrayList<String>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Null when there are no arguments or no "urlList" key, in which case the 360 view is
        // never initialized.
        frontFramesList = arguments?.getStringArrayList("urlList")

        frontFramesList?.let {
            binding.threeSixtyView.init(it)
        }


        binding.ivClose.setOnClickListener {
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }

        // Replays the swipe hint until it has started twice, then hides it
        var counter = 0
        // The counter is shared by the listener callbacks, so it counts starts across replays: the
        // first start sets 1 and its end replays, then the second start sets 2 and its end hides
        // the view.
        binding.swipeHint.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(
                animator: Animator
            ) {
                counter += 1
            }

            override fun onAnimationEnd(animator: Animator) {

                if (counter < 2) {
                    binding.swipeHint.playAnimation()
                } else {
                    binding.swipeHint.visibility = View.GONE
                    // Back to zero so any later run of the hint counts its starts afresh.
                    counter = 0
                }


            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ThreeSixtyViewDialogBinding.inflate(inflater,container,false)

    override fun getViewModel() = OutputDetailViewModel::class.java

}
