/*
 * Creates the SDK's view models for ViewModelProvider. It tests the requested class against each
 * supported type in turn and calls that type's no-argument constructor. Unknown classes throw
 * IllegalArgumentException, so a new view model needs a branch here before it can be requested
 * through this factory.
 */
package com.valdanix.sdk.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.ricohtheta.model.ThetaViewModel
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.upload.viewmodel.UploadViewModel

class ViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model: ViewModel = when {
            // isAssignableFrom is true when modelClass is the listed class or a supertype of it. A
            // request for ViewModel itself therefore matches here and yields a ShootViewModel.
            modelClass.isAssignableFrom(ShootViewModel::class.java) -> {
                ShootViewModel()
            }
            modelClass.isAssignableFrom(ProcessedViewModel::class.java) -> {
                ProcessedViewModel()
            }
            modelClass.isAssignableFrom(DraftViewModel::class.java) -> {
                DraftViewModel()
            }
            modelClass.isAssignableFrom(UploadViewModel::class.java) -> {
                UploadViewModel()
            }
            modelClass.isAssignableFrom(OutputDetailViewModel::class.java) -> {
                OutputDetailViewModel()
            }
            modelClass.isAssignableFrom(VideoHotspotViewModel::class.java) -> {
                VideoHotspotViewModel()
            }
            modelClass.isAssignableFrom(ThetaViewModel::class.java) -> {
                ThetaViewModel()
            }
            else -> throw IllegalArgumentException("ViewModelClass not found")
        }
        // Unchecked cast that holds because every branch builds an instance assignable to
        // modelClass.
        return model as T
    }
}
