/*
 * Converts sizes and reads screen metrics for layout code, and edits a view's layout params in
 * place. dp2px and getStatusBarHeight read the system resources rather than a context, so they
 * work before any view or activity exists. Window size goes through the context's window manager
 * when one is available.
 */
package lenovo.sport.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Screen and size helpers: dp to px, window size, status bar height and layout-param setters.
 */
public class UIHelper {

    /** Converts dp to whole pixels with the system density, rounded to the nearest pixel. */
    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5dp at density 3 gives 4.5 +
        // 0.5, truncated to 5 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /** Sets width and height of the view's layout params (px, or MATCH_PARENT/WRAP_CONTENT). */
    public static void setViewSize(View view, int width, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet added to a parent has no params, so fresh base params carrying the
        // requested size are created.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /** Sets the top margin (px) when the view sits in a layout with margins. */
    public static void setMarginTop(View view, int top) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Base LayoutParams carry no margins, so the call does nothing then, including for a view
        // without params.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
            // Setting the same params object again requests a new layout, so the changed margin
            // takes effect.
            view.setLayoutParams(lp);
        }
    }

    public static int getWindowWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        // With no context the system display metrics serve as the fallback.
        if (context == null) return Resources.getSystem().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return context.getResources().getDisplayMetrics();
        DisplayMetrics metrics = new DisplayMetrics();
        // A fresh DisplayMetrics is filled from the window manager's default display instead of
        // being read from the context's resources.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** Status bar height from the system dimension, or 24dp where the system gives none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means no such
        // resource exists.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dp2px(24f);
    }

    /** Hides the navigation bar (immersive sticky), as the full-screen trail replay needs. */
    public static void hideBottomUIMenu(Activity activity) {
        if (activity == null) return;
        View decorView = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the bar briefly and then hides it again.
        // LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION keep the content laid out as if the bar were
        // gone, so it does not jump.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
