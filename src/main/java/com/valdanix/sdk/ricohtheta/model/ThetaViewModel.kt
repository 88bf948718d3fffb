package com.valdanix.sdk.ricohtheta.model

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ricoh360.thetaclient.ThetaRepository
import com.ricoh360.thetaclient.capture.PhotoCapture
import com.ricoh360.thetaclient.frameFrom
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The THETA camera screen's state: the joined camera's info, its live preview and the capture, through
 * the camera client; and the devices saved for next time. The camera's address is the THETA_CAMERA_URL
 * setting, else the address a THETA has on its own Wi-Fi.
 */
class ThetaViewModel : ViewModel() {

    private val deviceDao = AppDatabase.getInstance(BaseApplication.context).ricohThetaDeviceDetailDao()
    private val thetaRepository by lazy {
        ThetaRepository(Utilities.getPreference(BaseApplication.context, AppConstants.THETA_CAMERA_URL) ?: CAMERA_URL)
    }
    private val _previewFlow = MutableStateFlow<Bitmap?>(null)
    val previewFlow: StateFlow<Bitmap?> = _previewFlow
    val thetaInfoState = MutableStateFlow<ThetaRepository.ThetaInfo?>(null)
    private var previewJob: Job? = null

    /** (Re)starts the live preview; the camera's info is read first, once. */
    fun startPreview() {
        previewJob?.cancel()
        previewJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                if (thetaInfoState.value == null) thetaInfoState.value = thetaRepository.getThetaInfo()
                thetaRepository.getLivePreview().collect { _previewFlow.value = frameFrom(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "preview: $e")
            }
        }
    }

    fun stopPreview() {
        previewJob?.cancel()
        previewJob = null
    }

    fun clearPreviewImage() {
        _previewFlow.value = null
    }

    /** The camera can't stream while it shoots, so the preview stops first. */
    fun takePhoto(callback: PhotoCapture.TakePictureCallback) {
        stopPreview()
        thetaRepository.getPhotoCapture().takePicture(callback)
    }

    suspend fun getThetaDevice(networkId: String): RicohThetaDeviceDetail? = deviceDao.getThetaDevice(networkId)

    fun insertDeviceDetail(deviceDetail: RicohThetaDeviceDetail) = deviceDao.insertThetaDevice(deviceDetail)

    fun updateDeviceDetail(networkId: String, lastUsed: String) = deviceDao.updateDeviceLastUsed(networkId, lastUsed)

    companion object {
        const val TAG = "ThetaViewModel"
        /** Where a THETA answers on the Wi-Fi it opens; the THETA_CAMERA_URL setting, when set, names another address for the camera. */
        const val CAMERA_URL = "http://192.168.1.1/"
    }
}
