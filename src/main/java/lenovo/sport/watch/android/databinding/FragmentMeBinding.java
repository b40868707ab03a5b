/*
 * Binds the fragment_me layout to typed fields. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by id, wraps the three included sub-layouts in their own
 * bindings, and passes everything to the private constructor. Callers then reach the views through
 * the public final fields and getRoot. bind either returns an instance whose looked-up views were
 * all found, or throws, so a partly filled binding is never handed out.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.watch.android.R;

/**
 * Holds one reference per looked-up view. The fields are final and set once, so an instance stays
 * tied to the tree it was bound from; inflating again gives a new instance.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed FrameLayout because bind casts the layout's root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTarget;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ConstraintLayout llMile;

  @NonNull
  public final ConstraintLayout llMin;

  @NonNull
  public final ConstraintLayout llStep;

  @NonNull
  public final ConstraintLayout llTimes;

  /**
   * Not a view but a nested binding built from the included status bar view; its own fields reach
   * the children of that include.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TextView tvMeKcal;

  @NonNull
  public final TextView tvMeMin;

  @NonNull
  public final TextView tvMeStep;

  @NonNull
  public final TextView tvMeStepDesc;

  @NonNull
  public final TextView tvMeTimes;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Like statusBarLayout, this field and viewOther hold nested bindings built from included views
   * rather than the views themselves.
   */
  @NonNull
  public final LayoutMineMyInfoBinding viewMyInfomation;

  @NonNull
  public final LayoutMineOtherBinding viewOther;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentMeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTarget,
      @NonNull ShapeableImageView ivIcon, @NonNull ConstraintLayout llMile,
      @NonNull ConstraintLayout llMin, @NonNull ConstraintLayout llStep,
      @NonNull ConstraintLayout llTimes, @NonNull StatusbarBinding statusBarLayout,
      @NonNull TextView tvMeKcal, @NonNull TextView tvMeMin, @NonNull TextView tvMeStep,
      @NonNull TextView tvMeStepDesc, @NonNull TextView tvMeTimes, @NonNull TextView tvNickname,
      @NonNull TextView tvTarget, @NonNull AppCompatTextView tvTitle,
      @NonNull LayoutMineMyInfoBinding viewMyInfomation, @NonNull LayoutMineOtherBinding viewOther) {
    this.rootView = rootView;
    this.clTarget = clTarget;
    this.ivIcon = ivIcon;
    this.llMile = llMile;
    this.llMin = llMin;
    this.llStep = llStep;
    this.llTimes = llTimes;
    this.statusBarLayout = statusBarLayout;
    this.tvMeKcal = tvMeKcal;
    this.tvMeMin = tvMeMin;
    this.tvMeStep = tvMeStep;
    this.tvMeStepDesc = tvMeStepDesc;
    this.tvMeTimes = tvMeTimes;
    this.tvNickname = tvNickname;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.viewMyInfomation = viewMyInfomation;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached; the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params for that container even
   * though attachToRoot is false. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so bind sees the same tree whether
      // or not the root was added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the listed order, and the first missing one stops the scan. For example, if
   * cl_target is found but iv_icon is not, id still holds R.id.iv_icon at the break, and the
   * exception names that resource. A view found under an id but of another class fails the generic
   * cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_target;
      ConstraintLayout clTarget = ViewBindings.findChildViewById(rootView, id);
      if (clTarget == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_mile;
      ConstraintLayout llMile = ViewBindings.findChildViewById(rootView, id);
      if (llMile == null) {
        break missingId;
      }

      id = R.id.ll_min;
      ConstraintLayout llMin = ViewBindings.findChildViewById(rootView, id);
      if (llMin == null) {
        break missingId;
      }

      id = R.id.ll_step;
      ConstraintLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.ll_times;
      ConstraintLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // The include is first found as a plain View, then handed to StatusbarBinding.bind, which
      // looks up the children inside the include.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.tv_me_kcal;
      TextView tvMeKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeKcal == null) {
        break missingId;
      }

      id = R.id.tv_me_min;
      TextView tvMeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMeMin == null) {
        break missingId;
      }

      id = R.id.tv_me_step;
      TextView tvMeStep = ViewBindings.findChildViewById(rootView, id);
      if (tvMeStep == null) {
        break missingId;
      }

      id = R.id.tv_me_step_desc;
      TextView tvMeStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeStepDesc == null) {
        break missingId;
      }

      id = R.id.tv_me_times;
      TextView tvMeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMeTimes == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_my_infomation;
      View viewMyInfomation = ViewBindings.findChildViewById(rootView, id);
      if (viewMyInfomation == null) {
        break missingId;
      }
      LayoutMineMyInfoBinding binding_viewMyInfomation = LayoutMineMyInfoBinding.bind(viewMyInfomation);

      id = R.id.view_other;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }
      LayoutMineOtherBinding binding_viewOther = LayoutMineOtherBinding.bind(viewOther);

      // The layout's root must be a FrameLayout; any other root class throws ClassCastException
      // here, after all lookups have passed.
      return new FragmentMeBinding((FrameLayout) rootView, clTarget, ivIcon, llMile, llMin, llStep,
          llTimes, binding_statusBarLayout, tvMeKcal, tvMeMin, tvMeStep, tvMeStepDesc, tvMeTimes,
          tvNickname, tvTarget, tvTitle, binding_viewMyInfomation, binding_viewOther);
    }
    // Reached only through a break. getResourceName turns the id left in id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
