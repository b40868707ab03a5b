/*
 * Binds the activity_active_time layout's root and four required children (a description text
 * view, title bar, tab strip and pager) to typed fields. The inflate overloads create the views
 * and then call bind. bind resolves each child by id, returning a binding only when all are
 * present and otherwise throwing with the first missing view's name. The root is cast to
 * LinearLayoutCompat.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityActiveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPage;

  private ActivityActiveTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView descTitle, @NonNull MyTitleBar mTopBar,
      @NonNull SlidingTabLayout tabLayout, @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.descTitle = descTitle;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. When attachToParent is true it is added
    // to parent afterwards, and when false parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_active_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveTimeBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so a failure can be reported by name after leaving
    // the block.
    int id;
    // Views are checked in the order desc_title, mTopBar, tabLayout, viewPage. The first one not
    // found breaks out with id still set to it, so the binding is never built with a null field.
    missingId: {
      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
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

      return new ActivityActiveTimeBinding((LinearLayoutCompat) rootView, descTitle, mTopBar,
          tabLayout, viewPage);
    }
    // A missing view surfaces as a NullPointerException carrying the view's resource name, not as
    // a null field later on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
