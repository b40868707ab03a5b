/*
 * Provider for the headline home View, built in a suspend call, plus clearing headline
 * notifications.
 */
package lenovo.sport.commponent.api

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface HeadlineService: IProvider {
    suspend fun getHomeView(context: Context):View
    fun clearHeadlinesNotify()
}
