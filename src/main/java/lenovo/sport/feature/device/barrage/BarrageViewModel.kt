/*
 * Gives the barrage editor its colour palettes and turns the edited barrage view into an image
 * file for transfer. The two request methods post fixed lists of colour resource IDs with the
 * first entry preselected. saveBarrageImg shows a loading dialog and renders the view off the main
 * thread. It writes the result to the image cache and reports the path through
 * saveBarrageLiveData.
 */
package lenovo.sport.feature.device.barrage

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.blankj.utilcode.util.FileIOUtils
import com.bluetrum.abpartool.ParTool
import com.luck.picture.lib.utils.BitmapUtils

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.viewModel.TransferViewModel

/**
 * 弹幕模块ViewModel
 */
class BarrageViewModel : TransferViewModel() {

    //弹幕字体颜色livedata
    val fontColorListLiveData = MutableLiveData<List<BarrageColorBean>>()

    //弹幕背景颜色livedata
    val bgColorListLiveData = MutableLiveData<List<BarrageColorBean>>()

    //保存弹幕livedata
    val saveBarrageLiveData = MutableLiveData<String>()

    /**
     * 请求字体颜色
     */
    fun requestFontColor() {
        // Entries hold resource IDs, not ARGB values, so observers must resolve them; white is the
        // preselected font colour.
        val fontColors = mutableListOf(
            BarrageColorBean(R.color.white, true),
            BarrageColorBean(R.color.color_FF9F56),
            BarrageColorBean(R.color.color_FFDE3B),
            BarrageColorBean(R.color.color_FF6884),
            BarrageColorBean(R.color.color_FF7756),
            BarrageColorBean(R.color.color_FD82B4),
            BarrageColorBean(R.color.color_69E0B9),
            BarrageColorBean(R.color.color_6473FF),
            BarrageColorBean(R.color.color_BC6DF1),
            BarrageColorBean(R.color.color_333333),
        )
        // postValue lets this run on any thread, and observers receive the list on the main
        // thread.
        fontColorListLiveData.postValue(fontColors)
    }

    /**
     * 请求背景颜色
     */
    fun requestBgColor() {
        // Black is the preselected background.
        val bgColors = mutableListOf(
            BarrageColorBean(R.color.black, true),
            BarrageColorBean(R.color.white),
            BarrageColorBean(R.color.color_FF9F56),
            BarrageColorBean(R.color.color_FFDE3B),
            BarrageColorBean(R.color.color_FF6884),
            BarrageColorBean(R.color.color_FF7756),
            BarrageColorBean(R.color.color_FD82B4),
            BarrageColorBean(R.color.color_69E0B9),
            BarrageColorBean(R.color.color_6473FF),
            BarrageColorBean(R.color.color_BC6DF1),
        )
        bgColorListLiveData.postValue(bgColors)
    }

    fun saveBarrageImg(view: View) {
        defUI.showDialog.call()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val path = AppPath.getAppImageCache() + "bullet.bin"
                // The view is captured as a bitmap and rotated 90 degrees before ParTool converts
                // it into the bytes written; every call reuses the same bullet.bin path.
                FileIOUtils.writeFileFromBytesByStream(
                    path,
                    ParTool.bitmapToPar(
                        BitmapUtils.rotatingImage(ImageUtils.view2Bitmap(view), 90),
                        true,
                        false,
                        true
                    )
                )
                saveBarrageLiveData.postValue(path)
            } catch (e: Exception) {
                LogUtils.e(TAG, "saveBarrageImg error: ${e.message}")
                // An empty string instead of a path tells observers that the save failed.
                saveBarrageLiveData.postValue("")
            } finally {
                // The switch to Main is needed because this block runs on the IO dispatcher; since
                // it sits in finally, the dialog closes on success and on failure.
                withContext(Dispatchers.Main) {
                    defUI.dismissDialog.call()
                }
            }
        }
    }
}
