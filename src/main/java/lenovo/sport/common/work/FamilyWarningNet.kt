/*
 * Sends the health-warning requests through the shared Retrofit guard API: it fetches warning
 * rules, uploads one warning record and pages through warning history. Each call stamps the
 * request with the current time in seconds and the device language code. It then applies
 * NetworkScheduler.compose() and hands the stream to the caller's observer. Nothing is returned or
 * kept here, so results arrive only through the observer.
 */
package lenovo.sport.common.work

import lenovo.sport.common.network.BaseObserver
import lenovo.sport.common.network.NetworkScheduler
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.healthwarning.HealthWaring
import lenovo.sport.common.network.entity.healthwarning.HealthWaringHistoryBean
import lenovo.sport.common.network.entity.healthwarning.HealthWarningSendBean
import lenovo.sport.common.network.entity.healthwarning.WarningRuleBean
import lenovo.sport.common.utils.SystemUtils

object FamilyWarningNet {
    fun getWarningRule(observer: BaseObserver<MutableList<WarningRuleBean>>) {
        // The time is integer division of milliseconds by 1000, e.g. 1700000000123 ms becomes
        // "1700000000".
        RetrofitManager.getInstance().apiGuard.getWarningRule(
            HealthWaring(
                (System.currentTimeMillis() / 1000).toString(),
                SystemUtils.getLanguage().language
            )
        ).compose(NetworkScheduler.compose()).subscribe(observer)
    }

    fun sendWarningData(
        healthType: Int,
        warnType: Int,
        warnTime: Long,
        warnValue: Int,
        observer: BaseObserver<String?>,
        warnInfo: String = ""
    ) {
        // The upload call takes a list, so the single record is wrapped in a new one-element list.
        val list: ArrayList<HealthWarningSendBean> = arrayListOf()
        // warnValue is widened to Float for the bean, and warnInfo falls back to an empty string
        // when the caller omits it.
        list.add(
            HealthWarningSendBean(
                System.currentTimeMillis() / 1000,
                healthType,
                SystemUtils.getLanguage().language,
                warnInfo,
                warnTime,
                warnType,
                warnValue.toFloat()
            )
        )
        RetrofitManager.getInstance().apiGuard.sendWarningData(list)
            .compose(NetworkScheduler.compose()).subscribe(observer)
    }

    fun getWarningHistory(curPage: Int, observer: BaseObserver<MutableList<HealthWaringHistoryBean>>) {
        val map: HashMap<String, Any> = hashMapOf()
        map["appTime"] = System.currentTimeMillis() / 1000
        map["locale"] = SystemUtils.getLanguage().language
        map["curPage"] = curPage
        // The page size is fixed at 20, so curPage only chooses which block of 20 history entries
        // the request asks for.
        map["pageSize"] = 20
        RetrofitManager.getInstance().apiGuard.getWarningHistory(map)
            .compose(NetworkScheduler.compose()).subscribe(observer)
    }
}
