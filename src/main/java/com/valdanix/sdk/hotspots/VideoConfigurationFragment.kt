/*
 * Drives the start of a video shoot. A tap on Continue builds a new SKU, saves it locally and asks
 * the server to create a project and SKU for it. It then observes `createProjectRes`. On success,
 * the server's project and SKU ids are written into the local sku and shoot tables on an IO
 * coroutine, and then copied onto `viewModel.sku` on the main thread. On failure, a 400 opens an
 * exit dialog and any other error goes to `handleApiError` with a retry.
 */
package com.valdanix.sdk.hotspots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentVideoConfigurationBinding
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.getUuid
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.ui.dialogs.ShootExitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes its `viewModel` and `binding` from `BaseFragment`, built from the binding and
 * `DraftViewModel` class given by the two overrides below.
 */
class VideoConfigurationFragment : BaseFragment<DraftViewModel, FragmentVideoConfigurationBinding>(){
    override fun getFragmentBinding(inflater:LayoutInflater, container: ViewGroup?)
            = FragmentVideoConfigurationBinding.inflate(inflater, container, false)

    override fun getViewModel() = DraftViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())

        binding.btnContinue.setOnClickListener {
            // A new sku is built only once; a later tap before the server assigns an id only
            // resends the create request after a failure.
            if (viewModel.sku == null){
                viewModel.sku = newVideoSku()

                // The local insert runs on IO before the create request, so the row exists when
                // the success path updates it by local id.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        viewModel.insertSku()
                    }
                    viewModel.createProjectAndSku()
                    // The observer is registered after the request is started.
                    observeCreateProjectAndSku()
                }
            } else if (viewModel.sku?.skuId == null && viewModel.createProjectRes.value is Resource.Failure) {
                viewModel.createProjectAndSku()
            }
        }
    }

    fun observeCreateProjectAndSku(){
        // Bound to `viewLifecycleOwner`, so updates stop once the view is destroyed. A retry from
        // the button or from `handleApiError` reuses this same observer.
        viewModel.createProjectRes.observe(viewLifecycleOwner, Observer {
            when(it){
                is Resource.Loading -> {
                    Utilities.showProgressDialog(requireContext())
                }
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    val body = viewModel.projectBody
                    // Logs the foreign SKU id, the response as JSON and the request body that was
                    // sent.
                    captureEvent(
                        requireContext(), "Sdk Project Created",
                        hashMapOf<String, Any?>().apply {
                            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                            put("response", Gson().toJson(it.value))
                            put("body", body)
                        }
                    )

                    lifecycleScope.launch(Dispatchers.IO) {
                        with(
                            AppDatabase.getInstance(context = BaseApplication.context)
                        ) {
                            // Runs inside the database scope, so the in-memory SKU takes the
                            // project id before the table updates.
                            viewModel.sku?.projectId = it.value.data.projectId

                            // Needs at least one entry in both `body.skuData` and `skusList`. The
                            // first local id is paired with the first server SKU id.
                            skuDao().updateSkuServerId(
                                body.skuData[0].localId,
                                it.value.data.skusList[0].skuId
                            )

                            // When the server reports a draft, the local SKU and its images are
                            // moved under the draft's SKU id. Otherwise each returned SKU is
                            // mapped by its own local id.
                            if (it.value.data.draftAvailable) {
                                shootDao().updateSkuAndImageIds(
                                    it.value.data.projectId,
                                    body.skuData[0].localId,
                                    it.value.data.draftData[0].skuId
                                )
                            } else {
                                for (sku in it.value.data.skusList)
                                    shootDao().updateSkuAndImageIds(
                                        it.value.data.projectId,
                                        sku.localId,
                                        sku.skuId,
                                    )
                            }

                            // The in-memory SKU is updated on the main thread after the table
                            // writes. Once `skuId` is set, a later tap no longer takes the retry
                            // branch.
                            lifecycleScope.launch(Dispatchers.Main) {
                                viewModel.sku?.projectId = it.value.data.projectId

                                // With a draft, the SKU takes the draft's server id, and its uuid
                                // is set to the local id from the request body.
                                if (it.value.data.draftAvailable) {
                                    viewModel.sku?.skuId = it.value.data.draftData[0].skuId
                                    viewModel.sku?.uuid = body.skuData[0].localId
                                } else
                                    viewModel.sku?.skuId = it.value.data.skusList[0].skuId
                            }
                        }
                    }
                }

                is Resource.Failure -> {
                    // The progress dialog is hidden before either failure path runs.
                    Utilities.hideProgressDialog()

                    captureEvent(
                        requireContext(), "Sdk Project Created Failed",
                        hashMapOf<String, Any?>().apply {
                            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                            put("response", Gson().toJson(it))
                            put("throwable", it.throwable)
                        })

                    // A 400 ends the flow with an exit dialog instead of offering a retry.
                    if(it.errorCode != null && it.errorCode == 400){
                        // a shoot already exists for this foreign sku id
                        val bundle = Bundle()
                        bundle.putString("message", "Shoot already exist, for Id: ${SdkHolder.spyne?.foreignSkuId}")
                        bundle.putString("action", "Exit")

                        val shootExitDialog = ShootExitDialog()
                        shootExitDialog.arguments = bundle

                        // The dialog is skipped if the activity's fragment manager is already
                        // destroyed, for example when the activity closed while the request was
                        // running.
                        if (!requireActivity().supportFragmentManager.isDestroyed)
                            shootExitDialog.show(requireActivity().supportFragmentManager, "ShootExit")
                    } else {
                        // Any other error code, or a missing one, goes to `handleApiError`. Its
                        // lambda resends `createProjectAndSku`, and the new result reaches the
                        // observer above.
                        handleApiError(it){
                            viewModel.createProjectAndSku()
                        }
                    }
                }
            }
        })
    }
}

/** The SKU a video shoot starts with, before the server has one; the video hotspot shoot makes its own the same way. */
fun Fragment.newVideoSku() = Sku(uuid = getUuid(),
    categoryId =  Spyne.categoryId,
    userId = Utilities.getPreference(requireContext(), AppConstants.USER_ID).toString(),
    angle = "Exterior",
    foreignSkuId = SdkHolder.spyne?.foreignSkuId,
    environment = SdkHolder.spyne?.environment,
    backgroundName = requireActivity().getIntent()
        .getStringExtra(AppConstants.BACKGROUND_NAME),
    backgroundId = requireActivity().getIntent()
        .getStringExtra(AppConstants.BACKGROUND_ID).toString(),
    hashCode = "Upload",
    maxUploadAngles = SdkHolder.spyne?.angles ?: 8,
    numberOfAngles = SdkHolder.spyne?.angles ?: 8,
    isSdk = true,
    createdAt = System.currentTimeMillis())
