// Stand-in for the video processor the app imports as video.VideoProcessor (not served): writes the processed copy of a
// video. The copy's timeline is stretched by the factor (4 = played four times slower) without re-encoding: the video
// samples are remuxed into a new MP4 with their presentation times multiplied; sound, which cannot be stretched this
// way, is kept only when the factor is 1. Blocking; true when the copy was written.
package video

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

object VideoProcessor {

    @JvmStatic
    fun process(input: String?, output: String, factor: Float): Boolean {
        if (input == null || factor <= 0f || !File(input).isFile) return false
        val out = File(output)
        out.parentFile?.mkdirs()
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(input)
            muxer = MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val tracks = mutableMapOf<Int, Int>()
            var bufferSize = 1 shl 20
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME).orEmpty()
                if (mime.startsWith("video/") || (mime.startsWith("audio/") && factor == 1f)) {
                    extractor.selectTrack(i)
                    tracks[i] = muxer.addTrack(format)
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                }
            }
            if (tracks.isEmpty()) return false
            muxer.start()
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val track = tracks[extractor.sampleTrackIndex]
                if (track != null) {
                    val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                    info.set(0, size, (extractor.sampleTime * factor).toLong(), flags)
                    muxer.writeSampleData(track, buffer, info)
                }
                extractor.advance()
            }
            muxer.stop()
            return true
        } catch (e: Exception) {
            out.delete()
            return false
        } finally {
            runCatching { muxer?.release() }
            extractor.release()
        }
    }
}
