/*
 * Keeps fragments and their titles in two lists filled together by addFragment, so index i of one
 * matches index i of the other. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page
 * reach RESUMED; the others stop at STARTED.
 */
package lenovo.sport.commonui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments added in order, each with an optional tab title; addFragment chains.
 */
class ViewPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<CharSequence?>()

    @JvmOverloads
    fun addFragment(fragment: Fragment, title: CharSequence? = null): ViewPagerAdapter {
        // Pages added after the adapter is attached appear only after notifyDataSetChanged.
        fragments.add(fragment)
        titles.add(title)
        return this
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * null when the fragment was added without a title.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
