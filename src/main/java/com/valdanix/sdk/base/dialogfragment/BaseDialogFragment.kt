/*
 * Gives dialogs a view binding made in onCreateView and a view model shared with their activity,
 * found through ViewModelHooks.
 */
package com.valdanix.sdk.base.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.valdanix.sdk.base.ViewModelHooks

abstract class BaseDialogFragment<VM : ViewModel, B : ViewBinding> : DialogFragment(),
    ViewModelHooks<VM> {

    lateinit var binding: B

    /**
     * The view model is looked up on first access, which throws if the dialog is not yet attached
     * to an activity.
     */
    val viewModel: VM by lazy { createViewModel(requireActivity()) }

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subclasses may read binding only after this assignment.
        binding = getFragmentBinding(inflater, container)
        return binding.root
    }
}
