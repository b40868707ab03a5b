/*
 * Writes one MP4 that combines the first video track of one file with the first audio track of
 * another. A `MediaExtractor` per source finds the tracks. Their formats are added to a
 * `MediaMuxer`, and after `start` every video sample is copied, then every audio sample, through 1
 * MB buffers. It returns true when copying and release succeed and false on any exception; the
 * `File` overload only passes the paths on.
 */
package lenovo.sport.module.record

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

object MediaMuxerUtils {
    private const val TAG = "MediaMuxerUtils"
    /**
     * Every sample must fit in this buffer: 1024 × 1024 = 1,048,576 bytes.
     */
    private const val MAX_SAMPLE_SIZE = 1024 * 1024
    fun muxAudioVideo(destination: File, audioSource: File, videoSource: File): Boolean {
        return muxAudioVideo(destination,audioSource.path,videoSource.path)
    }
    fun muxAudioVideo(
        destination: File,
        audioSource: String,
        videoSource: String
    ): Boolean {
        var muxer: MediaMuxer? = null

        try {
            // Opens the destination path for writing as an MPEG-4 container.
            muxer = MediaMuxer(destination.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

            // Set up the tracks.
            var videoMediaFormat: MediaFormat? = null
            var audioMediaFormat: MediaFormat? = null

            val mediaExtractorVideo = MediaExtractor()
            mediaExtractorVideo.setDataSource(videoSource)
            var totalTrackCount = mediaExtractorVideo.trackCount
            // Takes only the first track whose MIME type starts with "video/"; if there is none,
            // `videoMediaFormat` stays null.
            for (i in 0 until totalTrackCount) {
                val format = mediaExtractorVideo.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                // A track with no MIME type throws here, and the catch turns that into false.
                if (mime!!.startsWith("video/")) {
                    mediaExtractorVideo.selectTrack(i)

                    videoMediaFormat = mediaExtractorVideo.getTrackFormat(i)
                    break
                }
            }

            val mediaExtractorAudio = MediaExtractor()
            mediaExtractorAudio.setDataSource(audioSource)
            totalTrackCount = mediaExtractorAudio.trackCount
            for (i in 0 until totalTrackCount) {
                val format = mediaExtractorAudio.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime!!.startsWith("audio/")) {
                    mediaExtractorAudio.selectTrack(i)

                    audioMediaFormat = mediaExtractorAudio.getTrackFormat(i)
                    break
                }
            }

            // -1 marks a track that was never added to the muxer.
            var videoTrackIndex = -1
            var audioTrackIndex = -1
            videoMediaFormat?.let {
                // Tracks must be added before `start`, because the muxer accepts no new tracks
                // after it.
                videoTrackIndex = muxer.addTrack(videoMediaFormat!!)
            }
            audioMediaFormat?.let {
                audioTrackIndex = muxer.addTrack(audioMediaFormat!!)
            }

            val inputBuffer = ByteBuffer.allocate(MAX_SAMPLE_SIZE)
            val bufferInfo = MediaCodec.BufferInfo()

            muxer.start()

            // Copy the samples from MediaExtractor to MediaMuxer.
            var sawEOS = false

            // `readSampleData` returns a negative size at the end of the track, which ends the
            // loop; size is reset to 0 there.
            while (!sawEOS) {
                bufferInfo.offset = 0
                bufferInfo.size = mediaExtractorVideo.readSampleData(inputBuffer, 0)
                if (bufferInfo.size < 0) {
                    sawEOS = true
                    bufferInfo.size = 0
                } else {
                    // Timestamps are the source's own, in microseconds, so video and audio stay
                    // aligned only if both sources share a time base.
                    bufferInfo.presentationTimeUs = mediaExtractorVideo.sampleTime
                    // A sample is marked as a key frame only if the source marks it as a sync sample.
                    bufferInfo.flags = if ((mediaExtractorVideo.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                    muxer.writeSampleData(videoTrackIndex, inputBuffer, bufferInfo)
                    // Without `advance` the loop would read the same sample forever.
                    mediaExtractorVideo.advance()
                }
            }

            // The audio loop repeats the video loop with its own buffer and the same `bufferInfo`.
            val inputBuffer2 = ByteBuffer.allocate(MAX_SAMPLE_SIZE)
            sawEOS = false

            while (!sawEOS) {
                bufferInfo.offset = 0
                bufferInfo.size = mediaExtractorAudio.readSampleData(inputBuffer2, 0)
                if (bufferInfo.size < 0) {
                    sawEOS = true
                    bufferInfo.size = 0
                } else {
                    bufferInfo.presentationTimeUs = mediaExtractorAudio.sampleTime
                    // Every audio sample is flagged as a key frame, unlike video, where only sync
                    // samples are.
                    bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME
                    muxer.writeSampleData(audioTrackIndex, inputBuffer2, bufferInfo)
                    mediaExtractorAudio.advance()
                }
            }

            // Both extractors are released only after both copy loops finish.
            mediaExtractorVideo.release()
            mediaExtractorAudio.release()
        } catch (e: Exception) {

            // Any failure in setup, reading or writing returns false; the `finally` block still
            // releases the muxer.
            return false
        } finally {
            // Release also stops a started muxer and finishes the file, so a failed release
            // returns false: the output is not a valid MP4.
            try {
                muxer?.release()
            } catch (e: Exception) {
                return false
            }

        }

        // Reached only when copying finished and the muxer released without error.
        return true
    }
}
