/*
 * Extends BaseCallback so that callback checks the owner first and forwards to onCallback only
 * while the owner is alive; subclasses implement onCallback, not callback.
 */
package lenovo.sport.common.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * A {@link BaseCallback} tied to an owner screen. The owner is held weakly, so a long transfer or
 * download does not keep the screen alive; once the owner is gone (collected, destroyed, or a
 * fragment detached) the results are dropped. Without an owner every result is delivered.
 */
public abstract class SimpleCallback<T> extends BaseCallback<T> {

    private final WeakReference<Object> owner;

    public SimpleCallback() {
        this.owner = null;
    }

    public SimpleCallback(Object owner) {
        this.owner = new WeakReference<>(owner);
    }

    public abstract void onCallback(int code, T t);

    @Override
    public void callback(int code, T t) {
        // A dropped result is neither queued nor retried.
        if (isOwnerAlive()) {
            onCallback(code, t);
        }
    }

    protected boolean isOwnerAlive() {
        if (owner == null) return true;
        Object o = owner.get();
        if (o == null) return false;
        // An Activity counts as alive while it is not destroyed, a Fragment while it is attached
        // to an activity, and any other owner until it is garbage collected.
        if (o instanceof Activity) return !((Activity) o).isDestroyed();
        if (o instanceof Fragment) return ((Fragment) o).getActivity() != null;
        return true;
    }
}
