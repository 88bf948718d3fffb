/*
 * Holds upload-screen state as LiveData flags plus the items chosen in the multi-picker, and
 * builds an UploadRepo over the shared Room database's SKU and image DAOs.
 */
package com.valdanix.sdk.upload.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.upload.data.SelectedUploadItem
import com.valdanix.sdk.upload.data.repo.UploadRepo

class UploadViewModel : ViewModel() {

    var showPermissionDialog = MutableLiveData(false)
    var showValidationImageDialog = MutableLiveData(false)
    var projectUuid : String? = null

    private val appDatabase: AppDatabase = AppDatabase.getInstance(BaseApplication.getContext())

    private val uploadRepo : UploadRepo = UploadRepo(appDatabase.skuDao(),appDatabase.imageDao())

    //after image selection from multi-picker
    var selectedImagePathList = arrayListOf<SelectedUploadItem>()

    /**
     * Only this class can set the value; observers read it through startClassificationService
     * below, which starts with no value.
     */
    private val _startClassificationService = MutableLiveData<Boolean>()

    val startClassificationService : LiveData<Boolean>
    get() = _startClassificationService
    

}
