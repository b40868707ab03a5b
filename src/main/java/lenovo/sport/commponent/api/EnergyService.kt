/*
 * Provider contract with a single call that builds an EnergyView from the given Context.
 */
package lenovo.sport.commponent.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.commponent.module.energy.EnergyView

interface EnergyService : IProvider {
    fun getEnergyView(context: Context): EnergyView
}
