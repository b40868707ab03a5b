/*
 * Holds typed references to the SlidingTabLayout, MyTitleBar and ViewPager of the
 * activity_myassets layout, rooted in a LinearLayout. inflate produces the tree and passes its
 * root to bind. bind checks the three ids in order and either returns the binding or throws,
 * naming the first missing one.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityMyassetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final MyTitleBar topBar;

  /**
   * A ViewPager from androidx.viewpager, not the ViewPager2 type used by the activity_medal
   * binding.
   */
  @NonNull
  public final ViewPager viewpage;

  private ActivityMyassetsBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull MyTitleBar topBar,
      @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.topBar = topBar;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyassetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyassetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_myassets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyassetsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Example: if slidingTabLayout is found but topBar is not, id holds R.id.topBar on exit and
    // viewpage is never looked up.
    missingId: {
      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayout for this cast.
      return new ActivityMyassetsBinding((LinearLayout) rootView, slidingTabLayout, topBar,
          viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
