/*
 * ARouter provider for translating text into a language code. textTranslate returns a TextEntity,
 * startTranslate returns a String, and isWorking reports a Boolean state.
 */
package lenovo.sport.commponent.module.device.translate

import com.alibaba.android.arouter.facade.template.IProvider

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.commponent.module.translate.TextEntity

interface TranslateModuleService : IProvider {
    fun textTranslate(context: String, languageCode: String, callback: BaseCallback<TextEntity>)
    fun startTranslate(context: String, languageCode: String, callback: BaseCallback<String>)
    fun isWorking(): Boolean
}
