/*
 * Static entry points that open PictureSelector's image-only gallery with one shared setup: Glide
 * thumbnails from PictureSelectorGlideEngine, paged loading, masking once the selection limit is
 * reached, image preview, Luban compression via ImageFileCompressEngine, and the theme from
 * getWhiteStyle. The variants differ in single or multiple selection and in whether
 * ImageFileCropEngine crops the pick, and with which ratio. They also differ in which earlier
 * picks are preselected and whether a permission intercept listener is installed. Results arrive
 * asynchronously through the OnResultCallbackListener passed in.
 */
package lenovo.sport.commonui.utils.pictureselector;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.util.List;

import lenovo.sport.commonui.R;

public class PictureSelectorUtil {
    /**
     * Single pick that goes straight to a 1:1 crop, with a circular overlay when isRound is true.
     * isDirectReturnSingle returns as soon as the image is chosen.
     */
    public static void selectPicSingleWithCrop(Activity activity, boolean isRound, OnResultCallbackListener<LocalMedia> call) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setSelectorUIStyle(getWhiteStyle())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageFileCropEngine(isRound, 1, 1))
                .isDirectReturnSingle(true)
                .forResult(call);
    }

    /**
     * Same flow as selectPicSingleWithCrop, plus a listener that can intercept the selector's
     * permission requests.
     */
    public static void selectAvatar(Activity activity, boolean isRound, OnResultCallbackListener<LocalMedia> call, OnPermissionsInterceptListener interceptListener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setSelectorUIStyle(getWhiteStyle())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageFileCropEngine(isRound, 1, 1))
                .isDirectReturnSingle(true)
                .setPermissionsInterceptListener(interceptListener)
                .forResult(call);
    }


    /**
     * Like selectPicSingleWithCrop but with a caller-chosen aspect ratio; for example, passing 16
     * and 9 gives a 16:9 crop frame.
     */
    public static void selectPicSingleWithCropRatio(Activity activity, boolean isRound, int widthAspectRatio, int heightAspectRatio, OnResultCallbackListener<LocalMedia> call) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setSelectorUIStyle(getWhiteStyle())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageFileCropEngine(isRound, widthAspectRatio, heightAspectRatio))
                .isDirectReturnSingle(true)
                .forResult(call);
    }


    /**
     * Single pick without cropping. selectList marks images that were already chosen, so they show
     * as selected when the gallery opens.
     */
    public static void selectPicSingle(Activity activity, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> call) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectedData(selectList)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(call);
    }

    /**
     * Multiple pick capped at maxSelectNum. With a cap of 3 and the max-select mask on, the
     * remaining items are masked once three are selected.
     */
    public static void selectPicMultiple(Activity activity, int maxSelectNum, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> call) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectedData(selectList)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .forResult(call);
    }

    /**
     * Overload whose limit is fixed at 3 instead of coming from a parameter, and which also
     * installs a permission intercept listener.
     */
    public static void selectPicMultiple(Activity activity, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> call, OnPermissionsInterceptListener listener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectedData(selectList)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(3)
                .setPermissionsInterceptListener(listener)
                .forResult(call);
    }


    /**
     * Builds the theme anew on each call. Colors, drawables and strings are resolved through
     * Utils.getApp(), the application context, so no activity is needed. The result is a white
     * title bar, a light gray bottom bar, and a white list background and status bar with dark
     * status icons.
     */
    private static PictureSelectorStyle getWhiteStyle() {

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // The bottom bar uses a literal gray, #EEEEEE, instead of a color resource.
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_fa632d));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_fa632d));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ic_common_check_selector);
        selectMainStyle.setSelectBackground(R.drawable.ic_common_check_selector);
        // The done-button text is read from the app's string resources, so it follows the device
        // language.
        selectMainStyle.setSelectText(Utils.getApp().getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));

        // The three partial styles take effect only once they are attached to this container,
        // which every selector builder in this class passes to setSelectorUIStyle.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

}
