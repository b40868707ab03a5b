/*
 * Shows the album list dialog over an empty layout as soon as the data step runs, and adds nothing
 * else.
 */
package lenovo.sport.feature.sport.activity.music

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.databinding.ActivityEmptyBinding
import lenovo.sport.feature.sport.dialog.AlbumListDialog

class SportAlbumListActivity : BaseActivity<BaseViewModel, ActivityEmptyBinding>() {

    override fun initData() {
        val listDialog = AlbumListDialog()
        listDialog.show(supportFragmentManager, "AlbumListDialog")
    }

}
