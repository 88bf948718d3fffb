package com.valdanix.sdk.shoot.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentAngleSelectionBinding
import com.valdanix.sdk.shoot.data.ShootViewModel

/** Added over the camera when the view model asks for the angles to be picked again. */
class AngleSelectionFragment : BaseFragment<ShootViewModel, FragmentAngleSelectionBinding>() {

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAngleSelectionBinding.inflate(inflater, container, false)
}
