/*
 * Stores GPT data as JSON strings in CacheManager. Most keys are a prefix plus the user id, with a
 * classify ordinal or device mac added where needed. Notes are kept as one list per user, filtered
 * by expiry on read, and any change to them is pushed to the device. Every classify keeps one last
 * entity and a history list in which ids are unique. The stream flag is kept per mac. The watch
 * option is kept under a single key with no user or mac.
 */
package lenovo.sport.module.gpt.utils

import android.text.TextUtils

import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.entity.ChatGptEntity
import lenovo.sport.module.gpt.entity.HistoryChatGptEntity
import lenovo.sport.module.gpt.entity.TempDeviceOpts

object ChatGptCacheMgr {
    private const val TAG = "ChatGptCache"
    private const val CHAT_GPT_OPT = "CHAT_GPT_OPT"
    private const val CACHE_NOTE_LIST = "CHAT_GPT_CACHE_NOTES_"
    private const val CACHE_CHAT_LAST = "CACHE_CHAT_LAST_"
    private const val CACHE_CHAT_HISTORY_LAST = "CACHE_CHAT_TRANSLATE_LAST_"
    private const val CHAT_GPT_STEAM_REPLY = "CHAT_GPT_STEAM_REPLY_"

    /**
     * One Gson instance is created on first use and shared by all methods.
     */
    private val gson by lazy {
        Gson()
    }

    fun saveNote(entity: ChatGptEntity) {
        // getNotes has already dropped expired notes, so saving a new note also removes expired
        // ones from storage. A note whose id is already present is not saved, and nothing is sent.
        val cacheList = getNotes()
        val findNote = cacheList.firstOrNull { it.id == entity.id };
        if(findNote!=null) {
            return
        }
        cacheList.add(entity)
        CacheManager.saveString(CACHE_NOTE_LIST + UserDao.getUid(), gson.toJson(cacheList))
        ServiceManager.getGPTService().sendNotesToDevice()
    }

    fun getNotes(): MutableList<ChatGptEntity> {
        var cacheString = CacheManager.getString(CACHE_NOTE_LIST + UserDao.getUid());
        if (TextUtils.isEmpty(cacheString)) {
            return ArrayList();
        }
        val now = System.currentTimeMillis() / 1000;
        val type = object : TypeToken<List<ChatGptEntity>>() {}.type
        val cacheList = gson.fromJson<List<ChatGptEntity>>(cacheString, type)
        return cacheList.filter { it.todoTime > now }.toMutableList()
    }

    fun findNote(id: Int): ChatGptEntity? {
        // Unlike getNotes, this reads the raw list with no expiry filter, so it can return a note
        // that is already expired.
        var cacheString = CacheManager.getString(CACHE_NOTE_LIST + UserDao.getUid());
        if (TextUtils.isEmpty(cacheString)) {
            return null
        }
        val type = object : TypeToken<List<ChatGptEntity>>() {}.type
        val cacheList = gson.fromJson<List<ChatGptEntity>>(cacheString, type)
        return cacheList.firstOrNull { it.id == id };
    }

    fun removeNote(entity: ChatGptEntity) {
        entity.todoTime = 0;
        val filter = getNotes().filter { it.id != entity.id }
        CacheManager.saveString(CACHE_NOTE_LIST + UserDao.getUid(), gson.toJson(filter))
        ServiceManager.getGPTService().sendNotesToDevice()

    }

    /**
     * Each save overwrites the previous entity for the same classify and user. Keys use the enum
     * ordinal, so reordering the ChatGptClassify constants would make them point at different
     * stored data.
     */
    fun saveLastEntity(entity: ChatGptEntity) {
        CacheManager.saveString(
            CACHE_CHAT_LAST + "${entity.classify.ordinal}_" + UserDao.getUid(), gson.toJson(entity)
        )
    }

    fun getLastEntity(classify: ChatGptClassify): ChatGptEntity? {
        var cacheString = CacheManager.getString(
            CACHE_CHAT_LAST + "${classify.ordinal}_" + UserDao.getUid()
        );
        if (TextUtils.isEmpty(cacheString)) {
            return null;
        }
        return gson.fromJson(cacheString, ChatGptEntity::class.java)
    }

    /**
     * Inserts or replaces by id. For a history with ids [1, 2, 3], saving id 2 replaces it in
     * place, while saving id 4 appends it to the end.
     */
    fun saveHistoryEntity(entity: ChatGptEntity) {
        val prefix: String = entity.classify.ordinal.toString() + "_"
        var list = mutableListOf<ChatGptEntity>()
        val history = getHistoryEntity(entity.classify)
        if (history != null) {
            if (!CollectionUtils.isEmpty(history.list)) {
                list.addAll(history.list!!)
            }
        }
        val find = list.filter { it.id == entity.id }.toMutableList()
        if (CollectionUtils.isEmpty(find)) {
            list.add(entity)
        } else {
            // 替换历史中已有的同 id 记录
            list[list.indexOfFirst { it.id == entity.id }] = entity;
        }
        CacheManager.saveString(
            CACHE_CHAT_HISTORY_LAST + prefix + UserDao.getUid(), gson.toJson(HistoryChatGptEntity(list))
        )
    }

    fun getHistoryEntity(classify: ChatGptClassify): HistoryChatGptEntity? {
        val prefix: String = classify.ordinal.toString() + "_"
        var cacheString = CacheManager.getString(CACHE_CHAT_HISTORY_LAST + prefix + UserDao.getUid())
        if (TextUtils.isEmpty(cacheString)) {
            return null;
        }
        return gson.fromJson(cacheString, HistoryChatGptEntity::class.java)
    }

    /**
     * The value is kept per device mac. getSupportSteam returns 0 for a mac that has never
     * reported one.
     */
    fun setSupportSteam(mac: String, isSupport: Int) {
        CacheManager.saveInt(CHAT_GPT_STEAM_REPLY + mac, isSupport)
    }

    fun getSupportSteam(mac: String): Int {
        return CacheManager.getInt(CHAT_GPT_STEAM_REPLY + mac, 0)
    }

    /**
     * The option key has no user id or mac, so all users and devices share one stored option.
     */
    fun clearTempOpt() {
        CacheManager.remove(CHAT_GPT_OPT)
    }

    fun saveTempOpt(opt: TempDeviceOpts) {
        CacheManager.saveString(CHAT_GPT_OPT, gson.toJson(opt))
    }

    fun getTempOpt(): TempDeviceOpts? {
        val cacheString = CacheManager.getString(CHAT_GPT_OPT)
        if (TextUtils.isEmpty(cacheString)) {
            return null;
        }
        return gson.fromJson(cacheString, TempDeviceOpts::class.java)
    }
}
