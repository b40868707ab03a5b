package lenovo.sport.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The strip under the range bar of the video trimmer (view_trimmer). Written from its binding, as
 * the trimmer library's views are not in the project; it shows no frames, only its background.
 */
class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
