// Stand-in for LightCompressor (not served): the progress callbacks. Callers override either
// onStart(index) or the older onStart(); the first hands on to the second.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart() {}
    fun onStart(index: Int) = onStart()
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}
