/*
 * Supplies a CommonTabLayout with one tab's title and its two drawable resource ids, all fixed at
 * construction.
 */
package lenovo.sport.commonui.bean

import androidx.annotation.DrawableRes
import com.flyco.tablayout.listener.CustomTabEntity

/** One tab of a CommonTabLayout: its title and its selected and unselected icons. */
class TabEntity(
    private val title: String,
    @DrawableRes private val selectedIcon: Int,
    @DrawableRes private val unselectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
