/*
 * Keeps one process-wide registry that maps a data type to its listeners and sends each change out
 * to them. Registration and lookup share the instance lock. Delivery runs outside the lock on a
 * copy-on-write set, so a listener may unregister itself or others during a callback without
 * breaking the loop.
 */
package lenovo.sport.common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the health pages that the data of one type changed (new data synced from the watch, a
 * goal or the user's info saved), so they reload it. Listeners register per type and are called
 * on the main thread.
 */
public final class HealthChangeManager {

    /** Called with the type whose data changed. */
    public interface OnHealthChangeListener {
        void onDataChange(int type);
    }

    private static final HealthChangeManager INSTANCE = new HealthChangeManager();

    /**
     * A set is created on the first registration for a type and is never removed, so a type whose
     * listeners have all gone keeps an empty set, which sendDataChange treats as having no
     * listeners.
     */
    private final Map<Integer, Set<OnHealthChangeListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HealthChangeManager() {
    }

    public static HealthChangeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(int type, OnHealthChangeListener listener) {
        Set<OnHealthChangeListener> set = listeners.get(type);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(type, set);
        }
        // A listener added twice for one type is stored once, and one listener may be registered
        // under several types.
        set.add(listener);
    }

    public synchronized void unregisterListener(int type, OnHealthChangeListener listener) {
        Set<OnHealthChangeListener> set = listeners.get(type);
        if (set != null) set.remove(listener);
    }

    public void sendDataChange(int type) {
        Set<OnHealthChangeListener> set;
        synchronized (this) {
            set = listeners.get(type);
        }
        if (set == null || set.isEmpty()) return;
        Runnable notify = () -> {
            for (OnHealthChangeListener l : set) l.onDataChange(type);
        };
        // On the main thread the listeners run before this returns. From another thread the loop
        // is posted, and it reads the live set when it runs, so it also reaches listeners
        // registered in between.
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run();
        else mainHandler.post(notify);
    }
}
