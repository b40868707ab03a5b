/*
 * Wraps the fragment_sleep_music_list layout, whose root is itself a RecyclerView, so binding
 * needs no child lookups; inflate creates the view and bind just casts it.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.health.R;

public final class FragmentSleepMusicListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSleepMusicListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSleepMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sleep_music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepMusicListBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, because there is no looked-up id to
        // report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields hold this one object, so getRoot and recyclerView return the same
        // RecyclerView. A root of any other type throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentSleepMusicListBinding((RecyclerView) rootView, recyclerView);
    }
}
