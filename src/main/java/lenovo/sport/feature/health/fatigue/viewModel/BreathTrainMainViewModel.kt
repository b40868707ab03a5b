/*
 * Loads breathing-training details from the network into LiveData and builds a training's action
 * sequence from bundled JSON assets. getBreathTrainInfoBean picks an asset by id and returns a
 * bean. That bean feeds getListDuration, which gives the minute choices, and getTrainFrequency and
 * getFinalTrainDuration, which turn a chosen minute count into whole repetitions of the action
 * cycle. musicInfo and breathingTrainingDetail send the same request but publish to separate
 * LiveData.
 */
package lenovo.sport.feature.health.fatigue.viewModel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse.BreathingTrainInfo
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.BreathTrainActionBean
import kotlin.math.ceil

/**
 * 呼吸训练 详情 控制器
 */
class BreathTrainMainViewModel : BaseViewModel() {
    val musicInfoLiveData: MutableLiveData<BreathingTrainInfo> = MutableLiveData()
    val breathingTrainingDetailData: MutableLiveData<BreathingTrainInfo> = MutableLiveData()
    /**
     * Publishes to musicInfoLiveData, so observers of breathingTrainingDetailData are not notified
     * by this call.
     */
    fun musicInfo(id: Long) {
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiBreath.breathingTrainingInfo(id)
        }, success = { musicInfoLiveData.value = it }
        )
    }

    fun breathingTrainingDetail(id: Long) {
        launchOnlyResult(block = {
            RetrofitManager.getInstance().apiBreath.breathingTrainingInfo(id)
        }, success = { breathingTrainingDetailData.value = it }
        )
    }

    /**
     * Any id not matched below falls back to the last asset, so every id yields a bean. The asset
     * is read and parsed synchronously on the calling thread.
     */
    fun getBreathTrainInfoBean(musicId: Long): BreathTrainActionBean {
        return when (musicId) {
            2022112400000015L -> {
                //平衡
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/pingheng.json"), BreathTrainActionBean::class.java)
            }
            2022112400000016L -> {
                //安神
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/anshen.json"), BreathTrainActionBean::class.java)
            }
            2022112400000017L -> {
                //舒缓醒脑
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/shuyaxingnao.json"), BreathTrainActionBean::class.java)
            }
            2022112400000018L -> {
                //舒缓减压力提提神
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/shuhuanjianyaliti.json"), BreathTrainActionBean::class.java)
            }
            2022112400000019L -> {
                //静花深吸
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/jinghuashenxin.json"), BreathTrainActionBean::class.java)
            }
            2022112400000021L -> {
                //接法
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/jiefa.json"), BreathTrainActionBean::class.java)
            }
            2022112400000022L -> {
                //思维激活
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/siweijihuo.json"), BreathTrainActionBean::class.java)
            } else -> {
                GsonUtils.fromJson(ResourceUtils.readAssets2String("breath/jingxin.json"), BreathTrainActionBean::class.java)

            }

        }
    }

    /**
     * Gives one label per whole minute up to maxDuration seconds, rounding down, each label
     * followed by the min string resource. For example, maxDuration 150 gives labels for 1 and 2.
     * Below 60 the list is empty.
     */
    fun getListDuration(bean: BreathTrainActionBean): MutableList<String> {
        val list = mutableListOf<String>()
        for (i in 1..bean.maxDuration / 60) {
            list.add("$i ${StringUtils.getString(R.string.min)}")
        }
        return list
    }

    /**
     * Sums every action's duration, giving the length of one cycle in seconds. An empty action
     * list gives 0.0.
     */
    private fun getItemTrainDuration(bean: BreathTrainActionBean): Double {
        var actionTime = 0.0
        bean.actions.forEach {
            actionTime += it.duration
        }
        return actionTime
    }

    /**
     * Rounds up so the chosen time is fully covered: 2 minutes with a 50-second cycle gives
     * ceil(120 / 50) = 3. A zero-length cycle divides to Infinity, and toInt turns that into
     * Int.MAX_VALUE.
     */
    fun getTrainFrequency(min: Int, bean: BreathTrainActionBean): Int {
        return ceil(min.times(60) / getItemTrainDuration(bean)).toInt()
    }

    /**
     * Counts whole cycles, so the total can exceed the chosen time. In the example above it is 50
     * × 3 = 150 seconds instead of 120.
     */
    fun getFinalTrainDuration(min: Int, bean: BreathTrainActionBean): Double {
        return getItemTrainDuration(bean) * getTrainFrequency(min, bean)
    }
}
