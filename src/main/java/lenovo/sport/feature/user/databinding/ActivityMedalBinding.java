/*
 * Holds typed references to the eleven views of the activity_medal layout under a ConstraintLayout
 * root. Either inflate method inflates the layout and passes the root to bind. bind looks each
 * view up by id in a fixed order, returns a binding when all are present and throws on the first
 * absent one. The fields are final and set once by the private constructor, so a binding stays
 * tied to the tree it was built from.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStageBottom;

  @NonNull
  public final AppCompatImageView ivStageTop;

  @NonNull
  public final AppCompatImageView ivTitleBg;

  @NonNull
  public final LinearLayoutCompat llMedalDes;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDest;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * vpMedal and vpMedalList are both ViewPager2 but are bound from separate ids, vp_medal and
   * vp_medal_list, so swapping those ids in the layout would swap the fields without any
   * exception.
   */
  @NonNull
  public final ViewPager2 vpMedal;

  @NonNull
  public final ViewPager2 vpMedalList;

  private ActivityMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStageBottom, @NonNull AppCompatImageView ivStageTop,
      @NonNull AppCompatImageView ivTitleBg, @NonNull LinearLayoutCompat llMedalDes,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvDest,
      @NonNull AppCompatTextView tvTime, @NonNull ViewPager2 vpMedal,
      @NonNull ViewPager2 vpMedalList) {
    this.rootView = rootView;
    this.ivStageBottom = ivStageBottom;
    this.ivStageTop = ivStageTop;
    this.ivTitleBg = ivTitleBg;
    this.llMedalDes = llMedalDes;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvDest = tvDest;
    this.tvTime = tvTime;
    this.vpMedal = vpMedal;
    this.vpMedalList = vpMedalList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching later through addView keeps the returned
    // view the layout root, which bind expects, whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Example: with title_bar absent, the first six lookups succeed, id is left at R.id.title_bar,
    // and the exception names that id; tv_dest and the views after it are skipped.
    missingId: {
      id = R.id.iv_stage_bottom;
      AppCompatImageView ivStageBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivStageBottom == null) {
        break missingId;
      }

      id = R.id.iv_stage_top;
      AppCompatImageView ivStageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivStageTop == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      AppCompatImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_medal_des;
      LinearLayoutCompat llMedalDes = ViewBindings.findChildViewById(rootView, id);
      if (llMedalDes == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view with this id but another class fails the cast on assignment with ClassCastException
      // rather than being reported as missing.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is also looked up by the medal share binding; each binding searches only beneath
      // its own root, so the shared id name does not clash across layouts.
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dest;
      AppCompatTextView tvDest = ViewBindings.findChildViewById(rootView, id);
      if (tvDest == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp_medal;
      ViewPager2 vpMedal = ViewBindings.findChildViewById(rootView, id);
      if (vpMedal == null) {
        break missingId;
      }

      id = R.id.vp_medal_list;
      ViewPager2 vpMedalList = ViewBindings.findChildViewById(rootView, id);
      if (vpMedalList == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root must itself be a ConstraintLayout or
      // the cast throws.
      return new ActivityMedalBinding((ConstraintLayout) rootView, ivStageBottom, ivStageTop,
          ivTitleBg, llMedalDes, scrollView, tabLayout, titleBar, tvDest, tvTime, vpMedal,
          vpMedalList);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message says which
    // view is absent rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
