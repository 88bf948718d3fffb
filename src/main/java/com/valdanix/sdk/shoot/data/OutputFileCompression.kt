/*
 * Supplies the configuration lambda for a Compressor run, setting quality to 100 and writing the
 * result into the given output file.
 */
package com.valdanix.sdk.shoot.data

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import java.io.File

internal class OutputFileCompression(val outputFile: File) :
    (Compression) -> Unit {
    override fun invoke(compression: Compression) {
        with(compression) {
            quality(100)
            destination(outputFile)
        }
    }
}
