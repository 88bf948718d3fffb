/*
 * Holds the state of a processed-SKU screen and loads its data. getImages, getNerfEta and
 * deleteSkuImages each set their LiveData to Resource.Loading and then to a result, so observers
 * see progress before the outcome. Images are cached: server results are written into the local
 * Room image table, and what is published is always read back from that table by skuUuid. The many
 * public fields and flag LiveData are plain state that the screens observing this model read and
 * write. Nothing here resets them between SKUs.
 */
package com.valdanix.projectoutput.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.valdanix.app.BaseApplication
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.needs.utils.isInternetActive
import com.valdanix.projectoutput.data.model.DeleteImagesBody
import com.valdanix.projectoutput.data.model.DeleteImagesResponse
import com.valdanix.projectoutput.data.model.NerfEtaResponse
import com.valdanix.projectoutput.data.model.VideoTypeTabData
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.shootapp.data.AppShootLocalRepository
import com.valdanix.skus.data.response.ImagesOfSkuRes
import com.valdanix.skus.data.response.ThreeSixtyFrameData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProcessedViewModelApp : ViewModel() {
    val TAG: String = "ProcessedViewModelApp"
    var skuId: String? = null
    var skuUuid: String? = null
    var skuName: String?=null
    var shootType: String?=null
    var projectId: String?=null
    var subcatId : String?=null
    var categoryId: String ?= null
    var initialFrames: Int = 0
    var productType: String?=null
    var selectedDraftSku: Sku?=null
    var shootTeamName: String?=null
    var shootOwnerEmail: String?=null
    val videoTabList: ArrayList<VideoTypeTabData> = arrayListOf()
    /**
     * Stays null until a caller assigns it.
     */
    var processDataMap:HashMap<String,Any>?=null
    val downloadImages = MutableLiveData<Boolean>()
    val downloadSelectedImages = MutableLiveData<Boolean>()
    val deleteSelectedImages = MutableLiveData<Boolean>()
    val deleteMultipleImages = MutableLiveData<Boolean>()
    val changeImageViewType = MutableLiveData<Boolean>()
    val hideImageViewType = MutableLiveData<Boolean>()
    /**
     * appDatabase supplies the transaction wrapper and several DAOs for localRepository;
     * sdkDatabase owns the image and SKU tables.
     */
    private val appDatabase = SpyneAppDatabase.getInstance(BaseApplication.context)
    private val sdkDatabase = AppDatabase.getInstance(BaseApplication.context)
    private val processedRepository = ProcessedRepository()

    private val _imagesOfSkuRes = MutableLiveData<Resource<ImagesOfSkuRes>>()
    val imagesOfSkuRes: LiveData<Resource<ImagesOfSkuRes>> = _imagesOfSkuRes
    val reshoot = MutableLiveData<Boolean>()
    var showSpyne360: MutableLiveData<Boolean> = MutableLiveData()
    var selectedImageCount: MutableLiveData<Int> = MutableLiveData()
    var markAllImageUnselected: MutableLiveData<Boolean> = MutableLiveData()
    var scrollIndex: Int = 0
    var imagesList: ArrayList<Image> = ArrayList()
    var interior360List: ArrayList<ThreeSixtyFrameData.MultipleInterior360> = ArrayList()
    var filteredImageLIst: ArrayList<Image> = ArrayList()
    var linkForCopy: String = ""
    var downloadableImageList: ArrayList<Image> = ArrayList()

    /**
     * Three paths. With no skuId, or with no internet, only the local table is read. Otherwise the
     * server list is fetched, cached and re-read. Every success carries status "done" and code
     * 200.
     */
    fun getImages(skuId: String?, skuUuid: String, skuName: String?) = viewModelScope.launch {
        _imagesOfSkuRes.value = Resource.Loading
        if (skuId == null) {
            // The read runs on IO and the result is posted back on Main, because LiveData.value
            // may only be set on the main thread. GlobalScope is not cancelled when the ViewModel
            // is cleared.
            GlobalScope.launch(Dispatchers.IO) {
                val imageList = sdkDatabase.imageDao().getImagesBySkuUuid(skuUuid)
                GlobalScope.launch(Dispatchers.Main) {
                    _imagesOfSkuRes.value = Resource.Success(
                        ImagesOfSkuRes(imageList, "done", "", "", 200)
                    )
                }
            }
            // Ends the viewModelScope coroutine at once. The GlobalScope job started above still
            // finishes and posts its result.
            return@launch
        } else if (!isInternetActive(BaseApplication.context)) {
            GlobalScope.launch(Dispatchers.IO) {
                val imageList = sdkDatabase.imageDao().getImagesBySkuUuid(skuUuid)
                GlobalScope.launch(Dispatchers.Main) {
                    _imagesOfSkuRes.value = Resource.Success(
                        ImagesOfSkuRes(imageList, "done", "", "", 200)
                    )
                }
            }
            return@launch
        }

        when (val data = processedRepository.getImagesOfSku(skuId)) {
            is Resource.Success -> {

                // Stamps the caller's skuName onto each server image before caching, so the stored
                // rows carry it. A null name leaves the server values unchanged.
                if(skuName!=null){
                    for (i in (data.value.data)){
                        i.skuName = skuName
                    }
                }


                // The data list is cast to ArrayList for the DAO, and the rows are inserted
                // against skuUuid.
                appDatabase.withTransaction {
                    sdkDatabase.imageDao().insertImagesWithCheck(data.value.data as ArrayList<Image>,skuUuid)
                }

                // Publishes the rows re-read from the local table rather than the raw server list.
                // is_original and threeSixtyFrame are taken from the server response, since the
                // local read does not supply them.
                GlobalScope.launch(Dispatchers.IO) {
                    val imageList = sdkDatabase.imageDao().getImagesBySkuUuid(skuUuid)
                    GlobalScope.launch(Dispatchers.Main) {
                        _imagesOfSkuRes.value = Resource.Success(
                            ImagesOfSkuRes(
                                imageList, "done", "", "", 200,
                                data.value.is_original,
                                threeSixtyFrame = data.value.threeSixtyFrame
                            )
                        )
                    }
                }

            }
            else -> {
                // A failure or any other non-Success result is passed to observers unchanged, with
                // no fallback to cached rows.
                _imagesOfSkuRes.value = data
            }
        }
    }

    /**
     * A null idsList throws NullPointerException because of the !! operator.
     */
    suspend fun markImagesDelete(idsList: List<String>?) {
        sdkDatabase.imageDao().hideImagesInDB(idsList!!)
    }

    /**
     * Looks the SKU up by its server id. The result is nullable.
     */
    suspend fun getSku(skuId: String?): Sku? {
        val sku = sdkDatabase.skuDao().getSkuBySkuId(skuId)
        return sku
    }

    // Local Repository
    val localRepository = AppShootLocalRepository(
        sdkDatabase.shootDao(),
        sdkDatabase.skuDao(),
        appDatabase.categoryDataDao(),
        appDatabase.shootRating(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao()
    )

    private val _getNerfEta = MutableLiveData<Resource<NerfEtaResponse>>()
    val getNerfEta: LiveData<Resource<NerfEtaResponse>>
        get() = _getNerfEta
    /**
     * Both assignments happen on the main thread inside viewModelScope, so observers see Loading
     * before the repository result.
     */
    fun getNerfEta(skuId: String) = viewModelScope.launch {
        _getNerfEta.value = Resource.Loading
        _getNerfEta.value = processedRepository.getNerfEta(skuId)
    }

    private val _deleteImageResponse = MutableLiveData<Resource<DeleteImagesResponse>>()
    val deleteImageResponse: LiveData<Resource<DeleteImagesResponse>>
        get() = _deleteImageResponse

    /**
     * Follows the same Loading-then-result pattern. The request body is sent as given.
     */
    fun deleteSkuImages(
        body: DeleteImagesBody
    ) =
        viewModelScope.launch {
            _deleteImageResponse.value = Resource.Loading
            _deleteImageResponse.value = processedRepository.deleteSkuImages(
                body
            )
        }

}
