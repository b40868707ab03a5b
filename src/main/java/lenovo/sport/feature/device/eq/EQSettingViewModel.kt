/*
 * Builds the fixed list of five EQ presets plus a custom entry with id -1, with the first preset
 * checked by default, and publishes it through eqSettingLiveData.
 */
package lenovo.sport.feature.device.eq

import android.content.Context
import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.feature.device.R

class EQSettingViewModel : BaseViewModel() {
    val eqSettingLiveData = MutableLiveData<List<EQSettingBean>>()

    fun requestEQList(context: Context) {
        val list = arrayListOf(
            EQSettingBean(0, context.getString(R.string.headphone_Popularity), true),
            EQSettingBean(1, context.getString(R.string.headphone_rock)),
            EQSettingBean(2, context.getString(R.string.headphone_jazz)),
            EQSettingBean(3, context.getString(R.string.headphone_classic)),
            EQSettingBean(4, context.getString(R.string.headphone_musical_instrument)),
            EQSettingBean(-1, context.getString(R.string.qinyou_zidingyi), isCustom = true),
        )
        // postValue allows this to run off the main thread, and observers receive the list on the
        // main thread.
        eqSettingLiveData.postValue(list)
    }
}
