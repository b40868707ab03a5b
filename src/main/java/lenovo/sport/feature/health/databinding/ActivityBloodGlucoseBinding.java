/*
 * Binds the activity_blood_glucose layout's root and its six required children (title bar, a
 * recycler view, tab strip, two text views and a pager) to typed fields. inflate creates the view
 * tree and passes it to bind. bind fetches each child by id and either returns the complete
 * binding or throws, naming the first view it could not find. Because bind casts the root to
 * LinearLayoutCompat, it works only with a root of that type.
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

public final class ActivityBloodGlucoseBinding implements ViewBinding {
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

  private ActivityBloodGlucoseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvAdv,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvAdd, @NonNull TextView tvAdv,
      @NonNull NoScrollViewPager viewPage) {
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
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching is
    // then done by the explicit addView below, only on request.
    View root = inflater.inflate(R.layout.activity_blood_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding bind(@NonNull View rootView) {
    // Set before every lookup so the catch-all path after the block knows which id failed.
    int id;
    // The six lookups run in declaration order, and a null result breaks out at once. For example,
    // with rv_adv absent, id remains R.id.rv_adv, tabLayout onward are never searched, and the
    // exception names rv_adv.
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

      // Reached only when all six lookups succeeded, which is what lets every field be non-null.
      return new ActivityBloodGlucoseBinding((LinearLayoutCompat) rootView, mTopBar, rvAdv,
          tabLayout, tvAdd, tvAdv, viewPage);
    }
    // The resource name of the failing id becomes part of the NullPointerException message,
    // pointing to the view the inflated layout does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
