/*
 * Declares the click and back-button hooks a screen calls on its host.
 */
package com.valdanix.catlogingocr

interface CatlogingOcrCallback {


    fun onCaptureClick()


    fun onStartShootClick()




    fun onDemoButtomClick()
    fun onDemoButtomClickNew()

    fun onRegistrationBackButton()

    fun onOcrBackClick()

}
