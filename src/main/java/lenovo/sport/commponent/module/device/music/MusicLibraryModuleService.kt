/*
 * ARouter provider that exposes a single clearPlay operation for the music library.
 */
package lenovo.sport.commponent.module.device.music

import com.alibaba.android.arouter.facade.template.IProvider

interface MusicLibraryModuleService : IProvider {
    fun clearPlay()
}
