/*
 * Gives each subclass a view made of one ComposeView that draws its CreateContent, and a view
 * model created through the ViewModelHooks createViewModel call against the host activity.
 */
package com.valdanix.sdk.upload.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.valdanix.sdk.base.ViewModelHooks

/** A fragment whose whole view is the Compose content that the subclass draws. */
abstract class BaseComposeFragment<VM : ViewModel> : Fragment(), ViewModelHooks<VM> {

    /**
     * Created on first read and then kept, so it must not be read before the fragment is attached
     * to an activity.
     */
    val viewModel: VM by lazy { createViewModel(requireActivity()) }

    @Composable
    abstract fun CreateContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply { setContent { CreateContent() } }
}
