/*
 * Base for script-callable objects; subclasses give getName(), and onMount supplies the transient
 * Context and config, which serialization drops.
 */
package lenovo.sport.commponent.module.h5;

import android.content.Context;

import java.io.Serializable;

public abstract class JsApi implements Serializable {

    protected transient Context mContext;

    protected transient H5Config mConfig;

    public void onMount(Context context, H5Config config) {
        mContext = context;
        mConfig = config;
    }

    public abstract String getName();

}
