/*
 * Binds the activity_sleep layout's four child views, a title bar, a FrameLayout, a
 * SlidingTabLayout and a NoScrollViewPager, under a LinearLayoutCompat root. The inflate methods
 * build the tree and call bind. bind resolves the ids in field order and either returns a complete
 * binding or throws, naming the first absent view.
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

public final class ActivitySleepBinding implements ViewBinding {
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

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivitySleepBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyTitleBar mTopBar,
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
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attach is false; attaching happens next
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException after the lookups if rootView is not a LinearLayoutCompat.
   */
  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Reaching the return means mTopBar, shareTabLayout, tabLayout and viewPage were all found;
    // otherwise id holds the first one in that order that was not.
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

      return new ActivitySleepBinding((LinearLayoutCompat) rootView, mTopBar, shareTabLayout,
          tabLayout, viewPage);
    }
    // Reached only through a break; converts that id to a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
