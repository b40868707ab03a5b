/*
 * Implements H5Service by opening H5ContainerActivity through Navigator, passing the H5Config as a
 * serializable extra under the key "config"; init does nothing.
 */
package lenovo.sport.module.h5

import android.content.Context
import android.os.Bundle

import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.h5.H5Service

class H5ServiceImpl : H5Service {

    override fun init(context: Context) {
    }

    override fun open(context: Context, config: H5Config) {
        Navigator.start(context, H5ContainerActivity::class.java, Bundle().apply {
            putSerializable("config", config)
        })
    }
}
