/*
 * Binds a LinearLayoutCompat-rooted layout with a MyTitleBar, a FrameLayout, a SlidingTabLayout
 * and a NoScrollViewPager, and keeps each as a public final field. inflate creates the view tree
 * and hands its root to bind. bind resolves the four children by id in a fixed order and
 * constructs the binding only when all are present. Otherwise it raises a NullPointerException
 * that carries the resource name of the first absent view.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityBreatheBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final FrameLayout shareTabLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPage;

    private ActivityBreatheBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyTitleBar mTopBar,
            @NonNull FrameLayout shareTabLayout, @NonNull SlidingTabLayout tabLayout,
            @NonNull NoScrollViewPager viewPage) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.shareTabLayout = shareTabLayout;
        this.tabLayout = tabLayout;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, which keeps the returned root equal to the layout root; the
        // optional addView afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_breathe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreatheBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks to the shared error path with id still holding that view's id;
        // mTopBar is checked first, so with several views missing only the earliest in this order
        // appears in the message.
        missingId: {
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.shareTabLayout;
            FrameLayout shareTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareTabLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPage;
            NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must itself be a
            // LinearLayoutCompat or the cast fails.
            return new ActivityBreatheBinding((LinearLayoutCompat) rootView, mTopBar, shareTabLayout, tabLayout,
                    viewPage);
        }
        // id here is the last id assigned before the break, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
