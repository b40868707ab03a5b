/*
 * Gives typed access to six views of the fatigue layout: a frame layout, a title bar, a
 * RecyclerView, a SlidingTabLayout, a TextView and a NoScrollViewPager. Callers either inflate
 * R.layout.activity_fatigue through inflate, which delegates to bind, or call bind on a root they
 * already have. bind finds each id under the root and either builds the binding or throws, naming
 * the first missing id. Fields are final and set once in the private constructor.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityFatigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * rvAdv and tvAdv come from separate ids (rv_adv and tv_adv); bind requires both to be present
   * in the layout.
   */
  @NonNull
  public final RecyclerView rvAdv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAdv;

  /**
   * The view created under R.id.viewPage must be a NoScrollViewPager or subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Private; instances exist only through bind, after all six views have been found.
   */
  private ActivityFatigueBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvAdv,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvAdv,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mTopBar = mTopBar;
    this.rvAdv = rvAdv;
    this.tabLayout = tabLayout;
    this.tvAdv = tvAdv;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_fatigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatigueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw after the block can name the view that
      // was not found; lookups stop at the first miss.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rv_adv;
      RecyclerView rvAdv = ViewBindings.findChildViewById(rootView, id);
      if (rvAdv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.viewPage;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityFatigueBinding((LinearLayout) rootView, frameLayout, mTopBar, rvAdv,
          tabLayout, tvAdv, viewPage);
    }
    // With frameLayout present but mTopBar missing, id holds R.id.mTopBar here and the message
    // ends in id/mTopBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
