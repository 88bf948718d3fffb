/*
 * Loads the images of one SKU for display by merging a server fetch into the local Room database
 * and then always reading the result back from that database. getImagesV2, updateProcessedImage
 * and updateReshootStatus launch in viewModelScope and publish through private MutableLiveData
 * fields that are exposed as read-only LiveData. getImagesFromLocalDB returns the same local
 * snapshot to a suspending caller instead. Database and Glide work runs on Dispatchers.IO. Only
 * setProjectAndSkuData writes sku; no method here touches the other var fields, videoTabList or
 * reshoot.
 */
package com.valdanix.sdk.processedimages.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.dashboard.response.NewSubCatResponse
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.sdk.projectoutput.data.model.VideoTypeTabData
import com.valdanix.sdk.reshoot.data.UpdateReshootStatusRes
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class ProcessedViewModel : ViewModel() {

    private val appDatabase = AppDatabase.getInstance(BaseApplication.context)
    private val processedRepository = ProcessedRepository()
    private val localRepository = ShootLocalRepository(
        appDatabase.shootDao(), appDatabase.skuDao(),
        appDatabase.imageDao(), appDatabase.languageDao(),
        appDatabase.languageDataDao(), appDatabase.ricohThetaDeviceDetailDao()
    )
    private val repository = ShootRepository()

    /**
     * Emits Loading, then either the failed server response or a Success built from the local
     * database.
     */
    private val _imagesOfSkuResV2 = MutableLiveData<Resource<ImageOfSkuResV2>>()
    val imagesOfSkuResV2: LiveData<Resource<ImageOfSkuResV2>>
        get() = _imagesOfSkuResV2

    /**
     * Receives the first image of a successful update, with null URL fields replaced by empty
     * strings.
     */
    private val _updatedImages = MutableLiveData<Image>()
    val updatedImages: LiveData<Image>
        get() = _updatedImages

    var projectId: String? = null

    var skuId: String? = null

    var skuName: String? = null

    var selectedImageUrl: String? = null

    var categoryId: String? = null

    var sku: Sku? = null

    suspend fun getCategory(): Category? {
        return localRepository.getCategory()
    }

    /**
     * The network is only a refresh step, and skuId is the server id while skuUuid is the local
     * key. If skuId is null, the device is offline or the fetch succeeds, the published images
     * come from getImagesBySkuId(skuUuid).
     */
    fun getImagesV2(skuId: String?, skuUuid: String, skuName: String?) = viewModelScope.launch {
        _imagesOfSkuResV2.value = Resource.Loading
        if (skuId != null) {
            if (isInternetActive(BaseApplication.context))  {
                when (val response = processedRepository.getImagesOfSkuV2(skuId)) {
                    is Resource.Success -> {
                        // A null skuName leaves the server's names on the images.
                        skuName?.let { name ->
                            response.value.imageList?.forEach {
                                it.skuName = name
                            }
                        }

                        withContext(Dispatchers.IO){
                            appDatabase.imageDao().insertImagesWithCheck(response.value.imageList as ArrayList<Image>, skuUuid)
                            // The 360 list is saved only when the server sent one, so a missing
                            // list keeps the stored one.
                            response.value.threeSixtyList?.let {
                                appDatabase.skuDao().updateThreeSixtyList(skuUuid, it)
                            }
                        }

                    }
                    else -> {
                        // Posting the failure and returning skips the local read, so observers see
                        // the error rather than cached images.
                        _imagesOfSkuResV2.value = response
                        return@launch
                    }

                }

            }
        }
        val imageList = withContext(Dispatchers.IO) {
            appDatabase.imageDao().getImagesBySkuId(skuUuid);
        }

        // To preload
        withContext(Dispatchers.IO) {
            // The low-res input and high-res output of every image are queued into Glide's disk
            // cache of source data before the result is posted.
            imageList.forEach{
                Glide.with(BaseApplication.context)
                    .load(it.input_image_lres_url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .preload()
                Glide.with(BaseApplication.context)
                    .load(it.output_image_hres_url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false).preload()
            }
        }


        var threeSixtyList = withContext(Dispatchers.IO) {
            appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList;
        }

        // The stored list is null when nothing was saved, and reversing null throws. The exception
        // is caught here, and the Success then carries a null list. getImagesFromLocalDB does not
        // reverse.
        try {
            Collections.reverse(threeSixtyList);
        } catch (e: Exception) {
            e.printStackTrace()
        }

        _imagesOfSkuResV2.value = Resource.Success(
            ImageOfSkuResV2("Data Not Found", imageList, threeSixtyList, "Success", "false", "Done")
        )

    }


    /**
     * Same local read and preload as the end of getImagesV2, but the 360 list is not reversed and
     * the result is returned to the caller, not posted to imagesOfSkuResV2.
     */
    suspend fun getImagesFromLocalDB(skuUuid: String): Resource.Success<ImageOfSkuResV2>{
           val imageList = withContext(Dispatchers.IO) {
            appDatabase.imageDao().getImagesBySkuId(skuUuid);
        }

        // To preload
        withContext(Dispatchers.IO) {
            imageList.forEach{
                Glide.with(BaseApplication.context)
                    .load(it.input_image_lres_url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .preload()
                Glide.with(BaseApplication.context)
                    .load(it.output_image_hres_url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false).preload()
            }
        }


        var threeSixtyList = withContext(Dispatchers.IO) {
            appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList;
        }

        return Resource.Success(
            ImageOfSkuResV2("Data Not Found", imageList, threeSixtyList, "Success", "false", "Done")
        )
    }

    suspend fun setProjectAndSkuData(skuUuid: String) {
        sku = localRepository.getSkuByUuid(skuUuid)
    }

    /**
     * Asks the server for the current state of one image by imageId and skuId. Non-Success
     * responses are ignored and nothing is published.
     */
    fun updateProcessedImage(image: Image) = viewModelScope.launch {
        val response = processedRepository.updateProcessedImageState(
            image.imageId.toString(),
            image.skuId.toString()
        )
        when(response){
            is Resource.Success->{
                var updateImage=response.value.imageList

                // An empty list, or a first image with no low-res output URL, counts as no update:
                // nothing is stored or published.
                if (updateImage!!.isEmpty())
                    return@launch

                if (updateImage[0].output_image_lres_url.isNullOrEmpty())
                    return@launch

                withContext(Dispatchers.IO) {
                    appDatabase.withTransaction {
                        // If the passed image has no skuUuid, the transaction block returns early
                        // and nothing is inserted, but the first image is still published below.
                        appDatabase.imageDao().insertImagesWithCheck(response.value.imageList as ArrayList<Image>, image.skuUuid ?: return@withTransaction)
                    }
                }

                // The empty-string replacement runs after the database write, so stored rows keep
                // the server's null values. Only the first returned image is published.
                withContext(Dispatchers.Main){
                    updateImage .let {
                        if (it[0].input_image_hres_url.isNullOrEmpty())
                            it[0].input_image_hres_url = ""

                        if (it[0].input_image_lres_url.isNullOrEmpty())
                            it[0].input_image_lres_url = ""

                        if (it[0].output_image_hres_url.isNullOrEmpty())
                            it[0].output_image_hres_url = ""

                        if (it[0].output_image_lres_url.isNullOrEmpty())
                            it[0].output_image_lres_url = ""

                        if (it[0].output_image_lres_wm_url.isNullOrEmpty())
                            it[0].output_image_lres_wm_url = ""

                        _updatedImages.value = it[0]
                    }
                }
            }
            else -> {}
        }

    }


    private val _subCategoriesResponse = MutableLiveData<Resource<NewSubCatResponse?>>()
    val subCategoriesResponse: LiveData<Resource<NewSubCatResponse?>>
        get() = _subCategoriesResponse


    private val _updateReshootStatusRes = MutableLiveData<Resource<UpdateReshootStatusRes?>>()
    val updateReshootStatusRes: LiveData<Resource<UpdateReshootStatusRes?>>
        get() = _updateReshootStatusRes


    /**
     * Observers see Loading, then whatever the repository returns for skuId, whether success or
     * failure.
     */
    fun updateReshootStatus(skuId: String) = viewModelScope.launch {
        _updateReshootStatusRes.value = Resource.Loading
        _updateReshootStatusRes.value = repository.updateReshootStatus(skuId)
    }

    val videoTabList = ArrayList<VideoTypeTabData>()

    val reshoot = MutableLiveData<Boolean>()

}
