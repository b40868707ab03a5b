/*
 * Gives typed field access to the six child views of the activity_blood_pressure layout: a title
 * bar, a RecyclerView, a sliding tab strip, two TextViews and a NoScrollViewPager. inflate creates
 * the tree and passes its root to bind, which looks each child up by id and builds the binding
 * only when all are present.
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

/**
 * Only bind can create instances, through the private constructor, so every public field refers to
 * a view that was found.
 */
public final class ActivityBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rvAdv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Stores the six already-checked children along with the root, and does no lookups of its own.
   */
  private ActivityBloodPressureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvAdv, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvAdv, @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.rvAdv = rvAdv;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
    this.tvAdv = tvAdv;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so callers that attach must
   * supply a container.
   */
  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the new root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first child not found, checked in
   * the order mTopBar, rv_adv, tabLayout, tv_add, tv_adv, viewPage.
   */
  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      // The root is cast only after all six children are found; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new ActivityBloodPressureBinding((LinearLayoutCompat) rootView, mTopBar, rvAdv,
          tabLayout, tvAdd, tvAdv, viewPage);
    }
    // Example: if only viewPage is missing, id holds R.id.viewPage after the break, and the
    // message ends with its package:id/viewPage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
