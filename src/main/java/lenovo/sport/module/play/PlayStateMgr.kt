package lenovo.sport.module.play

import android.content.Context
import lenovo.sport.common.base.BaseApplication

/**
 * Remembers which headline articles have been played (their ids, kept in the app's preferences).
 */
object PlayStateMgr {
    private const val PREFS = "play_state"
    private const val KEY_PLAYED = "played_headlines"

    fun savePlayed(id: Long) {
        val prefs = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val played = HashSet(prefs.getStringSet(KEY_PLAYED, emptySet()) ?: emptySet())
        played.add(id.toString())
        prefs.edit().putStringSet(KEY_PLAYED, played).apply()
    }
}
