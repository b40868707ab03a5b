/*
 * Binds the activity_active_strength layout's root and five required child views (a list, title
 * bar, tab strip, text view and pager) to typed fields. inflate builds the view tree and hands it
 * to bind. bind looks up each child by id and builds the binding only when all five are found;
 * otherwise it throws with the missing view's resource name. bind casts the root to
 * LinearLayoutCompat, so it accepts only that layout's root.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityActiveStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final NoScrollViewPager viewPage;

  private ActivityActiveStrengthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tv6,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tv6 = tv6;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the returned root is always the inflated
    // layout, whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_active_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveStrengthBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. This is what the error message reports if the
    // labeled block is left early.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call. The five views
    // are checked in a fixed order, and the exception names only the first one absent. For
    // example, if tv6 and viewPage are both missing, only tv6 is reported.
    missingId: {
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
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.viewPage;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityActiveStrengthBinding((LinearLayoutCompat) rootView, mRecyclerView, mTopBar,
          tabLayout, tv6, viewPage);
    }
    // getResourceName gives the full resource name of the failing id, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
