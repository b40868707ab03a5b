/*
 * Lets the user pick a clip and a region of a local video and turns them into a video dial. The
 * caller chains the setters, with setVideoURI wiring the player, the range bar and the play
 * button, and then calls onSaveClicked. The range bar holds its start and end as percents of the
 * video's length; showSelection and onSaveClicked turn these into milliseconds. Saving reads the
 * crop rectangle, the clamped clip times and the chosen quality, then hands them to
 * VideoOptions.trimAndCropVideo, which reports through the listener set with
 * setOnTrimVideoListener. onResume, onPause and destroy follow the host's lifecycle.
 */
package lenovo.sport.module.video.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.canhub.cropper.CropImageView
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.module.video.databinding.ViewTrimmerBinding
import lenovo.sport.module.video.interfaces.OnVideoEditedListener
import lenovo.sport.module.video.utils.TrimVideoUtils
import lenovo.sport.module.video.utils.VideoOptions
import lenovo.sport.module.video.utils.VideoQuality
import java.io.File

/**
 * The video trimmer of the video dial (view_trimmer), written from its caller and binding, as the
 * trimmer library's views are not in the project: it plays the picked video, the range bar picks
 * the clip and the crop frame the region, and saving trims, crops and scales the clip to the
 * watch screen with VideoOptions (FFmpeg) on a worker thread, reporting to the listener.
 */
class VideoEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewTrimmerBinding.inflate(LayoutInflater.from(context), this, true)
    private var videoPath = ""
    private var destinationPath = ""
    private var quality = VideoQuality.Medium
    private var frameRate = 24
    /**
     * Output size passed to trimAndCropVideo; setCropper also makes it the crop frame's fixed
     * aspect ratio.
     */
    private var cropWidth = 1
    private var cropHeight = 1
    /**
     * In seconds; onSaveClicked stretches a shorter selection to at least this length, as far as
     * the video allows.
     */
    private var minDuration = 0
    /**
     * In seconds; 0 leaves the range bar's span as it is.
     */
    private var maxDuration = 0
    /**
     * Length of the video in milliseconds, read from the prepared player; it is 0 until then, so
     * every time derived from the range bar is 0 before preparation.
     */
    private var duration = 0
    private var listener: OnVideoEditedListener? = null

    fun setVideoURI(uri: Uri): VideoEditor {
        videoPath = uri.path ?: ""
        binding.videoLoader.setVideoURI(uri)
        binding.videoLoader.setOnPreparedListener { player ->
            duration = player.duration
            // maxDuration is read only here, when the player is prepared, so a setMaxDuration made
            // after that does not change the bar.
            if (duration > 0 && maxDuration > 0) {
                // maxDuration is in seconds and duration in milliseconds, so the factors 1000 and
                // 100 turn the allowed length into a percent of the video: 15 s of a 60000 ms
                // video gives 15 × 100000 / 60000 = 25, and anything over 100 is capped. The end
                // handle is then put at that percent.
                binding.timeLineBar.maxSpan = (maxDuration * 100000f / duration).coerceAtMost(100f)
                binding.timeLineBar.end = binding.timeLineBar.maxSpan
            }
            showSelection()
        }
        // Seeks the preview to the new start by turning the start percent into milliseconds: start
        // 10 of a 60000 ms video seeks to 6000.
        binding.timeLineBar.onRangeChanged = { start, _ ->
            binding.videoLoader.seekTo((duration * start / 100).toInt())
            showSelection()
        }
        binding.iconVideoPlay.setOnClickListener {
            if (binding.videoLoader.isPlaying) binding.videoLoader.pause() else binding.videoLoader.start()
        }
        // The crop frame shows a still taken from the video's file path, so the crop rectangle is
        // measured on that image. When no still is returned, the frame stays empty.
        BitmapUtils.getLocalVideoBitmap(videoPath)?.let { binding.cropFrame.setImageBitmap(it) }
        return this
    }

    /**
     * The folder that receives all three output files.
     */
    fun setDestinationPath_2(path: String): VideoEditor {
        destinationPath = path
        return this
    }

    fun setVideoQuality(quality: VideoQuality): VideoEditor {
        this.quality = quality
        return this
    }

    fun setFrameRate(frameRate: Int): VideoEditor {
        this.frameRate = frameRate
        return this
    }

    fun setCropper(width: Int, height: Int): VideoEditor {
        cropWidth = width
        cropHeight = height
        binding.cropFrame.setFixedAspectRatio(true)
        binding.cropFrame.setAspectRatio(width, height)
        return this
    }

    /** true: a round watch screen, cropped with an oval frame. */
    fun setShapeType(round: Boolean): VideoEditor {
        binding.cropFrame.cropShape = if (round) CropImageView.CropShape.OVAL else CropImageView.CropShape.RECTANGLE
        return this
    }

    fun setMinDuration(seconds: Int): VideoEditor {
        minDuration = seconds
        return this
    }

    fun setMaxDuration(seconds: Int): VideoEditor {
        maxDuration = seconds
        return this
    }

    fun setOnTrimVideoListener(listener: OnVideoEditedListener) {
        this.listener = listener
    }

    fun onSaveClicked() {
        // Without a crop rectangle the whole image is used. With neither, saving stops here and
        // the listener hears nothing.
        val rect = binding.cropFrame.cropRect ?: binding.cropFrame.wholeImageRect ?: return
        val startMs = duration * binding.timeLineBar.start / 100
        // The end is raised to at least start plus minDuration, but never past the video's end:
        // with a 60000 ms video, start 10, end 12 and minDuration 3, startMs is 6000 and the raw
        // end of 7200 becomes 9000.
        val endMs = (duration * binding.timeLineBar.end / 100).coerceAtLeast((startMs + minDuration * 1000).coerceAtMost(duration.toFloat()))
        // One timestamp names the still, the cropped clip and the final video, so the files of one
        // save share it.
        val time = System.currentTimeMillis()
        // The quality is mapped to the bitrate number passed on; the default Medium gives 2.0.
        val bitrate = when (quality) {
            VideoQuality.VeryHigh -> 5.0
            VideoQuality.High -> 3.0
            VideoQuality.Medium -> 2.0
            VideoQuality.Low -> 1.0
        }
        binding.videoLoader.pause()
        listener?.onTrimStarted()
        Thread {
            // The clip length is passed in milliseconds and its bounds as stringForTime text. All
            // output paths lie in destinationPath.
            VideoOptions.trimAndCropVideo(
                rect.width(), rect.height(), cropWidth, cropHeight, rect.left, rect.top, frameRate, bitrate,
                (endMs - startMs).toLong(), TrimVideoUtils.stringForTime(startMs), TrimVideoUtils.stringForTime(endMs),
                File(destinationPath, "video_dial_$time.png").path, File(destinationPath, "crop_$time.mp4").path,
                videoPath, File(destinationPath, "video_dial_$time.mp4").path, listener
            )
        }.start()
    }

    fun onResume() {
        binding.videoLoader.resume()
    }

    fun onPause() {
        binding.videoLoader.pause()
    }

    fun destroy() {
        binding.videoLoader.stopPlayback()
    }

    /**
     * Converts the bar's start and end percents to times with the prepared duration and shows them
     * as one range.
     */
    private fun showSelection() {
        binding.textTimeSelection.text = TrimVideoUtils.stringForTime(duration * binding.timeLineBar.start / 100) +
            " - " + TrimVideoUtils.stringForTime(duration * binding.timeLineBar.end / 100)
    }
}
