// Stand-in for ML Kit's segmentation entry (com.google.mlkit.vision.segmentation.Segmentation, Google Maven only,
// not served).
package com.google.mlkit.vision.segmentation

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions

object Segmentation {
    @JvmStatic
    fun getClient(options: SelfieSegmenterOptions): Segmenter = Segmenter(options)
}
