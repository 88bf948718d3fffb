package com.valdanix.needs.utils

import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * The 11-character hashes of the app's signing certificates that an SMS for the SMS Retriever must
 * end with: SHA-256 of "<package> <certificate chars>", first 9 bytes, Base64 without padding.
 */
class AppSignatureHelper(private val packageName: String, private val packageManager: PackageManager) {

    @Suppress("DEPRECATION")
    val appSignatures: ArrayList<String>?
        get() = try {
            val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            ArrayList(signatures.orEmpty().mapNotNull { hash(it.toCharsString()) })
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    private fun hash(signature: String): String? = try {
        val digest = MessageDigest.getInstance("SHA-256").digest("$packageName $signature".toByteArray(Charsets.UTF_8))
        Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    } catch (e: Exception) {
        null
    }
}
