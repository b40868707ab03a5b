/*
 * Routing-service contract, exposed as an ARouter provider, that opens H5 content from an
 * H5Config.
 */
package lenovo.sport.commponent.module.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface H5Service : IProvider {
    fun open(context: Context, config:H5Config)
}
