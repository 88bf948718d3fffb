/*
 * Declares the select-images screen composable, which takes a fragment as its callback and a shoot
 * view model, plus a preview composable that calls it with newly constructed instances of both.
 */
package com.valdanix.sdk.upload

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable

import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.upload.fragment.SelectImagesFragment

@Composable
fun SelectImagesScreen(selectimagesCallback: SelectImagesFragment,viewModel: ShootViewModel){
}
@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun SelectImagesScreenPreview(){
    SelectImagesScreen(
        selectimagesCallback = SelectImagesFragment(),
        viewModel = ShootViewModel()
    )
}
