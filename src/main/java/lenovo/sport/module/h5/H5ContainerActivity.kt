/*
 * Shows a web page or an HTML string in a WebView, set up by an H5Config read from the intent
 * extra "config". initData must set mConfig before initViews, because the title bar and
 * initWebView both read it. initWebView applies the settings, attaches the chrome and page
 * clients, and injects the common JsApi objects and the config's own before loading the page. The
 * chrome client starts a file chooser whose callback is held in mFilePathCallback until
 * onActivityResult answers it. It also swaps full-screen video into flVideo and turns the screen
 * to landscape. The page client hands non-web links to other apps and catches one OAuth callback
 * URL.
 */
package lenovo.sport.module.h5

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.commponent.module.h5.JsApi
import lenovo.sport.commponent.module.h5.api.CommonJsApi
import lenovo.sport.module.h5.databinding.ActivityH5ContainerBinding

class H5ContainerActivity : BaseActivity<BaseViewModel, ActivityH5ContainerBinding>() {
    /**
     * Set only in initData and read by every later callback, including those that fire from web
     * pages.
     */
    lateinit var mConfig: H5Config
    /**
     * Not null only while a full-screen view is shown. Both custom-view callbacks use it as their
     * guard.
     */
    private var mCustomView: View? = null
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Holds the WebView's pending file request between the chooser launch and onActivityResult. It
     * is stored only after the chooser has launched.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * These interfaces are injected into every page, ahead of those from mConfig.apiList.
     */
    private val mCommonApiList = arrayListOf<JsApi>(
        CommonJsApi()
    )
    /**
     * Custom-view changes are posted here, so they run on the main thread after the callback
     * returns.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    private val REQUEST_SELECT_FILE = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires this call before any WebView is created, so it must come before
        // super.onCreate.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
    }


    override fun initData() {
        // A missing or wrongly empty extra is logged and the activity finishes. In that case
        // mConfig is left unassigned.
        mConfig = intent.getSerializableExtra("config") as H5Config? ?: run {
            LogUtils.e(TAG, "initData config is null")
            finish()
            return
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // With no title from the config, onReceivedTitle can fill the bar in later from the page.
        if (!TextUtils.isEmpty(mConfig.title)) {
            mBinding.titleBar.setTitle(mConfig.title)
        }
        // A value of 0 here, and for expandImage below, means that no drawable was given.
        if (mConfig.titleImg != 0) {
            mBinding.titleBar.setBackgroundColor(0xffffffff.toInt())
            mBinding.titleBar.setIvMenu(mConfig.titleImg)
        }
        if (mConfig.expandImage != 0) {
            mBinding.titleBar.isShowMenuExpand(true)
            mBinding.titleBar.setMenuExpandImage(mConfig.expandImage)
        }
        // The placeholder stands in for the hidden title bar. The isGoneStatusView check comes
        // after it, so it can hide the placeholder as well.
        if (!mConfig.isShowTitle) {
            mBinding.titleBar.visibility = View.GONE
            mBinding.placeholderView.visibility = View.VISIBLE
        }
        if (mConfig.isGoneStatusView) {
            mBinding.placeholderView.visibility = View.GONE
        }
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                // When isFinish is set, the back button closes the screen at once. Otherwise
                // onBackPressed first goes back through the web history.
                if (mConfig.isFinish) {
                    finish()
                } else {
                    onBackPressed()
                }
            }

            override fun onClickExpand() {
                super.onClickExpand()
                // titleCallback is optional. When present, it gets the WebView so that it can act
                // on the loaded page.
                mConfig.titleCallback?.onClickExpand(context, mBinding.webView)
            }

            override fun onClickMenu() {
                mConfig.titleCallback?.onClickMenu(context, mBinding.webView)
            }

        })

        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mBinding.webView.settings.run {
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setDisplayZoomControls(false)
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            defaultTextEncodingName = "utf-8"
            cacheMode = WebSettings.LOAD_DEFAULT

            // 不支持多窗口
            setSupportMultipleWindows(false);

            // With zoom off, both the gesture zoom and the built-in controls are disabled.
            if (mConfig.isSupportZoom) {
                setZoom(this)
            } else {
                setBuiltInZoomControls(false)
                setSupportZoom(false)
            }
        }
        mBinding.webView.webChromeClient = createWebChromeClient()
        mBinding.webView.webViewClient = createWebViewClient()
        // Objects injected with addJavascriptInterface only show up on the next page load.
        // Injecting them before loadUrl lets the first page see them under each api's name.
        mCommonApiList.forEach {
            mBinding.webView.addJavascriptInterface(
                it,
                it.name
            )
            it.onMount(context, mConfig)
        }
        mConfig.apiList?.let {
            it.forEach { api ->
                mBinding.webView.addJavascriptInterface(
                    api,
                    api.name
                )
                api.onMount(context, mConfig)
            }
        }
        // A URL wins over content when both are set. When both are empty, nothing is loaded.
        if (!TextUtils.isEmpty(mConfig.url)) {
            LogUtils.i(TAG, "loadUrl: ${mConfig.url}")
            mBinding.webView.loadUrl(mConfig.url!!)
        } else if (!TextUtils.isEmpty(mConfig.content)) {
            LogUtils.i(TAG, "loadContent: ${mConfig.content}")
            // The null base URL loads the HTML with no page origin of its own, which also limits
            // what its relative links can resolve to.
            mBinding.webView.loadDataWithBaseURL(null, mConfig.content!!, "text/html", "utf-8", null);
        }
    }

    private fun setZoom(settings: WebSettings) {
        settings.setSupportZoom(true)
        // 设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        settings.setBuiltInZoomControls(true)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Density maps to a default zoom level. 240, 213 and 320 dpi give FAR, 120 gives CLOSE,
        // and 160 or any other value, such as 480, gives MEDIUM.
        val mDensity = dm.densityDpi
        when (mDensity) {
            240 -> settings.defaultZoom = WebSettings.ZoomDensity.FAR
            160 -> settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
            120 -> settings.defaultZoom = WebSettings.ZoomDensity.CLOSE
            213 -> settings.defaultZoom = WebSettings.ZoomDensity.FAR
            320 -> settings.defaultZoom = WebSettings.ZoomDensity.FAR
            else -> settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
        }
    }

    private fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Asks for any openable file of any type. The page's fileChooserParams are not
                // used.
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = "*/*"
                val intentArrayList = arrayListOf<Intent>(
                    contentSelectionIntent
                )
                val chooserIntent = Intent.createChooser(intentArrayList[0], "Select File to Upload")
                // If no app can handle the chooser, the WebView gets null at once and false is
                // returned. The callback is then never stored.
                try {
                    startActivityForResult(chooserIntent, REQUEST_SELECT_FILE)
                } catch (ex: ActivityNotFoundException) {
                    filePathCallback?.onReceiveValue(null)
                    return false
                }
                mFilePathCallback = filePathCallback
                return true
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Only a null config title lets the page title replace the bar text. An empty
                // config title blocks it, even though initViews also left the bar unset.
                if (mConfig.title == null && !TextUtils.isEmpty(title)) {
                    mBinding.titleBar.setTitle(title)
                }
            }

            override fun onShowCustomView(
                view: View,
                callback: CustomViewCallback
            ) {
                super.onShowCustomView(view, callback)
                LogUtils.i(TAG, "onShowCustomView")
                // A second full-screen request while one is already shown is dismissed at once.
                if (mCustomView != null) {
                    callback.onCustomViewHidden()
                    return
                }
                // Hides the title bar and the WebView, puts the video view in flVideo and requests
                // landscape. onConfigurationChanged then turns on the full-screen window flag.
                mHandler.post {
                    mCustomView = view
                    mCustomView!!.visibility = View.VISIBLE
                    mCustomViewCallback = callback
                    mBinding.flVideo.addView(mCustomView)
                    mBinding.flVideo.visibility = View.VISIBLE
                    mBinding.titleBar.visibility = View.GONE
                    mBinding.webView.visibility = View.GONE
                    mBinding.flVideo.bringToFront()
                    //设置横屏
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                LogUtils.i(TAG, "onHideCustomView")
                // A hide request with nothing shown is ignored.
                if (mCustomView == null) {
                    return
                }
                // Undoes onShowCustomView step by step. The callback is told the view is hidden,
                // with any exception ignored, and the screen goes back to portrait.
                mHandler.post {
                    mCustomView!!.visibility = View.GONE
                    mBinding.flVideo.removeView(mCustomView)
                    mCustomView = null
                    mBinding.flVideo.visibility = View.GONE
                    mBinding.titleBar.visibility = View.VISIBLE
                    mBinding.webView.visibility = View.VISIBLE
                    try {
                        mCustomViewCallback?.onCustomViewHidden()
                        mCustomViewCallback = null
                    } catch (e: Exception) {
                    }
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Only portrait and landscape change the window flags. Any other orientation leaves them
        // as they are.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //竖屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                //横屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?
            ): Boolean {
                // A null URL returns false, so the WebView loads it itself.
                if (url == null) {
                    return false;
                }
                try {
                    // Any scheme other than http or https goes to another app as an ACTION_VIEW
                    // intent. Clearing the component and selector keeps the intent implicit, and
                    // BROWSABLE limits it to handlers that accept links. If no app can open it,
                    // the catch below returns false.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                        return true
                    } else {
                        val url1 = Uri.parse(url)
                        // Matches only the https OAuth callback on this exact host,
                        // case-insensitive, and exact path. With a code, the screen opens the auth
                        // page, passing the code and mConfig.content as "type", and then closes.
                        // Without a code, it still returns true, so the page is not loaded and the
                        // screen stays open.
                        if (url1.scheme == "https" && "watch.example".equals(url1.host, ignoreCase = true) && url1.path == "/prd/oauth2callback") {
                            val code = url1.getQueryParameter("code")
                            if (code != null) {
                                LogUtils.i(TAG, "code received")
                                Navigator.start(
                                    context, "/appPage/lenovoAuth",
                                    bundleOf(
                                        "code" to code,
                                        "type" to mConfig.content
                                    )
                                )
                                finish()
                            }
                            return true
                        }
                        // Every other http or https URL loads inside this WebView.
                        return false
                    }
                } catch (e: java.lang.Exception) {
                    return false
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the chooser was cancelled, data is null and the WebView gets null. Clearing the
        // callback afterwards lets the next file request go through.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (mFilePathCallback == null) {
                return
            }
            var results: Array<Uri>? = null;
            if (data != null) {
                @Suppress("UNCHECKED_CAST")
                results = arrayOf(data.data) as Array<Uri>;
            }
            mFilePathCallback?.onReceiveValue(results);
            mFilePathCallback = null;
        }
    }

    override fun onBackPressed() {
        // Web history is walked back first. The activity closes only when there is no page left to
        // go back to.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // CookieManager is process-wide, so removeAllCookies clears the cookies of every WebView
        // in the app, not only this one. Cache and history are cleared before destroy, because the
        // WebView cannot be used after that call.
        if (mBinding.webView != null) {
            mBinding.webView.clearCache(true)
            mBinding.webView.clearHistory()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            mBinding.webView.removeAllViews()
            mBinding.webView.destroy()
        }
    }
}
