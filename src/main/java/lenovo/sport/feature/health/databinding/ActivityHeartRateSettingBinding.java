/*
 * Holds typed references to the thirteen views of the activity_heart_rate_setting layout, whose
 * LinearLayoutCompat root contains two Switch views, three ConstraintLayout groups, a
 * LinearLayoutCompat, a MyTitleBar and six TextViews. Callers either inflate the layout through
 * one of the two inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which looks up each view by ID and only then calls the private constructor. Once built, the
 * object only stores references, so every field stays non-null for its lifetime, and getRoot
 * returns the view to attach.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityHeartRateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cl02;

  @NonNull
  public final ConstraintLayout clHeartHigh;

  @NonNull
  public final ConstraintLayout clHeartLow;

  @NonNull
  public final Switch hrWarnSwitch;

  @NonNull
  public final LinearLayoutCompat llHeart;

  @NonNull
  public final Switch switchCon;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvHeartState01;

  @NonNull
  public final TextView tvHeartState02;

  @NonNull
  public final TextView tvHighHint;

  @NonNull
  public final TextView tvLowHint;

  @NonNull
  public final TextView tvTip01;

  @NonNull
  public final TextView tvTip02;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against the layout before it arrives here.
   */
  private ActivityHeartRateSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cl02, @NonNull ConstraintLayout clHeartHigh,
      @NonNull ConstraintLayout clHeartLow, @NonNull Switch hrWarnSwitch,
      @NonNull LinearLayoutCompat llHeart, @NonNull Switch switchCon,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvHeartState01,
      @NonNull TextView tvHeartState02, @NonNull TextView tvHighHint, @NonNull TextView tvLowHint,
      @NonNull TextView tvTip01, @NonNull TextView tvTip02) {
    this.rootView = rootView;
    this.cl02 = cl02;
    this.clHeartHigh = clHeartHigh;
    this.clHeartLow = clHeartLow;
    this.hrWarnSwitch = hrWarnSwitch;
    this.llHeart = llHeart;
    this.switchCon = switchCon;
    this.titleBar = titleBar;
    this.tvHeartState01 = tvHeartState01;
    this.tvHeartState02 = tvHeartState02;
    this.tvHighHint = tvHighHint;
    this.tvLowHint = tvLowHint;
    this.tvTip01 = tvTip01;
    this.tvTip02 = tvTip02;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, and
    // nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the call returns the inflated layout root rather than
    // parent. Parent is still passed so the root gets layout parameters made by that container.
    // Attaching is done by hand on the next line, which keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.activity_heart_rate_setting, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is written before each lookup, so a break leaves it holding the ID that failed. The
    // lookup order fixes which ID is reported: with both cl02 and tvTip02 absent, the message
    // names cl02 only.
    missingId: {
      id = R.id.cl02;
      ConstraintLayout cl02 = ViewBindings.findChildViewById(rootView, id);
      if (cl02 == null) {
        break missingId;
      }

      id = R.id.clHeartHigh;
      ConstraintLayout clHeartHigh = ViewBindings.findChildViewById(rootView, id);
      if (clHeartHigh == null) {
        break missingId;
      }

      id = R.id.clHeartLow;
      ConstraintLayout clHeartLow = ViewBindings.findChildViewById(rootView, id);
      if (clHeartLow == null) {
        break missingId;
      }

      id = R.id.hr_warn_switch;
      Switch hrWarnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hrWarnSwitch == null) {
        break missingId;
      }

      id = R.id.llHeart;
      LinearLayoutCompat llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.switchCon;
      Switch switchCon = ViewBindings.findChildViewById(rootView, id);
      if (switchCon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHeartState01;
      TextView tvHeartState01 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartState01 == null) {
        break missingId;
      }

      id = R.id.tvHeartState02;
      TextView tvHeartState02 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartState02 == null) {
        break missingId;
      }

      id = R.id.tv_high_hint;
      TextView tvHighHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHint == null) {
        break missingId;
      }

      id = R.id.tv_low_hint;
      TextView tvLowHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHint == null) {
        break missingId;
      }

      id = R.id.tvTip01;
      TextView tvTip01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip01 == null) {
        break missingId;
      }

      id = R.id.tvTip02;
      TextView tvTip02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip02 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast then requires a
      // LinearLayoutCompat root, or it throws ClassCastException.
      return new ActivityHeartRateSettingBinding((LinearLayoutCompat) rootView, cl02, clHeartHigh,
          clHeartLow, hrWarnSwitch, llHeart, switchCon, titleBar, tvHeartState01, tvHeartState02,
          tvHighHint, tvLowHint, tvTip01, tvTip02);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException instead if the ID is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
