/*
 * Holds the settings a web page screen is opened with: a URL or inline content, title text and
 * image values, and flags for zoom, title bar, status view and finishing. It also holds the script
 * API objects to expose to the page. Instances come only from the nested Builder, whose build()
 * copies each value across, so a config is fixed once built except for the title callback. The
 * class is Serializable; JsApi entries travel with it, but their Context and config fields are
 * transient and must be handed in again through onMount.
 */
package lenovo.sport.commponent.module.h5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持的配置参数
 * 1. title
 * 2. url
 * 3. content
 * 4. titleImg
 * 5. 前端的Native协议
 */
public class H5Config implements Serializable {

    /**
     * 标题
     */
    private String title;

    /***
     * 加载的网页链接
     */
    private String url;

    /***
     * 加载的网页内容
     */
    private String content;

    /**
     * The only field with a setter on the built object, so it can be swapped after build(); null
     * unless one was supplied.
     */
    private TitleCallback titleCallback;

    /**
     * 前端所需要支持的JS支持的interface api
     */
    private List<JsApi> apiList;

    /***
     * 是否支持缩放
     */
    private boolean isSupportZoom;

    /**
     * 标题图片
     */
    private int titleImg;

    /**
     * Image value taken from Builder.setExpandImage; stays 0 when that setter is never called.
     */
    private int expandImage;

    /**
     * 是否显示Title
     */
    private boolean isShowTitle;

    /**
     * False unless Builder.setGoneStatusView(true) was called.
     */
    private boolean isGoneStatusView;

    private boolean isFinish;

    /**
     * Private so Builder.build() is the only way to get an instance.
     */
    private H5Config() {

    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the Builder's own ArrayList, not a copy, so adding to it here also changes the
     * Builder and every config built from it.
     */
    public List<JsApi> getApiList() {
        return apiList;
    }

    public boolean isSupportZoom() {
        return isSupportZoom;
    }

    public int getTitleImg() {
        return titleImg;
    }

    public int getExpandImage() {
        return expandImage;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public boolean isGoneStatusView() {
        return isGoneStatusView;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public TitleCallback getTitleCallback() {
        return titleCallback;
    }

    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }

    /**
     * Unset values default to title shown, zoom off, status view kept, isFinish false, image
     * values 0 and strings null.
     */
    public static class Builder {

        /**
         * 标题
         */
        private String title;

        /***
         * 加载的网页链接
         */
        private String url;

        /***
         * 加载的网页内容
         */
        private String content;

        private TitleCallback titleCallback;

        /**
         * 前端所需要支持的JS支持的interface api
         */
        private final List<JsApi> apiList = new ArrayList<>();

        /***
         * 是否支持缩放
         */
        private boolean isSupportZoom;

        /**
         * 标题图片
         */
        private int titleImg;

        // 放大图标
        private int expandImage;

        /**
         * 是否显示Title
         */
        private boolean isShowTitle = true;

        private boolean isGoneStatusView = false;

        private boolean isFinish = false;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitleImg(int titleImg) {
            this.titleImg = titleImg;
            return this;
        }

        public Builder isSupportZoom(boolean isSupportZoom) {
            this.isSupportZoom = isSupportZoom;
            return this;
        }

        public Builder setExpandImage(int expandImage) {
            this.expandImage = expandImage;
            return this;
        }

        /**
         * Skips null and any api already present by equals(), so adding the same instance twice
         * registers it once; first-added order is kept.
         */
        public Builder addApi(JsApi api) {
            if (api != null && !apiList.contains(api)) {
                apiList.add(api);
            }
            return this;
        }

        public Builder setShowTitle(boolean isShowTitle) {
            this.isShowTitle = isShowTitle;
            return this;
        }

        public Builder setGoneStatusView(boolean isGoneStatusView) {
            this.isGoneStatusView = isGoneStatusView;
            return this;
        }

        public Builder isFinish(boolean isFinish) {
            this.isFinish = isFinish;
            return this;
        }

        public Builder setTitleCallback(TitleCallback titleCallback) {
            this.titleCallback = titleCallback;
            return this;
        }

        /**
         * The api list is handed over by reference, so a second build() or a later addApi()
         * affects every config from this builder.
         */
        public H5Config build() {
            H5Config config = new H5Config();
            config.title = this.title;
            config.url = this.url;
            config.content = this.content;
            config.apiList = this.apiList;
            config.isSupportZoom = this.isSupportZoom;
            config.titleImg = this.titleImg;
            config.expandImage = this.expandImage;
            config.isShowTitle = this.isShowTitle;
            config.isGoneStatusView = this.isGoneStatusView;
            config.isFinish = this.isFinish;
            config.titleCallback = this.titleCallback;
            return config;
        }

    }
}
