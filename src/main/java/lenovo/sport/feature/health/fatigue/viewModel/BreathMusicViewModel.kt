/*
 * Holds the data for a breathing-music screen in three LiveData fields, each filled by one request
 * method. Each of these methods runs its Retrofit call through launchOnlyResult and hands the
 * result to a callback that stores it. The methods share no state, so they can be called in any
 * order. Play-time upload goes through launchGo with no result handling, and a private helper
 * reads an audio's length on an IO coroutine.
 */
package lenovo.sport.feature.health.fatigue.viewModel

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse

class BreathMusicViewModel : BaseViewModel() {

    val musicInfoLiveData = MutableLiveData<BasicResponse.MusicInfo>()

    val userFavoriteLiveData = MutableLiveData<BasicResponse.MusicFavorite>()

    val recommendedLiveData = MutableLiveData<List<BasicResponse.MusicItemBean>>()

    // 获取音乐信息
    fun musicInfo(id: Long) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiBreath.getMusicInfo(id)
            },
            {
                musicInfoLiveData.value = it
            }
        )
    }

    // 获取用户收藏信息
    fun userFavorite(musicId: Long) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiBreath.userMusicFavorites(musicId)
            },
            {
                userFavoriteLiveData.value = it
            }
        )
    }

    // 获取推荐列表
    fun getRecommendedData(musicId: Long) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiBreath.listRecommend(musicId)
            },
            {
                recommendedLiveData.value = it
            }
        )
    }

    // 上传播放时长
    fun submitPlayTime(musicId: Long){
        launchGo(
            block = { RetrofitManager.getInstance().apiBreath.submitPlayTime(musicId) },

        )
    }

    private fun getMusicDuration(audioUrl: String): Job {
        return launchIO {
            var seconds = 0
            val player = MediaPlayer()
            try {
                player.setDataSource(audioUrl)
                player.prepare()
                // MediaPlayer reports duration in milliseconds, or -1 when it is unknown.
                val duration = player.duration
                if (-1 == duration) {
                    return@launchIO
                }
                // Integer division truncates, for example 185400 ms becomes 185 seconds.
                seconds = duration / 1000
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success, failure and the early return, so the player's native resources
                // are always freed.
                player.release()
            }
        }
    }
}
