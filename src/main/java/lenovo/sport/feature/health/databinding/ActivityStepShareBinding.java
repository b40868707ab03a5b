/*
 * Binds the activity_step_share layout to typed references for its root LinearLayoutCompat and
 * fourteen required children: text views, image views, a RecyclerView, a ConstraintLayout, two
 * nested LinearLayoutCompat containers and a MyTitleBar. inflate() creates the tree without
 * attaching it, optionally adds it to a parent, then passes it to bind(). bind() looks up the
 * children one by one and builds the binding only when none is absent, so all fourteen public
 * fields are non-null on any instance. The first absent id is reported in a NullPointerException.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityStepShareBinding implements ViewBinding {
  /**
   * Returned by getRoot(), and typed as LinearLayoutCompat because bind() casts the passed view to
   * that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView calorieTv;

  @NonNull
  public final AppCompatTextView distanceTv;

  @NonNull
  public final AppCompatTextView distanceUnit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Same class as the root but a separate child, which bind() finds by its own id llBg and not by
   * position.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView stepTv;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final LinearLayoutCompat valueLayout;

  /**
   * Private, so bind() is the only caller, and it passes arguments in the same order as the
   * fields.
   */
  private ActivityStepShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView calorieTv, @NonNull AppCompatTextView distanceTv,
      @NonNull AppCompatTextView distanceUnit, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayoutCompat llBg,
      @NonNull AppCompatImageView logo, @NonNull MyTitleBar mTopBar, @NonNull AppCompatTextView name,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout shareLayout,
      @NonNull AppCompatTextView stepTv, @NonNull AppCompatTextView time,
      @NonNull LinearLayoutCompat valueLayout) {
    this.rootView = rootView;
    this.calorieTv = calorieTv;
    this.distanceTv = distanceTv;
    this.distanceUnit = distanceUnit;
    this.icon = icon;
    this.ivBg = ivBg;
    this.llBg = llBg;
    this.logo = logo;
    this.mTopBar = mTopBar;
    this.name = name;
    this.recyclerview = recyclerview;
    this.shareLayout = shareLayout;
    this.stepTv = stepTv;
    this.time = time;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With it set, inflate would return parent
    // rather than this layout's root, and bind() must receive the root.
    View root = inflater.inflate(R.layout.activity_step_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the fourteen lookups sets id first and then searches the root's descendants. On a
    // null result the break skips the constructor call, with id still naming that child.
    missingId: {
      id = R.id.calorie_tv;
      AppCompatTextView calorieTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieTv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      AppCompatTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.distance_unit;
      AppCompatTextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.step_tv;
      AppCompatTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayoutCompat valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned views. The cast throws ClassCastException
      // if the inflated root is some other class.
      return new ActivityStepShareBinding((LinearLayoutCompat) rootView, calorieTv, distanceTv,
          distanceUnit, icon, ivBg, llBg, logo, mTopBar, name, recyclerview, shareLayout, stepTv,
          time, valueLayout);
    }
    // Example: with calorie_tv through step_tv found but time absent, id equals R.id.time and
    // getResourceName yields a package:id/time string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
