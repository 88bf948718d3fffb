/*
 * Sets up a Compressor run so that images are compressed at quality 30 and written to the given
 * output file.
 */
package com.valdanix.sdk.hotspots.data

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import java.io.File

class  CompressedImageConfig (private val outputFile:  File) {
  operator fun invoke(compression: Compression)
    {
        // Lower quality values give smaller files but lose more detail.
        compression.quality(30)
        compression.destination(outputFile)
    }
}
