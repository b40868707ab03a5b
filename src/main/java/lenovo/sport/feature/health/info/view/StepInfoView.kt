/*
 * Shows the step info layout and turns its stepStatistics label into an underlined control. Each
 * click asks the H5 service from ServiceManager to open the step help page, titled with the step
 * string.
 */
package lenovo.sport.feature.health.info.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.LayoutStepInfoBinding

class StepInfoView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
	
	init {
		val binding = LayoutStepInfoBinding.inflate(LayoutInflater.from(context))
		addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT))
		// Assigning the flags replaces any the paint already had, leaving only the underline flag
		// set.
		binding.stepStatistics.paint.flags = Paint.UNDERLINE_TEXT_FLAG
		binding.stepStatistics.setOnClickListener {
			// A new config is built on every click from the step title and H5Host.stepHelpUrl, so
			// the URL is read at click time, not when the view is created.
			ServiceManager.getH5Service().open(context,
				H5Config.Builder().setTitle(context.getString(R.string.step)).setUrl(
					H5Host.stepHelpUrl).build())
		}
	}
}
