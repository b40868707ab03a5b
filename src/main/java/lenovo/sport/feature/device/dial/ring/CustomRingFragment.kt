/*
 * Lets the user pick an MP3 from device storage, crop it, and manage the resulting local ring
 * files in a list. A tap on the select area checks file permission and then opens the system
 * document picker. The picked item is turned into a file, and only names ending in .mp3 are sent
 * to CropRingActivity with the path under "param_1". A successful crop reloads data, and the
 * observer then switches between the empty layout and the list. Both launchers are registered as
 * property initializers, before the fragment is created, which registerForActivityResult requires.
 */
package lenovo.sport.feature.device.dial.ring

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentCustomRingBinding
import lenovo.sport.feature.device.dial.ring.adapter.RingHomeItemAdapter
import lenovo.sport.feature.device.dial.ring.viewModel.CustomRingViewModel

class CustomRingFragment : BaseRingFragment<CustomRingViewModel, FragmentCustomRingBinding>() {

    /**
     * The lambda only runs once a result arrives, so referring to cropLaunch, which is declared
     * below, is fine at that point.
     */
    private val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            it.data?.data?.let { uri ->
                val file = UriUtils.uri2File(uri)
                val name = FileUtils.getFileName(file)
                // The check ignores case, so "Song.MP3" passes; any other audio type the picker
                // returns is dropped with no message.
                if (name.endsWith(".mp3", true)) {
                    LogUtils.i(TAG, "uri = $uri ; file = ${file.path}")
                    val intent = Intent(mContext, CropRingActivity::class.java)
                        .putExtra("param_1", file.path)
                    cropLaunch.launch(intent)
                }
            }
        }
    }

    private val cropLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            LogUtils.i(TAG, "裁剪成功")
            loadData()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Both views stay hidden until the first file list arrives, so neither the empty layout
        // nor an empty list shows during loading.
        mBinding.rvRing.visibility = View.GONE
        mBinding.emptyLayout.visibility = View.GONE
        mBinding.setSelectLl.setOnClickListener { selectFile() }

        mAdapter.initConfiguration(false, isShowDelete = true)

        mBinding.rvRing.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvRing.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            startMusicPlay(mAdapter.data[position])
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.right_layout -> startPurchaseRing(position, mAdapter.data[position])
                R.id.btn_delete -> mViewModel.deleteLocalMusicFile(position, mAdapter.data[position])
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadRingFile()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.localRingFileLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.emptyLayout.visibility = View.VISIBLE
                mBinding.rvRing.visibility = View.GONE
            } else {
                mBinding.emptyLayout.visibility = View.GONE
                mBinding.rvRing.visibility = View.VISIBLE
                mAdapter.setList(it)
                RingMgr.requestDeviceCurrentRing()
            }
        }

        mViewModel.deleteResultLiveData.observe(this) {
            // The row is refreshed with the delete payload first, then the whole list is reloaded;
            // when the second value is true, the first is also passed to deletePlayMusic.
            mAdapter.notifyItemChanged(it.third, RingHomeItemAdapter.TYPE_DELETE)
            loadData()
            if (it.second) {
                deletePlayMusic(it.first)
            }
        }
    }

    private fun selectFile() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                startSelectFile()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }
        })
    }

    private fun startSelectFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "audio/*"
        }
        try {
            launch.launch(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, "launch select file error: ${e.message}")
        }
    }
}
