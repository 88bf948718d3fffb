/*
 * Converts a "minutes:seconds" string to whole seconds, and sums the byte sizes of listed files
 * that exist.
 */
package com.valdanix.sdk.shoot.data

import java.io.File

fun convertTimeToSeconds(time: String): Int {
    val parts = time.split(":")
    if (parts.size != 2) {
        throw IllegalArgumentException("Invalid time format")
    }
    val minutes = parts[0].toInt()
    val seconds = parts[1].toInt()
    // For example, "2:05" gives 2*60 + 5 = 125.
    return (minutes * 60) + seconds
}

fun calculateTotalSize(files: List<String>): Long {
    var totalSize = 0L
    files.forEach { filePath ->
        if (filePath.isNotEmpty()) {
            val file = File(filePath)
            // Empty paths and missing files add nothing.
            if (file.exists()) {
                totalSize += file.length() // Size of the file in bytes
            }
        }
    }
    return totalSize
}
