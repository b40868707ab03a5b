/*
 * Shows a paged screen for one health metric chosen by an integer type extra, with one
 * HealthTotalFragment per variant of that type: the base type plus, for some types, its _HIGH
 * and/or _LOW variants. For each type, initData picks a title, a fragments array and a titleArray
 * of the same length. It then feeds them into a ViewPager2 adapter and a TabLayoutMediator that
 * labels each tab from titleArray by position. Types with a single page hide the tab row, and
 * pages change only through the tabs because swiping is turned off.
 */
package lenovo.sport.feature.health.total

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityHealthTotalBinding
import lenovo.sport.feature.health.viewmodel.HealthTotalViewModel

class HealthTotalActivity : BaseActivity<HealthTotalViewModel, ActivityHealthTotalBinding>() {
    /**
     * Index i here must line up with titleArray[i]. The adapter sizes the pager from this array
     * while the mediator reads titleArray at the same positions, so a shorter titleArray would
     * throw an index out of bounds error.
     */
    lateinit var fragments: Array<HealthTotalFragment>
    private lateinit var titleArray: Array<String>
    /**
     * Defaults to the step type, which is also what initData uses when the launch intent has no
     * "type" extra.
     */
    private var healthType = HealthData.DATA_TYPE_STEP

    companion object {
        /**
         * The "type" key must match the one read in initData. A value not matched by any branch
         * there falls to the single-page else case with an empty title.
         */
        fun startHealthTotalActivity(context: Context, healthType: Int) {
            context.startActivity(Intent(context, HealthTotalActivity::class.java).apply {
                putExtra("type", healthType)
            })
        }
    }

    override fun initViews() {
        super.initViews()
        // The back action in the top bar only closes the screen.
        mBinding.mTopBar.setCallBack { finish() }
    }

