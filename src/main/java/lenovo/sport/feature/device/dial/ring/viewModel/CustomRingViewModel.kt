/*
 * Builds the list of custom ringtones the user has stored on the device and deletes them, working
 * on the cached list kept by BaseRingViewModel. loadRingFile reads that list on the IO dispatcher,
 * drops entries whose name or path is empty or whose file is gone, writes the shorter list back
 * and posts entity objects for the UI. deleteLocalMusicFile removes the file and its matching
 * cache entry, then posts the outcome. Both show the shared loading dialog before launching and
 * hide it on the main thread in finally, so the dialog closes even when the work throws.
 */
package lenovo.sport.feature.device.dial.ring.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.feature.device.dial.ring.bean.LocalRingBean
import lenovo.sport.module.play.MusicPlayManager

/**
 * 自定义铃声ViewModel
 * 负责加载和管理本地铃声文件
 */
class CustomRingViewModel : BaseRingViewModel() {

    // 本地铃声文件LiveData
    val localRingFileLiveData = MutableLiveData<List<PersonalRingEntity>>()

    // 删除结果LiveData：Triple(铃声ID, 删除是否成功, 位置)
    val deleteResultLiveData = MutableLiveData<Triple<Long, Boolean, Int>>()

    /**
     * 加载本地铃声文件
     * 从本地缓存读取铃声文件列表
     */
    fun loadRingFile() {
        defUI.showDialog.call()
        viewModelScope.launch(Dispatchers.IO) {
            // The list is created outside try so finally always posts it. After an error it holds
            // the entries converted so far, or nothing.
            val personalRingEntityList: MutableList<PersonalRingEntity> = ArrayList()
            try {
                // 读取本地铃声文件列表
                val localList = loadLocalRingFile()
                LogUtils.i(TAG, "localList size = " + localList.size)
                // When the cache is empty, nothing is written back.
                if (!localList.isEmpty()) {
                    // 过滤掉文件不存在的记录
                    val existList = localList
                        .filter { localRingBean ->
                            !TextUtils.isEmpty(localRingBean.name) &&
                                    !TextUtils.isEmpty(localRingBean.fileUrl) &&
                                    FileUtils.isFileExists(localRingBean.fileUrl)
                        }
                    LogUtils.i(TAG, "existList size = " + existList.size)
                    if (!existList.isEmpty()) {
                        // 转换为PersonalRingEntity
                        for (localRingBean in existList) {
                            // The cached id fills both id and firmwareId.
                            val ringEntity = PersonalRingEntity(localRingBean.id, localRingBean.name, 0, 0)
                            ringEntity.firmwareId = localRingBean.id
                            ringEntity.duration = localRingBean.duration
                            ringEntity.singer = localRingBean.singer
                            ringEntity.filePath = localRingBean.fileUrl
                            // The size comes from reading the whole file into memory and is given
                            // in whole kilobytes by integer division, so a 3000-byte file gives 2.
                            val fileBytes = FileIOUtils.readFile2BytesByChannel(localRingBean.fileUrl)
                            ringEntity.fileSize = fileBytes.size / 1024L
                            ringEntity.isLocalFile = true
                            // An entry is marked selected when its id equals the id
                            // MusicPlayManager reports as playing.
                            ringEntity.isSelect = MusicPlayManager.getPlayMusicId() == ringEntity.id
                            personalRingEntityList.add(ringEntity)
                        }
                    }
                    // 更新缓存，移除不存在的记录
                    saveLocalRingFile(existList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "loadRingFile error = " + e.message)
            } finally {
                // postValue works from the IO thread, so only the dialog calls need the switch to
                // Main.
                withContext(Dispatchers.Main) {
                    defUI.dismissDialog.call()
                }
                // 发布加载结果
                localRingFileLiveData.postValue(personalRingEntityList)
            }
        }
    }

    /**
     * 删除本地铃声文件
     * @param position 列表位置
     * @param ringEntity 要删除的铃声实体
     */
    fun deleteLocalMusicFile(position: Int, ringEntity: PersonalRingEntity) {
        defUI.showDialog.call()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 删除本地文件
                FileUtils.delete(ringEntity.filePath)
                val ringList = loadLocalRingFile()
                val iterator: Iterator<LocalRingBean> = ringList.iterator()
                var index = -1
                var num = 0
                while (iterator.hasNext()) {
                    val ring = iterator.next()
                    // An entry matches only when both id and path agree. The loop stops at the
                    // first match, and index stays -1 when nothing matches.
                    if (ring.id == ringEntity.id && ring.fileUrl == ringEntity.filePath) {
                        index = num
                        break
                    }
                    num++
                }
                // An index of -1 fails this range check, so with no match the list is saved
                // unchanged and success is still posted.
                if (index in ringList.indices) {
                    ringList.remove(ringList[index])
                }
                saveLocalRingFile(ringList)
                // 发布删除成功结果
                deleteResultLiveData.postValue(Triple(ringEntity.id, true, position))
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "deleteLocalMusicFile error = " + e.message)
                // 发布删除失败结果
                deleteResultLiveData.postValue(Triple(ringEntity.id, false, position))
            } finally {
                withContext(Dispatchers.Main) {
                    defUI.dismissDialog.call()
                }
            }
        }
    }
}
