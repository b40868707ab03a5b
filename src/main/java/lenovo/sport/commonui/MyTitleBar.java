/*
 * Lays out a title bar by inflating its own layout into this RelativeLayout and filling it from
 * XML attributes: a back icon, a title, a text menu, an image menu and an expand image. Clicks on
 * the back icon, either menu and the expand area all go to one OnTopBarCallBack. The callback is
 * read when a click happens, so it can be set at any time after construction. Top padding equals
 * the system status bar height, so the content sits below it. The setters change the same bound
 * views later, and some also change visibility.
 */
package lenovo.sport.commonui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lenovo.sport.commonui.databinding.LayoutMyTitleBarBinding;

public class MyTitleBar extends RelativeLayout {
    private int backImage;
    private String titleText;
    private final float titleSize;
    private final int menuTextColor;
    private final float menuTextSize;
    private ImageView ivBack;
    private ImageView ivMenu;
    private TextView tvTitle;
    private TextView tvMenu;
    private String menuText;
    private int menuImage;
    private int menuExpandImage;
    private int titleColor;

    private OnTopBarCallBack callBack;
    private int statusBarHeight;
    private LayoutMyTitleBarBinding mBinding;

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyTitleBar, 0, 0);
        backImage = ta.getResourceId(R.styleable.MyTitleBar_backImage, 0);
        titleText = ta.getString(R.styleable.MyTitleBar_titleText);
        titleColor = ta.getColor(R.styleable.MyTitleBar_titleColor, 0);
        // The 18 and 17 fallbacks are sp converted to pixels, matching a dimension given in XML,
        // and setTextSize is told the value is in pixels.
        titleSize = ta.getDimension(R.styleable.MyTitleBar_titleSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));

        menuText = ta.getString(R.styleable.MyTitleBar_menuText);
        menuTextColor = ta.getColor(R.styleable.MyTitleBar_menuTextColor, getResources().getColor(R.color.color_333333));
        menuTextSize = ta.getDimension(R.styleable.MyTitleBar_menuTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        menuImage = ta.getResourceId(R.styleable.MyTitleBar_menuImage, 0);
        menuExpandImage = ta.getResourceId(R.styleable.MyTitleBar_menuExpandImage, 0);
        ta.recycle();
        // The padding is set before the children are inflated. getStatusBarHeight caches its value
        // in statusBarHeight.
        setPadding(0, getStatusBarHeight(), 0, 0);
        // attachToRoot is true, so the inflated views become direct children of this bar rather
        // than a detached tree.
        mBinding = LayoutMyTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        ivBack = mBinding.backImg;
        if (backImage != 0) {
            ivBack.setImageResource(backImage);
        }
        // Each listener checks callBack only when a click happens. If no callback has been set,
        // the click does nothing.
        mBinding.backImg.setOnClickListener(view -> {
            if (null != callBack) {
                callBack.onClickBack();
            }
        });
        tvTitle = mBinding.title;
        tvTitle.setText(titleText);
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tvMenu = mBinding.menuText;
        tvMenu.setText(menuText);
        tvMenu.setTextColor(menuTextColor);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tvMenu.setOnClickListener(view -> {
            if (null != callBack) {
                callBack.onClickMenu();
            }
        });
        // The text menu is visible only for non-empty text. TextUtils treats null as empty, so a
        // missing menuText attribute hides it.
        tvMenu.setVisibility(!TextUtils.isEmpty(menuText) ? View.VISIBLE : View.GONE);
        ivMenu = mBinding.menuImg;
        if (menuImage != 0) {
            // The menu image is applied as a background, not as the ImageView source.
            ivMenu.setBackgroundResource(menuImage);
        }
        mBinding.layoutMenuImg.setOnClickListener(view -> {
            if (null != callBack) {
                callBack.onClickMenu();
            }
        });
        // The clickable container is shown whenever a menu image is set, regardless of the text.
        // The text menu and the image menu can therefore both be visible, and both fire
        // onClickMenu.
        mBinding.layoutMenuImg.setVisibility(menuImage != 0 ? View.VISIBLE : View.GONE);

        if (menuExpandImage != 0) {
            mBinding.menuImgExpand.setBackgroundResource(menuExpandImage);
        }
        mBinding.layoutMenuExpand.setOnClickListener(view -> {
            if (null != callBack) {
                callBack.onClickExpand();
            }
        });
        mBinding.layoutMenuExpand.setVisibility(menuExpandImage != 0 ? View.VISIBLE : View.GONE);
    }

    public void setCallBack(OnTopBarCallBack call) {
        callBack = call;
    }

    public void setStatusBarColor(int color) {

    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvMenu() {
        return tvMenu;
    }

    public ImageView getIvMenu() {
        return ivMenu;
    }

    public void setTitleColor(int color) {
        titleColor = color;
        mBinding.title.setTextColor(titleColor);
    }

    public void setIvBack(Drawable backImage) {
        mBinding.backImg.setImageDrawable(backImage);
    }

    /**
     * Passing 0 clears the background and hides both the image and its container. Any other id
     * shows both.
     */
    public void setIvMenu(int menuImage) {
        this.menuImage = menuImage;
        mBinding.menuImg.setBackgroundResource(this.menuImage);
        mBinding.menuImg.setVisibility(menuImage != 0 ? View.VISIBLE : View.GONE);
        mBinding.layoutMenuImg.setVisibility(menuImage != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the inner image's visibility changes here. If layoutMenuExpand was set to GONE at
     * construction, it stays hidden until isShowMenuExpand(true) is called.
     */
    public void setMenuExpandImage(int menuExpandImage) {
        this.menuExpandImage = menuExpandImage;
        mBinding.menuImgExpand.setBackgroundResource(this.menuExpandImage);
        mBinding.menuImgExpand.setVisibility(menuExpandImage != 0 ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        getTvTitle().setText(title);
    }

    public void setTitleDrawableLeftImg(int id) {
        getTvTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    /**
     * Unlike setTitle, this method also stores the text in titleText.
     */
    public void setTitleText(String title) {
        this.titleText = title;
        getTvTitle().setText(this.titleText);
    }

    /**
     * Visibility follows the same empty check as in the constructor, so null or "" hides the text
     * menu.
     */
    public void setMenuText(String text) {
        this.menuText = text;
        getTvMenu().setText(this.menuText);
        getTvMenu().setVisibility(TextUtils.isEmpty(this.menuText) ? View.GONE : View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the menu's space in the layout. This overrides the visibility chosen from
     * menuText and menuImage, so an empty text menu is made visible too.
     */
    public void isShowMenu(boolean isShow) {
        ivMenu.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        tvMenu.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mBinding.layoutMenuImg.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same as isShowMenu, but GONE frees the space, so the layout can reflow.
     */
    public void isShowMenuOrGone(boolean isShow) {
        ivMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvMenu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.layoutMenuImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void isShowMenuExpand(boolean isShow) {
        mBinding.layoutMenuExpand.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only onClickBack must be implemented. Menu and expand clicks fall back to the empty
     * defaults.
     */
    public interface OnTopBarCallBack {

        void onClickBack();

        default void onClickMenu() {

        }

        default void onClickExpand() {

        }
    }

    /**
     * The platform dimension "status_bar_height" is looked up by name. Because 0 means "not
     * cached", a resolved height of 0 is looked up again on every call.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            Resources res = getResources();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
