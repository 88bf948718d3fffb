/*
 * Lets the user pick a background, a number plate and the "original" option, then saves them over
 * their stored ShootConfiguration. onCreate reads the video flag from the intent and registers
 * observers. A coroutine then runs LoadShootConfigAndPlans, sets the checkbox from userShootConfig
 * and runs FetchNumberPlateData, in that order. The background and number-plate observers mark as
 * selected the entries whose ids match the loaded configuration. confirm builds a copy of the
 * configuration from the selected entries, keeping old values where nothing is selected, and
 * passes it to SaveAndFinish.
 */
package com.valdanix.sdk.shoot.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.databinding.ActivityShootConfigurationSettingBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.ui.adapter.BackgroundPlanAdapter
import com.valdanix.sdk.shoot.ui.adapter.NewNumberPlateAdapter
import kotlinx.coroutines.launch

/**
 * The SDK's shoot configuration screen: the background, number plate and "original" choice of the
 * SDK user, kept per user and shoot kind (photo or video) in ShootConfiguration.
 */
class ShootConfigurationActivity : AppCompatActivity() {

    lateinit var binding: ActivityShootConfigurationSettingBinding
    lateinit var shootViewModel: ShootViewModel
    /**
     * Read by both list observers and by confirm; while null, no entry is marked selected and
     * confirm does nothing.
     */
    var userShootConfig: ShootConfiguration? = null
    /**
     * The list last given to the adapter; confirm looks for the selected entry here.
     */
    private var backgrounds: List<BackgroundPlanResponse.BackgroundPlanType.Background> = emptyList()
    private var backgroundAdapter: BackgroundPlanAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShootConfigurationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLocale(this)
        shootViewModel = ViewModelProvider(this)[ShootViewModel::class.java]
        // Without the extra the screen works as a photo shoot (false).
        shootViewModel.fromVideo = intent.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false)

        binding.ivBackBtn.setOnClickListener { finishAfterTransition() }
        binding.btnConfirmConfig.setOnClickListener { confirm() }
        binding.rvBackground.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvNumberPlate.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        shootViewModel.fetchBackgroundPlans.observe(this) {
            // Flattens every plan's backgroundList into one list; a failure only hides the
            // shimmer, and other states change nothing.
            if (it is Resource.Success) showBackgrounds(it.value.data.flatMap { plan -> plan.backgroundList })
            else if (it is Resource.Failure) binding.shimmerBackground.visibility = View.GONE
        }
        shootViewModel.numberPlateList.observe(this) { plates ->
            plates.forEach { it.is_selected = it.number_plate_logo_id == userShootConfig?.numberPlateId }
            binding.clNoPlates.visibility = if (plates.isEmpty()) View.GONE else View.VISIBLE
            binding.rvNumberPlate.adapter = NewNumberPlateAdapter(this, shootViewModel, plates)
        }

        lifecycleScope.launch {
            // The configuration step finishes before the checkbox reads userShootConfig and before
            // number plates are fetched.
            LoadShootConfigAndPlans(this@ShootConfigurationActivity)()
            binding.chkOriginal.isChecked = userShootConfig?.isOriginal == true
            FetchNumberPlateData(this@ShootConfigurationActivity)()
        }
    }

    private fun showBackgrounds(list: List<BackgroundPlanResponse.BackgroundPlanType.Background>) {
        binding.shimmerBackground.visibility = View.GONE
        // Seeds the view model's background id with the saved one.
        shootViewModel.backgroundId = userShootConfig?.bgId
        // Ids compare as strings: a backgroundId of 12 matches a saved bgId of "12".
        list.forEach { it.isSelected = it.backgroundId.toString() == userShootConfig?.bgId }
        backgrounds = list
        backgroundAdapter = BackgroundPlanAdapter(this, shootViewModel, list)
        binding.rvBackground.adapter = backgroundAdapter
    }

    /** Saves the choices over the user's configuration and closes the screen. */
    private fun confirm() {
        val config = userShootConfig ?: return
        // If several backgrounds are marked selected, the first in list order is saved.
        val background = backgrounds.firstOrNull { it.isSelected }
        val plate = shootViewModel.numberPlateList.value?.firstOrNull { it.is_selected }
        // Every background and plate field keeps its old value when nothing is selected, but
        // isOriginal always takes the checkbox state.
        val updatedConfig = config.copy(
            bgId = background?.backgroundId?.toString() ?: config.bgId,
            bgURL = background?.thumbnailHres ?: config.bgURL,
            stdBgType = background?.studioType ?: config.stdBgType,
            aiBgType = background?.aiBackgroundType ?: config.aiBgType,
            numberPlateId = plate?.number_plate_logo_id ?: config.numberPlateId,
            numberPlateURL = plate?.number_plate_logo_url ?: config.numberPlateURL,
            isOriginal = binding.chkOriginal.isChecked
        )
        // Saving runs in the activity's lifecycle scope.
        lifecycleScope.launch { SaveAndFinish(this@ShootConfigurationActivity, updatedConfig)() }
    }
}
