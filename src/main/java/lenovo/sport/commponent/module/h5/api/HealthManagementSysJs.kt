/*
 * Lets a web page open the native /appPage/vip screen by routing the hosting context through
 * Navigator.
 */
package lenovo.sport.commponent.module.h5.api

import android.webkit.JavascriptInterface
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.h5.JsApi

class HealthManagementSysJs : JsApi() {
	
	@JavascriptInterface
	fun gotoVipPage(value: String) {
		Navigator.start(mContext, "/appPage/vip")
	}
	
	override fun getName(): String {
		return "android"
	}
}
