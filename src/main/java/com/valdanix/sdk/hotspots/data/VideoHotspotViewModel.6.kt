package com.valdanix.sdk.hotspots.data

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.hotspots.model.VideoFrames
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.utils.getTAG
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class VideoHotspotViewModel : ViewModel() {

    internal lateinit var repository: ShootRepository
    internal lateinit var localRepository: ShootLocalRepository

    private  lateinit var enableCameraButton: MutableLiveData<Boolean>
    private  lateinit var disableCameraButton: MutableLiveData<Boolean>



    /**
     * Launches the work and returns at once; it does not wait for checkVideoStateWork to finish.
     */
    suspend fun checkVideoState() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                checkVideoStateWork(this@VideoHotspotViewModel)
            }
        }
    }

    suspend fun getVideoFramesInRange(skuId: String, position: Int): List<VideoFrames> {
        return localRepository.getVideoFramesInRange(skuId, position)
    }

    public fun enableCameraButton() {
        enableCameraButton.value = true
    }

    public fun disableCameraButton() {
        disableCameraButton.value = true
    }

    suspend fun getFilteredList(skuId: String): ArrayList<Image> {
        // Copies into a new list so callers can change it without touching the repository result.
        val filteredList = ArrayList<Image>()
        val smartMaskList =
            localRepository.getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME)
        filteredList.addAll(smartMaskList as List<Image>)
        return filteredList
    }

    suspend fun getInterior360HotspotFrame(skuId: String): ArrayList<Image> {
        val filteredList = ArrayList<Image>()
        val smartMaskList =
            localRepository.getImagesWithCategory(skuId, "360int")
        filteredList.addAll(smartMaskList as List<Image>)
        return filteredList
    }

    suspend fun getHotspotAngleList(skuId: String): List<Image>? {
        return localRepository.getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME)
    }

    suspend fun updateHotspotImagePathOnReselect(
        localPath: String,
        capturedImagePath: String
    ): Int {
        return localRepository.updateHotspotImagePathOnReselect(
            localPath,
            capturedImagePath
        )
    }

    /**
     * Returns null if the target directory can't be made or compression throws, so callers must
     * handle null rather than expect the source file back.
     */
    suspend fun getCompressedImage(sourceFile: File): File? {
        try {
            //Create compressed image directory
            File("/storage/emulated/0/DCIM/Spyneclassifier/").mkdirs();
            // //Create compressed file if directory for compressed file exist
            if (!File("/storage/emulated/0/DCIM/Spyneclassifier/").isDirectory()) {
                return null
            } else {
                // The millisecond timestamp in the name keeps earlier output from being
                // overwritten. A file with the same name is deleted and recreated first.
                val mFile =
                    File("/storage/emulated/0/DCIM/Spyneclassifier/" + System.currentTimeMillis() + ".jpg")
                if (mFile.exists()) {
                    mFile.delete()
                }
                mFile.createNewFile();

                // A null application context throws here and is caught below, so the method
                // returns null. Output is JPEG at quality 20 and width 1024.
                return Compressor.compress(BaseApplication.context!!, sourceFile) {
                    default(
                        format = Bitmap.CompressFormat.JPEG,
                        quality = 20,
                        width = 1024
                    )
                    destination(mFile)
                }
            }
        } catch (exception: Exception) {
            // Exceptions are reported as an event and not rethrown.
            BaseApplication.context?.let {
                captureEvent(
                    it, "Compressing method exception", hashMapOf(
                        "enterprise_sku_name" to SdkHolder.getSpyne()?.foreignSkuId.toString(),
                        "exception" to exception,
                        "message" to exception.localizedMessage,
                        "cause" to exception.cause,
                        "image_path" to sourceFile.path
                    )
                )
            }
        }
        return null
    }

    /**
     * Runs on viewModelScope, so the LiveData values below are set on the main thread, as setValue
     * requires.
     */
    fun uploadFocusImage() = viewModelScope.launch {
        try {
            val savedImage = withContext(Dispatchers.IO) {
                uploadFocusSavedImage(this@VideoHotspotViewModel)
            }
            /* Calling upload image api from repository*/
            val uploadRes = repository.uploadImageToGcp(
                savedImage.preSignedUrl,
                File(savedImage.path).asRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())
            )
            // A failed upload is posted as is, and no hotspot is updated.
            if (uploadRes is Resource.Failure) {
                /*If response is Failure*/
                _uploadRes.value = uploadRes
            } else if (interiorActiveHotSpot != null) {
                interiorActiveHotSpot?.let {
                    Log.d(getTAG(this), "uploadFocusImage: hotspot ${objectToString(it)}")
                    // Drops the query part so only the object URL is stored, e.g. "a.jpg?sig=1"
                    // becomes "a.jpg". Without "?", the high-res URL is used instead.
                    it.focusShoot =
                        if (savedImage.preSignedUrl.contains("?")) savedImage.preSignedUrl.split(
                            "?"
                        )[0]
                        else savedImage.input_image_hres_url
                    it.focusImageId = savedImage.imageId.toString()
                    withContext(Dispatchers.Main) {
                        uploadFocusInteriorUpdate(this@VideoHotspotViewModel)
                    }
                }
            } else if (activeHotSpot != null) {
              activeHotSpot?.let {
                  Log.d(getTAG(this), "uploadFocusImage: hotspot ${objectToString(it)}")
                  it.focusShoot =if (savedImage.preSignedUrl.contains("?")) savedImage.preSignedUrl.split(
                      "?"
                  )[0]
                  else savedImage.input_image_hres_url
                  it.focusImageId = savedImage.imageId.toString()
                  withContext(Dispatchers.Main) {
                      uploadFocusActiveUpdate(this@VideoHotspotViewModel)
                  }
              }
            } else {
                // With no hotspot selected, the dialog is dismissed and the upload result is
                // cleared.
                dismissInterior360ConfirmationDialog.value = true
                _uploadRes.value = null
            }
        } catch (exception: Exception) {
        }
    }

}
