package lenovo.sport.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Guards for work that finishes after its screen may be gone (dialogs, image loads).
 */
public class ActivityUtils {

    /** True when the activity is null, finishing or destroyed. */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when the context still belongs to a live screen (or is no activity at all). */
    public static boolean assertValidRequest(Context context) {
        if (context == null) return false;
        Activity activity = findActivity(context);
        if (activity != null) return !isDestroy(activity);
        return true;
    }

    public static boolean assertValidRequest(Fragment fragment) {
        return fragment != null && fragment.isAdded() && assertValidRequest(fragment.getActivity());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
