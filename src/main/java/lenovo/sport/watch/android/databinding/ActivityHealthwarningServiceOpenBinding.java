/*
 * Turns the activity_healthwarning_service_open layout into an object with sixteen typed
 * references under a LinearLayout root: two image views, two linear layouts, a MyTitleBar and
 * eleven text views. Both inflate overloads end in bind, which resolves the children one by one in
 * declaration order. The id local is reassigned before each lookup, so when one comes back null
 * the labeled block is left and the message can name that exact id. Only a tree in which all
 * sixteen ids are present produces a binding.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityHealthwarningServiceOpenBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnnotation;

  @NonNull
  public final ImageView ivAnnotation2;

  @NonNull
  public final LinearLayout llPaid;

  @NonNull
  public final LinearLayout llTrial;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAddGuardianCount;

  @NonNull
  public final TextView tvFamilyCount;

  @NonNull
  public final TextView tvGuardianCount;

  @NonNull
  public final TextView tvLastGuardianCount;

  @NonNull
  public final TextView tvLastTrialCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrialCount;

  /**
   * Parameter order follows the field order and bind's lookup order. bind passes its locals by
   * position, so swapping two of the eleven TextView arguments would still compile but bind the
   * wrong views to fields.
   */
  private ActivityHealthwarningServiceOpenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnnotation, @NonNull ImageView ivAnnotation2,
      @NonNull LinearLayout llPaid, @NonNull LinearLayout llTrial, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAddGuardianCount, @NonNull TextView tvFamilyCount,
      @NonNull TextView tvGuardianCount, @NonNull TextView tvLastGuardianCount,
      @NonNull TextView tvLastTrialCount, @NonNull TextView tvTotal,
      @NonNull TextView tvTrialCount) {
    this.rootView = rootView;
    this.ivAnnotation = ivAnnotation;
    this.ivAnnotation2 = ivAnnotation2;
    this.llPaid = llPaid;
    this.llTrial = llTrial;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAddGuardianCount = tvAddGuardianCount;
    this.tvFamilyCount = tvFamilyCount;
    this.tvGuardianCount = tvGuardianCount;
    this.tvLastGuardianCount = tvLastGuardianCount;
    this.tvLastTrialCount = tvLastTrialCount;
    this.tvTotal = tvTotal;
    this.tvTrialCount = tvTrialCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static ActivityHealthwarningServiceOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthwarningServiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the new root instead of
    // parent, while still using parent for layout params.
    View root = inflater.inflate(R.layout.activity_healthwarning_service_open, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthwarningServiceOpenBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. If only tv_total is absent, it is the
    // fifteenth lookup: the first fourteen succeed, the break fires with id set to tv_total, and
    // tv_trialCount is never searched.
    missingId: {
      id = R.id.iv_annotation;
      ImageView ivAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotation == null) {
        break missingId;
      }

      id = R.id.iv_annotation2;
      ImageView ivAnnotation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotation2 == null) {
        break missingId;
      }

      id = R.id.ll_paid;
      // findChildViewById is generic, so its result is cast on assignment. A view of another type
      // under ll_paid would throw ClassCastException here rather than break to the error message.
      LinearLayout llPaid = ViewBindings.findChildViewById(rootView, id);
      if (llPaid == null) {
        break missingId;
      }

      id = R.id.ll_trial;
      LinearLayout llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_addGuardianCount;
      TextView tvAddGuardianCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGuardianCount == null) {
        break missingId;
      }

      id = R.id.tv_familyCount;
      TextView tvFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCount == null) {
        break missingId;
      }

      id = R.id.tv_guardianCount;
      TextView tvGuardianCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianCount == null) {
        break missingId;
      }

      id = R.id.tv_lastGuardianCount;
      TextView tvLastGuardianCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastGuardianCount == null) {
        break missingId;
      }

      id = R.id.tv_lastTrialCount;
      TextView tvLastTrialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTrialCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_trialCount;
      TextView tvTrialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialCount == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws ClassCastException otherwise.
      return new ActivityHealthwarningServiceOpenBinding((LinearLayout) rootView, ivAnnotation,
          ivAnnotation2, llPaid, llTrial, mTopBar, tv1, tv2, tv3, tv4, tvAddGuardianCount,
          tvFamilyCount, tvGuardianCount, tvLastGuardianCount, tvLastTrialCount, tvTotal,
          tvTrialCount);
    }
    // getResourceName turns the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
