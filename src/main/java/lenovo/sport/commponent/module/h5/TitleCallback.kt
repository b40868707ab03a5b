/*
 * Serializable click callbacks for menu and expand views, each receiving the context and clicked
 * view.
 */
package lenovo.sport.commponent.module.h5

import android.content.Context
import android.view.View
import java.io.Serializable

interface TitleCallback : Serializable {
    fun onClickMenu(context: Context, view: View)
    fun onClickExpand(context: Context, view: View)
}
