/*
 * Gives fragments a view binding made in onCreateView and a view model looked up through
 * ViewModelHooks. Subclasses supply only getFragmentBinding and the class of their view model.
 */
package com.valdanix.sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : ViewModel, B : ViewBinding> : Fragment(), ViewModelHooks<VM> {

    lateinit var binding: B

    /**
     * The view model comes from the activity on first use, so it needs an attached fragment.
     */
    val viewModel: VM by lazy { createViewModel(requireActivity()) }

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getFragmentBinding(inflater, container)
        return binding.root
    }
}
