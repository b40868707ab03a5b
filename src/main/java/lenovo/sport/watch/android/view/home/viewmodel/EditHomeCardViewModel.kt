/*
 * A ViewModel that loads a device's shown and hidden home cards into two LiveData lists and saves
 * an edited order back. Both jobs run inside launchIO and key the data by the last device MAC.
 */
package lenovo.sport.watch.android.view.home.viewmodel

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.HomeCardManager
import lenovo.sport.common.storage.model.HomeCardModel
import lenovo.sport.module.device.work.DeviceManager

class EditHomeCardViewModel : BaseViewModel() {
    val showData = MutableLiveData<List<HomeCardModel>>()
    val noShowData = MutableLiveData<List<HomeCardModel>>()
    fun getCard() {
        // postValue hands each list to observers on the main thread, so it works from whatever
        // thread launchIO uses.
        launchIO {
            val lastDeviceMac = DeviceDao.getLastDeviceMac()
            showData.postValue(
                HomeCardManager.getInstance().getShowCards(
                    lastDeviceMac, DeviceManager.getInstance().isConnected()
                )
            )
            noShowData.postValue(HomeCardManager.getInstance().getHideCards(lastDeviceMac, DeviceManager.getInstance().isConnected()))
        }
    }

    /**
     * date1 is the shown order and date2 the hidden order. Positions are written onto the passed
     * models in place, so [A,B] and [C] become A=1, B=2, C=-1.
     */
    fun saveData(date1: List<HomeCardModel>, date2: List<HomeCardModel>) {
        launchIO {
            // Shown cards are numbered 1..n, hidden cards -1..-n
            val saveData = arrayListOf<HomeCardModel>()
            date1.forEachIndexed { index, homeCardModel ->
                homeCardModel.position = index + 1
                saveData.add(homeCardModel)
            }
            date2.forEachIndexed { index, homeCardModel ->
                homeCardModel.position = -(index + 1)
                saveData.add(homeCardModel)
            }
            // The MAC is read when saving, so the cards are stored under whichever device is the
            // last one at that moment.
            val lastDeviceMac = DeviceDao.getLastDeviceMac()
            HomeCardManager.getInstance().forceSave(lastDeviceMac, saveData)
        }
    }


}
