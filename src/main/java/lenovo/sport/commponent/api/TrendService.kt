/*
 * Provider that builds a trend View for a Context and refreshes a View passed back to it.
 */
package lenovo.sport.commponent.api

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface TrendService : IProvider {
    fun getTrendView(context: Context): View
    fun refreshView(view: View)
}
