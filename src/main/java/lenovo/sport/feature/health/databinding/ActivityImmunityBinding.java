/*
 * Binds the activity_immunity layout, whose NestedScrollView root holds a RelativeLayout, a
 * RecyclerView, a MyTitleBar, a TabLayout, a TextView and a ViewPager2. The inflate overloads
 * create the view tree from the layout and pass its root to bind. bind looks up the six children
 * by ID and either returns a binding holding all of them or throws, naming the first one not
 * found. getRoot returns the NestedScrollView for the caller to display.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityImmunityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityImmunityBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout banner,
      @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tv6, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.banner = banner;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tv6 = tv6;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImmunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImmunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the NestedScrollView root,
    // which bind later casts.
    View root = inflater.inflate(R.layout.activity_immunity, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImmunityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups run in a fixed order; the first null jumps past the return to the exception code
    // below, skipping the later lookups.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // All six views are non-null here. A root that is not a NestedScrollView fails this cast
      // with ClassCastException.
      return new ActivityImmunityBinding((NestedScrollView) rootView, banner, mRecyclerView,
          mTopBar, tabLayout, tv6, viewPage);
    }
    // Example: if tabLayout is missing, id still holds R.id.tabLayout, so the exception message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
