/*
 * Gives typed access to the fragment_sleep_music_tab layout: a CoordinatorLayout root with a
 * TabLayout and a ViewPager2 beneath it. inflate creates the tree and hands it to bind. bind finds
 * tabLayout and then viewpage before calling the private constructor, and a missing child raises
 * an exception naming it.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.feature.health.R;

public final class FragmentSleepMusicTabBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpage;

    private FragmentSleepMusicTabBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpage) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSleepMusicTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepMusicTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the inflater returns it instead of the parent.
        // attachToParent is honoured by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sleep_music_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepMusicTabBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be named in the exception.
        int id;
        // Lookups run in the order shown and stop at the first miss. If tabLayout is found but
        // viewpage is not, id holds R.id.viewpage when control leaves the block, so the message
        // names viewpage.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
            if (viewpage == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException here.
            return new FragmentSleepMusicTabBinding((CoordinatorLayout) rootView, tabLayout,
                    viewpage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