    override fun initData() {
        super.initData()

        healthType =
            this.intent.getIntExtra("type", HealthData.DATA_TYPE_STEP)

        // Stays empty only in the else branch, so an unlisted type still gets a header, built from
        // the format string with an empty argument.
        var title = ""
        when (healthType) {
            HealthData.DATA_TYPE_HEART -> {
                title = getString(R.string.qinyou_xinlv)
                // Three pages: position 0 holds the base type, 1 the _HIGH variant and 2 the _LOW
                // variant. This matches titleArray below entry for entry.
                fragments = Array(3) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_HEART)
                        1 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_HEART_HIGH)
                        else -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_HEART_LOW)
                    }
                }
                titleArray = Array(3) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        1 -> getString(R.string.heart_data_high)
                        else -> getString(R.string.heart_data_low)
                    }
                }
            }
            HealthData.DATA_TYPE_BP -> {
                title = getString(R.string.qinyou_xueya)
                // Only two pages here, the base type and _HIGH, so titleArray is also built with
                // size 2.
                fragments = Array(2) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BP)
                        else -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BP_HIGH)
                    }
                }
                titleArray = Array(2) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        else -> getString(R.string.to_high)
                    }
                }

            }
            HealthData.DATA_TYPE_BO -> {
                title = getString(R.string.qinyou_xueyang)
                // Two pages again, but the second is the _LOW variant rather than _HIGH.
                fragments = Array(2) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BO)
                        else -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BO_LOW)
                    }
                }
                titleArray = Array(2) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        else -> getString(R.string.hypoxia_data)
                    }
                }

            }
            HealthData.DATA_TYPE_BS -> {
                title = getString(R.string.tip_21_0427_06)
                // Three pages in the same base, _HIGH, _LOW order as the HEART case.
                fragments = Array(3) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BS)
                        1 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BS_HIGH)
                        else -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BS_LOW)
                    }
                }
                titleArray = Array(3) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        1 -> getString(R.string.blood_sugar_to_high)
                        else -> getString(R.string.blood_sugar_to_low)
                    }
                }
            }
            HealthData.DATA_TYPE_PRESSURE -> {
                title = getString(R.string.home_pilaodu)
                // Two pages: the base type and its _HIGH variant.
                fragments = Array(2) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_PRESSURE)
                        else -> HealthTotalFragment.newInstance(
                            HealthData.DATA_TYPE_PRESSURE_HIGH
                        )
                    }
                }
                titleArray = Array(2) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        else -> getString(R.string.device_tip_1032)
                    }
                }
            }
            HealthData.DATA_TYPE_TEMPERATURE -> {
                title = getString(R.string.tiwen)
                fragments = Array(3) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_TEMPERATURE)
                        1 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_TEMPERATURE_HIGH)
                        else -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_TEMPERATURE_LOW)
                    }
                }
                titleArray = Array(3) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        1 -> getString(R.string.temperature_data_high)
                        else -> getString(R.string.temperature_data_low)
                    }
                }
            }
            HealthData.DATA_TYPE_BREATHE -> {
                title = getString(R.string.tip_21_0819_03)
                fragments = Array(3) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BREATHE)
                        1 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BREATHE_HIGH)
                        else -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_BREATHE_LOW)
                    }
                }
                titleArray = Array(3) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        1 -> getString(R.string.breath_rate_too_high)
                        else -> getString(R.string.breath_rate_too_low)
                    }
                }
            }
            HealthData.DATA_TYPE_WEIGHT -> {
                title = getString(R.string.set_tizhong)
                fragments = Array(3) {
                    when (it) {
                        0 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_WEIGHT)
                        1 -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_WEIGHT_HIGH)
                        else -> HealthTotalFragment.newInstance(HealthData.DATA_TYPE_WEIGHT_LOW)
                    }
                }
                titleArray = Array(3) {
                    when (it) {
                        0 -> getString(R.string.all_data)
                        1 -> getString(R.string.weight_to_high)
                        else -> getString(R.string.weight_to_low)
                    }
                }
            }
            HealthData.DATA_TYPE_STEP -> {
                title = getString(R.string.step)
                // Single-page types pass healthType itself and hide the whole tab row container,
                // leaving the lone page shown without a tab.
                fragments = arrayOf(HealthTotalFragment.newInstance(healthType))
                titleArray = arrayOf(getString(R.string.all_data))
                mBinding.tabLayoutLl.visibility = View.GONE
            }
            HealthData.DATA_TYPE_SLEEP -> {
                title = getString(R.string.sleep)
                fragments = arrayOf(HealthTotalFragment.newInstance(healthType))
                titleArray = arrayOf(getString(R.string.all_data))
                mBinding.tabLayoutLl.visibility = View.GONE
            }
            HealthData.DATA_TYPE_MET -> {
                title = getString(R.string.youxiaohuodong)
                fragments = arrayOf(HealthTotalFragment.newInstance(healthType))
                titleArray = arrayOf(getString(R.string.all_data))
                mBinding.tabLayoutLl.visibility = View.GONE
            }
            else -> {
                // Fallback for any type not listed above: one page for that type and no custom
                // title.
                fragments = arrayOf(HealthTotalFragment.newInstance(healthType))
                titleArray = arrayOf(getString(R.string.all_data))
                mBinding.tabLayoutLl.visibility = View.GONE
            }
        }

        // The chosen title is substituted into the all_data_title format string. For example, the
        // step case puts the step string into that header.
        mBinding.mTopBar.setTitle(getString(R.string.all_data_title, title))
        // Swipe paging is disabled, so the only way to change page is tapping a tab, which the
        // mediator forwards to the pager.
        mBinding.viewPage.isUserInputEnabled = false
        // Fragments are built in advance in initData and returned by position rather than created
        // on demand. getItemCount returns fragments.size, which also sets how many tabs the
        // mediator creates.
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }

        // Must be attached after the adapter is set, because the mediator needs the ViewPager2 to
        // already have an adapter when attach runs. With autoRefresh true the tabs are rebuilt if
        // the adapter's data changes, and with smoothScroll false a tab tap jumps straight to its
        // page.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPage,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int -> tab.text = titleArray[position] }.attach()
    }
}
