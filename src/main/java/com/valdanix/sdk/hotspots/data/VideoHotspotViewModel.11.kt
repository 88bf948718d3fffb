package com.valdanix.sdk.hotspots.data

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.ricohtheta.model.Delete360ImageResponse
import com.valdanix.sdk.ricohtheta.model.DeleteRicohImageBody
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoHotspotViewModel(
) : ViewModel() {

    private val videoShootRepository: VideoShootRepository = VideoShootRepository()

    val repository = ShootRepository()

    val localRepository = ShootLocalRepository()

    private val shootConfigRepository = ShootConfigurationRepository()

    var ricohDeviceList = ArrayList<RicohThetaDeviceDetail>()

    private var restoreOverlayState = MutableLiveData<Boolean>()

    private var enableCameraButton = MutableLiveData<Boolean>()
    private var disableCameraButton = MutableLiveData<Boolean>()

    private var _delete360Image = MutableLiveData<Resource<Delete360ImageResponse>>()

    fun deleteRicohImage(body: DeleteRicohImageBody) = viewModelScope.launch {
        // Both values are set on the main thread, because viewModelScope launches there; observers
        // see Loading before the result.
        _delete360Image.value = Resource.Loading

        _delete360Image.value = videoShootRepository.deleteRicohImage(body)
    }

    suspend fun getUserShootConfig(
        userId: String,
        isVideo: Boolean
    ): ShootConfiguration? =
        shootConfigRepository.getShootConsfiguration(userId, isVideo)

    suspend fun saveShootConfiguration(shootConfig: ShootConfiguration) {
        shootConfigRepository.saveShootConfiguration(shootConfig)
    }

    /**
     * Runs the configuration lookup off the main thread.
     */
    suspend fun loadUserShootConfig(): ShootConfiguration? = withContext(Dispatchers.IO) {
        getUserShootConfig(SdkHolder.spyne?.userId.toString(), true)
    }


    fun <T : ViewBinding> showHideConfigOverlay(
        activity: Activity,
        inflater: LayoutInflater,
        bindingInflater: (LayoutInflater) -> T,
        x: Double,
        y: Double,
        tag: String,
        allTags: List<String>,
        setupView: (T) -> Unit
    ) {
        val root = activity.findViewById<FrameLayout>(android.R.id.content)
        // Only one tagged overlay may be shown at a time, so every other known overlay is removed
        // first.
        allTags.filter { it != tag }.forEach { otherTag ->
            root.findViewWithTag<View>(otherTag)?.let { root.removeView(it) }
        }
        val existingView = root.findViewWithTag<View>(tag)
        // A second call with the same tag toggles the overlay closed and hands control back to the
        // camera.
        if (existingView != null) {
            root.removeView(existingView)
            enableCameraButton.value = true
            restoreOverlayState.value = true
        } else {
            val binding = bindingInflater(inflater)
            disableCameraButton.value = true

            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Coordinates are truncated toward zero, so x = 12.9 gives a 12 px left margin.
                leftMargin = x.toInt()
                topMargin = y.toInt()
            }
            // The tag is set before adding so the next call can find this view and toggle it off.
            binding.root.tag = tag
            root.addView(binding.root, params)
            // Runs after attaching, so the setup code sees the view already in the layout.
            setupView(binding)
        }
    }

    fun hideAllDynamicOverlays(
        activity: Activity,
        tagList: List<String>
    ) {
        val layout = activity.findViewById<FrameLayout>(android.R.id.content)
        // Camera and overlay state are restored even when none of the tags are currently shown.
        enableCameraButton.value = true
        restoreOverlayState.value = true
        tagList.forEach { tag ->
            layout?.findViewWithTag<View>(tag)?.let { layout.removeView(it) }
        }
    }

    fun loadImageAsset(
        context: Context,
        thumbnail: String?,
        imageView: ImageView,
        defaultDrawable: Int
    ) {
        val options = RequestOptions()
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .timeout(30000)

        Glide.with(context)
            .load(thumbnail)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    suspend fun getRicohDeviceList() {
        // Contents are replaced in place, so holders of this list see the refreshed devices.
        ricohDeviceList.clear()
        ricohDeviceList.addAll(localRepository.getRicohDeviceList())
    }

    suspend fun deleteRicohDevice(networkId: String) =
        localRepository.deleteDeviceFromDb(networkId)

    suspend fun getInterior360Images(skuId: String) =
        localRepository.getInterior360Images(skuId)
}
