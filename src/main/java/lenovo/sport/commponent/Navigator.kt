package lenovo.sport.commponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object Navigator {
    /**
     * 页面路由跳转
     * @param context Context
     * @param clazz Class<*>
     */
    @JvmStatic
    fun start(context: Context, clazz: Class<*>) {
        start(context, clazz, null)
    }

    /**
     * 页面路由跳转
     * @param context Context
     * @param clazz Class<*>
     * @param bundle Bundle?
     */
    @JvmStatic
    fun start(context: Context, clazz: Class<*>, bundle: Bundle?) {
        start(context, clazz, bundle, -1)
    }

    /**
     * 页面路由跳转
     * @param context Context
     * @param clazz Class<*>
     * @param bundle Bundle?
     * @param requestCode Int with startActivityForResult
     */
    @JvmStatic
    fun start(context: Context, clazz: Class<*>, bundle: Bundle?, requestCode: Int) {
        start(context, clazz, bundle, requestCode, false)
    }

    /**
     * (推荐使用）
     * 页面路由跳转
     * @param context Context
     * @param clazz Class<*>
     * @param bundle Bundle?
     * @param requestCode Int with startActivityForResult
     * @param isSingle Boolean clears the task and starts it anew
     */
    @JvmStatic
    fun start(context: Context, clazz: Class<*>, bundle: Bundle? = null, requestCode: Int = -1, isSingle: Boolean = false) {
        // Only an Activity can start for result; any other Context gets a plain startActivity in a
        // new task, and requestCode is ignored there.
        if (context is Activity) {
            val intent = Intent(context, clazz)
            bundle?.let { intent.putExtras(it) }
            if (isSingle) {
                // NEW_TASK with CLEAR_TASK finishes every activity in the task before the target
                // starts.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // With the default requestCode -1, startActivityForResult delivers no result, so this
            // behaves like a plain start.
            context.startActivityForResult(intent, requestCode)
        } else {
            val intent = Intent(context, clazz)
            bundle?.let { intent.putExtras(it) }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (isSingle) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 页面路由跳转
     * @param context Context
     * @param path String
     */
    @JvmStatic
    fun start(context: Context, path: String) {
        start(context, path, null)
    }

    /**
     * 页面路由跳转
     * @param context Context
     * @param path String
     * @param isSingle Boolean
     */
    @JvmStatic
    fun start(context: Context, path: String, isSingle: Boolean) {
        start(context, path, null, null, isSingle)
    }

    /**
     * 页面路由跳转
     * @param context Context
     * @param path String
     * @param bundle Bundle?
     */
    @JvmStatic
    fun start(context: Context, path: String, bundle: Bundle? = null) {
        // Passing null explicitly selects the four-argument overload rather than resolving back to
        // this one.
        start(context, path, bundle, null)
    }

    /**
     * 页面路由跳转
     * @param context Context
     * @param path String
     * @param bundle Bundle?
     * @param requestCode Int?
     */
    @JvmStatic
    fun start(context: Context, path: String, bundle: Bundle? = null, requestCode: Int? = null) {
        start(context, path, bundle, requestCode, false)
    }

    /**
     * （推荐使用）
     * 页面路由跳转
     * @param context Context
     * @param path String
     * @param bundle Bundle?
     * @param requestCode Int?
     * @param isSingle Boolean
     */
    @JvmStatic
    fun start(context: Context, path: String, bundle: Bundle? = null, requestCode: Int? = null, isSingle: Boolean = false) {
        ARouter
            .getInstance()
            .build(path)
            .apply {
                // A null bundle is passed to the postcard unchanged.
                with(bundle)
                if (isSingle)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            .run {
                // A requestCode is honoured only for an Activity context; otherwise, or when it is
                // null, the plain navigation below runs.
                requestCode?.let {
                    if (context is Activity) {
                        navigation(context, it)
                        // This return leaves start, so the navigation below runs only once.
                        return
                    }
                }
                navigation(context)
            }
    }
}
