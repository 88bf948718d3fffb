/*
 * Backs an output-detail screen: it keeps the SKU being uploaded, wraps Room image and SKU queries
 * from one shared database, and publishes network results as Resource values through LiveData.
 * getImagesV2 is the main path. It asks the server for a SKU's images, merges them into the local
 * image table and stores any 360 list. It then reads both back from the database and posts a
 * Success built from local rows. A 404, a missing server id or no connection falls back to local
 * rows. The delete and processed-image calls each post Loading first and then the repository's
 * result.
 */
package com.valdanix.sdk.outputdetail.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.outputdetail.model.DeleteImagesBody
import com.valdanix.sdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OutputDetailViewModel:ViewModel() {
    /**
     * Renaming the JVM accessors keeps the property's generated getter and setter from clashing
     * with the explicit getCurrentUploadingSku and setCurrentUploadingSku functions, which would
     * otherwise have identical JVM signatures.
     */
    @get:JvmName("currentUploadingSkuValue") @set:JvmName("currentUploadingSkuValue")
    var currentUploadingSku : Sku? = null
    /**
     * One database instance feeds the DAO wrappers and the repositories built below, so they all
     * read and write the same tables.
     */
    val appDatabase = AppDatabase.getInstance(BaseApplication.context)
    private val outputDetailRepository = OutputDetailRepository()
    private val processedRepository = ProcessedRepository()

    val localRepository =
        ShootLocalRepository(
            appDatabase.shootDao(),
            appDatabase.skuDao(),
            appDatabase.imageDao(),
            appDatabase.languageDao(),
            appDatabase.languageDataDao(),
            appDatabase.ricohThetaDeviceDetailDao()
        )
    private val repository = ShootRepository()
    private val imageRepositoryV2 = ImagesRepoV2(
        appDatabase.imageDao(),
        appDatabase.skuDao(),
    )


    fun getCurrentUploadingSku():Sku?{
        return currentUploadingSku
    }

    fun setCurrentUploadingSku(currentUploadingSku: Sku?){
       this.currentUploadingSku = currentUploadingSku
    }

    /**
     * Runs the DAO query on the calling thread; getSkuImageList shows the pattern of moving such
     * reads to Dispatchers.IO.
     */
    fun getImage(skuUuid: String):List<Image>{
        return appDatabase.imageDao().getImagesBySkuId(skuUuid)
    }

    suspend fun insertImageWithCheck(list:ArrayList<Image>,skuUuid:String){
        appDatabase.imageDao().insertImagesWithCheck(list,skuUuid)
    }
    fun getUploadedImageCount(skuId: String):Int?{
        return appDatabase.imageDao().getUploadedImageCount(skuId)
    }

    fun getUnUploadedImage():List<Image>{
        return appDatabase.imageDao().getUploadedImage()
    }

    fun getFirstUploadedImage(skuId: String):Image?{
        return appDatabase.imageDao().getFirstUploadedImage(skuId = skuId)
    }

    fun updateSkuTotalFrameAfterDelete(skuId: String, deletedImageListSize:Int):Int{
        return localRepository.updateSkuTotalFrameAfterDelete(skuUuid = skuId, totalFrames = deletedImageListSize)
    }

    fun getCurrentlyUploadingSku(skuId: String):Sku?{
       return appDatabase.skuDao().getSkuBySkuId(skuId)
    }

  val skuImageList : MutableLiveData<List<Image>> = MutableLiveData()
    var showOutputPreview : MutableLiveData<Boolean> = MutableLiveData()
    var showDeleteSelection : MutableLiveData<Boolean> = MutableLiveData()
    var showReshootSelection : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The query runs on Dispatchers.IO, and the result is assigned after returning to
     * viewModelScope's main dispatcher, where LiveData.value may be set.
     */
    fun getSkuImageList(skuId: String) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                localRepository.getSkuImageList(skuId)
            }

            skuImageList.value = list
        }
    }

    private val _updateProcessedImageState = MutableLiveData<Resource<ImageOfSkuResV2>>()
    val updateProcessedImageState: LiveData<Resource<ImageOfSkuResV2>>
        get() = _updateProcessedImageState

    private val _deleteImagesRes = MutableLiveData<Resource<DeleteImagesRes>>()
    val deleteImagesRes: LiveData<Resource<DeleteImagesRes>>
        get() = _deleteImagesRes

    /**
     * Returns the launched Job; observers first receive Loading, then whatever Resource the
     * repository returns.
     */
    fun deleteImagesOnServer(body: DeleteImagesBody) = viewModelScope.launch {
        _deleteImagesRes.value = Resource.Loading
        _deleteImagesRes.value = outputDetailRepository.deleteImages(body)
    }

    /**
     * Follows the same Loading-then-result sequence as deleteImagesOnServer, on its own LiveData.
     */
    fun updateProcessedImage(imageId:String,skuId: String)= viewModelScope.launch {
        _updateProcessedImageState.value = Resource.Loading
        _updateProcessedImageState.value = outputDetailRepository.updateProcessedImageState(imageId,skuId)
    }

    /**
     * Returns the Int that the DAO's hide operation reports.
     */
    fun hideImageInDB(listOfImageIds:List<String>):Int{
        return appDatabase.imageDao().hideImagesInDB(listOfImageIds)
    }

    private val _imagesOfSkuResV2 = MutableLiveData<Resource<ImageOfSkuResV2>>()
    val imagesOfSkuResV2 : LiveData<Resource<ImageOfSkuResV2>>
    get() = _imagesOfSkuResV2

    fun getImagesV2(
        skuId: String?,
        skuUuid:String,
        skuName:String?
    ) = viewModelScope.launch {
        _imagesOfSkuResV2.value = Resource.Loading
        // response stays null when there is no server id or no connection; that null later selects
        // the local-only branch at the end.
        var response : Resource<ImageOfSkuResV2>? = null
        if(skuId == null || !isInternetActive(context = BaseApplication.context))
            response = null
        else
            response = processedRepository.getImagesOfSkuV2(skuId)
              // A null response matches the empty else branch here, so nothing is posted until the
              // fallback below.
              when(response){

                  is Resource.Success -> {

                      // map is used only for its side effect of stamping the screen's SKU name on
                      // every fetched image before they are stored; its result is discarded.
                      skuName?.let {sname ->
                          response.value.imageList.map {
                              it.skuName = sname
                          }
                      }

                      withContext(Dispatchers.IO) {
                          appDatabase.imageDao().insertImagesWithCheck(
                              response.value.imageList as ArrayList<Image>,
                              skuUuid
                          )

                          // The stored 360 list is replaced only when the server sent one, so an
                          // existing local list survives a response without it.
                          if (response.value.threeSixtyList != null) {
                              appDatabase.skuDao().updateThreeSixtyList(
                                  skuUuid,
                                  response.value.threeSixtyList!!
                              )
                          }
                      }

                      // The posted list is read back from the database rather than taken from the
                      // response, so it reflects what insertImagesWithCheck kept, together with
                      // rows already stored for this SKU.
                      val imageList = withContext(Dispatchers.IO) {
                          appDatabase.imageDao().getImagesBySkuId(skuUuid)
                      }

                      val threeSixty = withContext(Dispatchers.IO) {
                          appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList
                      }

                      try {
                          // Reverses the list in place; when no 360 list is stored, threeSixty is
                          // null, the call throws, the exception is printed, and null is passed on
                          // unchanged.
                          Collections.reverse(threeSixty)
                      }catch (e: Exception){
                          e.printStackTrace()
                      }

                      // The wrapper reuses the same fixed strings as the other branches; callers
                      // can only distinguish the cases through the image and 360 lists.
                      val imageAndThreeSixty = ImageOfSkuResV2(
                          "Data Not Found",
                          imageList,
                          threeSixty,
                          "Success",
                          "false",
                          "Done"
                      )
                      _imagesOfSkuResV2.value = Resource.Success(imageAndThreeSixty)
                  }
                  is Resource.Failure -> {
                      when(response.errorCode){
                          // A 404 is treated as "server has nothing", so the screen still gets a
                          // Success built from local data instead of an error.
                          404->{
                              val images = withContext(Dispatchers.IO) {
                                  appDatabase.imageDao().getImagesBySkuId(skuUuid)
                              }

                              val threeSixty = withContext(Dispatchers.IO) {
                                  appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList
                              }
                              try {

                                  Collections.reverse(threeSixty)
                              }catch (e: Exception){
                                  e.printStackTrace()
                              }

                                 val skuImages = ImageOfSkuResV2(
                                     "Data Not Found",
                                     images,
                                     threeSixty,
                                     "Success",
                                      "false",
                                     "Done"
                                     )
                                  _imagesOfSkuResV2.value = Resource.Success(skuImages)


                          }
                          else->{
                              // Any other failure code reaches observers unchanged as the
                              // repository's Failure.
                              _imagesOfSkuResV2.value = response
                          }

                      }
                  }
                  else -> {}
              }

        // No server id or no connection: serve the locally stored images
        if(response == null){
            val images = withContext(Dispatchers.IO) {
                appDatabase.imageDao().getImagesBySkuId(skuUuid)
            }

            val threeSixty = withContext(Dispatchers.IO) {
                appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList
            }
            val skuImages = ImageOfSkuResV2(
               "Data Not Found",
                images,
                threeSixty,
                "Success",
                "false",
                "Done"
            )
           // Posts local data as Success, so offline viewing shows stored images and never a
           // failure.
           _imagesOfSkuResV2.value = Resource.Success(skuImages)


        }






    }

}
