package com.valdanix.sdk.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The screens name the class of their view model under one of several hooks. Each hook falls
 * back to the next, so a screen overrides whichever one it names.
 */
interface ViewModelHooks<VM : ViewModel> {
    fun getViewModelClass(): Class<VM> = viewModelClass()
    fun viewModelClass(): Class<VM> = getViewModel()
    fun getViewModel(): Class<VM> = getViewModel
    val getViewModel: Class<VM>
        get() = throw IllegalStateException("${javaClass.simpleName} names no view model class")

    /** The screen shares the view model of its activity, so fragments and activity see one state. */
    fun createViewModel(owner: ViewModelStoreOwner): VM = ViewModelProvider(owner)[getViewModelClass()]
}
