// Stand-in for ML Kit's segmentation entry (com.google.mlkit.vision.segmentation.Segmentation, Google Maven only,
// not served; imported by the app as segmentation.Segmentation).
package segmentation

import com.google.mlkit.vision.segmentation.Segmenter
import options.SegmenterOptions

object Segmentation {
    @JvmStatic
    fun getClient(options: SegmenterOptions): Segmenter = Segmenter(options)
}
