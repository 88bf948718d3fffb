/*
 * Logs the classification results as a string, then publishes them through
 * _classificationResultList.
 */
package com.valdanix.sdk.shoot.data

import android.util.Log
import com.valdanix.sdk.upload.data.model.ClassificationResult
import com.valdanix.sdk.objectToString

/**
 * This is not a suspend function, so it runs on whatever thread calls it.
 */
fun ShootViewModel.updateValidationResult(classificationResultList: List<ClassificationResult>) {
    Log.d("CLASSIFICATIONRESULT", "getValidationResultfromDB: " + classificationResultList.objectToString())
    _classificationResultList.value = classificationResultList
}
