/*
 * Groups two drawables, the classifier mode, and optional crop and distance results for one
 * classifier error. Only errorType can be reassigned after construction.
 */
package com.valdanix.sdk.shoot.data

import android.graphics.drawable.Drawable

import com.valdanix.sdk.sdk.Classifier

data class ClassifierErrorDetails(
    val type: Drawable?,
    val icon: Drawable,
    val classifierMode: Classifier,
    val cropError: CropError? = null,
    val distanceError: Boolean = false,
    var errorType: ClassifierError = ClassifierError.NONE
)
