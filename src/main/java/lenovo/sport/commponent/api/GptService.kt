/*
 * Provider contract with a single call that sends notes to the device.
 */
package lenovo.sport.commponent.api

import com.alibaba.android.arouter.facade.template.IProvider

interface GptService: IProvider {
    fun sendNotesToDevice()// 传笔记
}
