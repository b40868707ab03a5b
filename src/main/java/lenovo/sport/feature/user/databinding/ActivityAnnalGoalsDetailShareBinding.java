/*
 * Holds typed references to the views of the annual goals share layout, so callers skip repeated
 * id lookups. inflate builds the view tree from R.layout.activity_annal_goals__detail_share and
 * hands it to bind. bind finds every required child by id in a fixed order and passes them to the
 * private constructor. getRoot returns the top-level LinearLayoutCompat, and all fields are final
 * and set once.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityAnnalGoalsDetailShareBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout bgLl;

  @NonNull
  public final AppCompatImageView ivShareHeader;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llShareContain;

  @NonNull
  public final TextView tvFinishGoals;

  @NonNull
  public final TextView tvFinishGoalsTitle;

  @NonNull
  public final TextView tvGoalsTitle;

  @NonNull
  public final TextView tvGoalsUnit;

  @NonNull
  public final TextView tvGoalsValue;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final MyTitleBar viewTitleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAnnalGoalsDetailShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout bgLl, @NonNull AppCompatImageView ivShareHeader, @NonNull View line,
      @NonNull LinearLayoutCompat llShareContain, @NonNull TextView tvFinishGoals,
      @NonNull TextView tvFinishGoalsTitle, @NonNull TextView tvGoalsTitle,
      @NonNull TextView tvGoalsUnit, @NonNull TextView tvGoalsValue, @NonNull TextView tvShareCount,
      @NonNull TextView tvShareTitle, @NonNull MyTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.ivShareHeader = ivShareHeader;
    this.line = line;
    this.llShareContain = llShareContain;
    this.tvFinishGoals = tvFinishGoals;
    this.tvFinishGoalsTitle = tvFinishGoalsTitle;
    this.tvGoalsTitle = tvGoalsTitle;
    this.tvGoalsUnit = tvGoalsUnit;
    this.tvGoalsValue = tvGoalsValue;
    this.tvShareCount = tvShareCount;
    this.tvShareTitle = tvShareTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnalGoalsDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to apply the root element's layout
    // attributes against, and the view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnalGoalsDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_annal_goals__detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnalGoalsDetailShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this labeled
    // block with id still naming the missing view, while full success returns from inside it, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.bg_ll;
      // findChildViewById searches the descendants of rootView. The first id not found stops the
      // checks, so only one missing view is ever reported.
      ConstraintLayout bgLl = ViewBindings.findChildViewById(rootView, id);
      if (bgLl == null) {
        break missingId;
      }

      id = R.id.iv_share_header;
      AppCompatImageView ivShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHeader == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_share_contain;
      LinearLayoutCompat llShareContain = ViewBindings.findChildViewById(rootView, id);
      if (llShareContain == null) {
        break missingId;
      }

      id = R.id.tv_finish_goals;
      TextView tvFinishGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishGoals == null) {
        break missingId;
      }

      id = R.id.tv_finish_goals_title;
      TextView tvFinishGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishGoalsTitle == null) {
        break missingId;
      }

      id = R.id.tv_goals_title;
      TextView tvGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsTitle == null) {
        break missingId;
      }

      id = R.id.tv_goals_unit;
      TextView tvGoalsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsUnit == null) {
        break missingId;
      }

      id = R.id.tv_goals_value;
      TextView tvGoalsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsValue == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      MyTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat; a layout whose root is another type fails here
      // with ClassCastException.
      return new ActivityAnnalGoalsDetailShareBinding((LinearLayoutCompat) rootView, bgLl,
          ivShareHeader, line, llShareContain, tvFinishGoals, tvFinishGoalsTitle, tvGoalsTitle,
          tvGoalsUnit, tvGoalsValue, tvShareCount, tvShareTitle, viewTitleBar);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
