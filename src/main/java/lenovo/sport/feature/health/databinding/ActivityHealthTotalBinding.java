/*
 * Binds the activity_health_total layout under a LinearLayoutCompat root: a title bar, a
 * TabLayout, the LinearLayout around it and a ViewPager2, each held in a final field. inflate
 * resolves the layout resource and delegates to bind. bind looks up the four ids in declaration
 * order and creates the instance only if all four exist. A missing id aborts with a
 * NullPointerException whose message carries the resource name of that id.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityHealthTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutLl;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityHealthTotalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLayoutLl,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tabLayoutLl = tabLayoutLl;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and attachToParent
    // false. The result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent's layout params apply without
    // attaching. addView below does the attaching, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTotalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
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

      // The resource id is tabLayout_ll while the field is tabLayoutLl. On failure, the message
      // uses the resource name, not the field name.
      id = R.id.tabLayout_ll;
      LinearLayout tabLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLl == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityHealthTotalBinding((LinearLayoutCompat) rootView, mTopBar, tabLayout,
          tabLayoutLl, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
