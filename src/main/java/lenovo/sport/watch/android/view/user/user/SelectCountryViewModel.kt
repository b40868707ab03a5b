/*
 * Supplies the country picker with a sorted country list and with the list positions of given
 * countries. reqCountry fetches the list from the account API. If that fails, it logs and falls
 * back to the country.json asset, parsed with Gson on an IO coroutine. Both paths end in sortData,
 * which posts the list. findCountryModel may only run once countryListData holds a value.
 */
package lenovo.sport.watch.android.view.user.user

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.network.RetrofitManager

class SelectCountryViewModel : BaseViewModel() {

    val countryListData : MutableLiveData<List<BasicResponse.CountryModel>> = MutableLiveData()
    /**
     * Position of the located country in the list, or -1 when no item has its areaId.
     */
    val locationModelIndex : MutableLiveData<Int> = MutableLiveData()
    val selectModelIndex : MutableLiveData<Int> = MutableLiveData()

    fun reqCountry(){
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount.getCountry() },
            {
                sortData(it)
            },
            {
                LogUtils.e(TAG,"加载国家地区失败:code: ${it.code} errMsg:${it.errMsg}")
                loadLocal()
            }
        )
    }

    private fun loadLocal() {
        launchIO {
            val str = ResourceUtils.readAssets2String("country.json")
            val gson = Gson()
            val listType = object : TypeToken<List<BasicResponse.CountryModel>>() {}.type
            var it = gson.fromJson<List<BasicResponse.CountryModel>>(str.toString(),listType)
            sortData(it)
        }
    }

    private fun sortData(it:List<BasicResponse.CountryModel>){
        // sortBy is stable, so countries keep their order within a letter: groups B, A, B become
        // A, B, B.
        if(it.size>1){
            (it as MutableList<BasicResponse.CountryModel>).sortBy {
                it.groupName
            }
        }
        // postValue lets this run from the IO coroutine in loadLocal as well as from the request
        // callback.
        countryListData.postValue(it)
    }


    fun findCountryModel(
        locationCountry: BasicResponse.CountryModel?,
        selectCountry: BasicResponse.CountryModel?
    ){

        locationCountry?.let {
            // Matches by areaId only, and indexOfFirst gives -1 when no item matches; the value!!
            // relies on the list having been posted first.
            val indexOf = countryListData.value!!.indexOfFirst { cm->
                cm.areaId == it.areaId
            }
            locationModelIndex.postValue(indexOf)
        }
        selectCountry?.let {
            val indexOf = countryListData.value!!.indexOfFirst { cm->
                cm.areaId == it.areaId
            }
            selectModelIndex.postValue(indexOf)
        }
    }




}
