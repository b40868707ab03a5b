/*
 * Opens an album details dialog over an empty layout; the album id comes lazily from the intent, 0
 * if absent, and is set on the dialog before it is shown.
 */
package lenovo.sport.feature.sport.activity.music

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.databinding.ActivityEmptyBinding
import lenovo.sport.feature.sport.dialog.AlbumDetailsDialog

class SportAlbumInfoActivity : BaseActivity<BaseViewModel, ActivityEmptyBinding>() {

    private val albumId: Long by lazy { intent.getLongExtra("albumId", 0L) }

    override fun initData() {
        val listDialog = AlbumDetailsDialog()
        listDialog.setAlbumId(albumId)
        listDialog.show(supportFragmentManager, "AlbumDetailsDialog")
    }

}
