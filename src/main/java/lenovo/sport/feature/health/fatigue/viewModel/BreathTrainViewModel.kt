/*
 * Breath-training view model: it requests background music, submits play time and training records
 * through the breath API, and publishes results through LiveData that observers read. Action
 * helpers work out how many full passes of an action sequence fill a time span and build the scale
 * and fade animations for each action. A numeral helper formats small numbers in Chinese.
 */
package lenovo.sport.feature.health.fatigue.viewModel

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.lifecycle.MutableLiveData

import kotlin.math.ceil

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.feature.health.bean.Actions
import lenovo.sport.feature.health.bean.BreathTrainActionBean

class BreathTrainViewModel : BaseViewModel() {

    /**
     * Each page holds up to 10 items. Every successful page replaces the previous value rather
     * than adding to it.
     */
    val reqSoundLiveData = MutableLiveData<List<BasicResponse.BackgroundMusicBean>>()
    val submitRecordLiveData = MutableLiveData<BasicResponse.BreathTrainRecord>()

    /**
     * The response is not kept, so callers cannot observe the outcome.
     */
    fun submitPlayTime(id: Long) {
        launchGo({
            RetrofitManager.getInstance().apiBreath.submitPlayTime2(id)
        })
    }

    fun reqSoundData(pageNum: Int) {
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiBreath.backgroundMusic(pageNum, 10)
            },
            success = {
                reqSoundLiveData.value = it.data
            }
        )
    }

    fun submitRecord(duration2: Int, id: Long) {
        // The record is sent as a map with the keys "duration" and "id". The whole response, not
        // only its data, goes to submitRecordLiveData.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiBreath.submitRecord(
                    mutableMapOf<String, Any>(
                        "duration" to duration2,
                        "id" to id
                    )
                )
            },
            success = {
                submitRecordLiveData.value = it
            }
        )
    }

    /**
     * Grows the view from 1x to 2x on both axes around its own centre. No duration is set here.
     */
    private fun createZoomAnimation() = ScaleAnimation(
        1f,
        2f, 1f, 2f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )

    private fun createNarrowAnimation() = ScaleAnimation(
        2f,
        1f, 2f, 1f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )

    private fun createAlphaAnimation(from: Float, to: Float) = AlphaAnimation(from, to)

    /**
     * Sums the durations of all actions to get one cycle, then rounds up. For example, actions of
     * 4, 2 and 6 make 12, and 30 seconds gives 2.5, which rounds up to 3.
     */
    fun getTrainFrequency(second: Double, bean: BreathTrainActionBean): Int {
        var duration = 0.0
        for (actions in bean.actions) {
            duration += actions.duration
        }
        return ceil(second / duration).toInt()
    }

    fun getAnim(action: Actions): List<Animation> {
        val data = mutableListOf<Animation>()
        // Any other anim value returns an empty list.
        when (action.anim) {
            "zoom" -> {
                val animation = createZoomAnimation()
                val alphaAnimation = createAlphaAnimation(0.7f, 1f)
                data.add(animation)
                data.add(alphaAnimation)
            }
            "narrow" -> {
                val animation = createNarrowAnimation()
                val alphaAnimation = createAlphaAnimation(1f, 0.7f)
                data.add(animation)
                data.add(alphaAnimation)
            }
        }
        return data
    }

    /** Converts a two-digit number into Chinese numerals; negative tens yield an empty string. */
    fun numToChineseNum(num: Int): String {
        val chineseDigits =
            arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
        val buff = StringBuffer()
        // Tens of 2 or more are written as digit, ten, then any non-zero digit; for example, 25 gives 二十五.
        if(num/10>1){
            buff.append(chineseDigits[num/10]).append(chineseDigits[10])
            if(num%10!=0)
                buff.append(chineseDigits[num%10])
        }else if(num/10 ==1){
            // For numbers 10 to 19 the leading 一 is dropped, so 13 gives 十三.
            buff.append(chineseDigits[10])
            if(num%10!=0)
                buff.append(chineseDigits[num%10])
        }else if(num/10 ==0){
            // Single digits index the table directly, so 0 gives 零.
            buff.append(chineseDigits[num])
        }
        return buff.toString()
    }


}
