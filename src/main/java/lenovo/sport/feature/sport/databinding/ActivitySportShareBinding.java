/*
 * Links the activity_sport_share layout to a FrameLayout, a TabLayout, a MyTitleBar and a
 * ViewPager2 under a LinearLayoutCompat root. Both inflate overloads end in bind, which resolves
 * the four ids in order and builds the instance only when every one is present. Otherwise it
 * throws with the name of the first missing id. The tab layout and the pager are exposed as
 * separate fields, and nothing here connects them to each other.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.sport.R;

public final class ActivitySportShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivitySportShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flContainer, @NonNull TabLayout tabLayout, @NonNull MyTitleBar titleBar,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true calls parent.addView, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With tab_layout missing, the search stops there, and the message names tab_layout even if
    // view_page is also absent.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The view under title_bar must be a MyTitleBar, or the assignment here throws
      // ClassCastException.
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivitySportShareBinding((LinearLayoutCompat) rootView, flContainer, tabLayout,
          titleBar, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
