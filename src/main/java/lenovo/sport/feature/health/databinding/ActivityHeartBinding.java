/*
 * Binds the activity_heart layout: a text view, a title bar, a SlidingTabLayout and a
 * NoScrollViewPager under a LinearLayoutCompat root. Both inflate overloads reach bind, which
 * resolves activity_heart_ring_btn, mTopBar, tabLayout and viewPage in that order. It throws
 * NullPointerException naming the first one it cannot find. Each field is final and set once, so a
 * binding keeps pointing at the same views for its lifetime.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView activityHeartRingBtn;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Here the tabLayout id is typed as SlidingTabLayout. The lookup's generic return is cast on
   * assignment in bind, so a view of another type under that id throws ClassCastException there.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPage;

  private ActivityHeartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView activityHeartRingBtn, @NonNull MyTitleBar mTopBar,
      @NonNull SlidingTabLayout tabLayout, @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.activityHeartRingBtn = activityHeartRingBtn;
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
  public static ActivityHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the LinearLayoutCompat itself. When attachToParent is true,
    // addView attaches it, and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // This id is checked first, so if it is missing, the message names activity_heart_ring_btn
      // even if later ids are missing too.
      id = R.id.activity_heart_ring_btn;
      AppCompatTextView activityHeartRingBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityHeartRingBtn == null) {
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

      return new ActivityHeartBinding((LinearLayoutCompat) rootView, activityHeartRingBtn, mTopBar,
          tabLayout, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
