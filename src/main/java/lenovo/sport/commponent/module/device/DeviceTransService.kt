/*
 * ARouter provider interface that declares no methods of its own.
 */
package lenovo.sport.commponent.module.device

import com.alibaba.android.arouter.facade.template.IProvider

interface DeviceTransService : IProvider {
}
