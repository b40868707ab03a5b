/*
 * Binds the activity_module_dial layout to fourteen required child views: a card view, a nested
 * ConstraintLayout, four FrameLayouts and four image views named for a big model and models 1 to
 * 3, a title bar, and date, time and install text views. Both inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the ids one by one and builds the binding only when all
 * fourteen are present. Every field is final and set once by the private constructor.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityModuleDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Separate from the root. clModule is a nested ConstraintLayout found by R.id.cl_module, while
   * the root ConstraintLayout is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clModule;

  @NonNull
  public final FrameLayout flBigModel;

  /**
   * flModel1 to flModel3 share one type, as do ivModel1 to ivModel3, so each is told apart only by
   * the id it was found by.
   */
  @NonNull
  public final FrameLayout flModel1;

  @NonNull
  public final FrameLayout flModel2;

  @NonNull
  public final FrameLayout flModel3;

  @NonNull
  public final AppCompatImageView ivBigModel;

  @NonNull
  public final AppCompatImageView ivModel1;

  @NonNull
  public final AppCompatImageView ivModel2;

  @NonNull
  public final AppCompatImageView ivModel3;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvInstall;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Only bind calls this, with all fourteen views non-null. Parameters repeat types (four
   * FrameLayouts, four AppCompatImageViews, three AppCompatTextViews), so a swapped argument would
   * still compile. The call in bind must follow this parameter order.
   */
  private ActivityModuleDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clModule,
      @NonNull FrameLayout flBigModel, @NonNull FrameLayout flModel1,
      @NonNull FrameLayout flModel2, @NonNull FrameLayout flModel3,
      @NonNull AppCompatImageView ivBigModel, @NonNull AppCompatImageView ivModel1,
      @NonNull AppCompatImageView ivModel2, @NonNull AppCompatImageView ivModel3,
      @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvInstall, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clModule = clModule;
    this.flBigModel = flBigModel;
    this.flModel1 = flModel1;
    this.flModel2 = flModel2;
    this.flModel3 = flModel3;
    this.ivBigModel = ivBigModel;
    this.ivModel1 = ivModel1;
    this.ivModel2 = ivModel2;
    this.ivModel3 = ivModel3;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvInstall = tvInstall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is inflated without a container's layout params and
   * stays detached.
   */
  @NonNull
  public static ActivityModuleDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation.
   * With false, the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityModuleDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_module_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleDialBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_module;
      ConstraintLayout clModule = ViewBindings.findChildViewById(rootView, id);
      if (clModule == null) {
        break missingId;
      }

      id = R.id.fl_bigModel;
      FrameLayout flBigModel = ViewBindings.findChildViewById(rootView, id);
      if (flBigModel == null) {
        break missingId;
      }

      id = R.id.fl_model1;
      FrameLayout flModel1 = ViewBindings.findChildViewById(rootView, id);
      if (flModel1 == null) {
        break missingId;
      }

      // Example: if fl_model2 is absent, the checks for card_view, cl_module, fl_bigModel and
      // fl_model1 pass, then the block is left here with id holding R.id.fl_model2. fl_model3 and
      // the eight views after it are never searched.
      id = R.id.fl_model2;
      FrameLayout flModel2 = ViewBindings.findChildViewById(rootView, id);
      if (flModel2 == null) {
        break missingId;
      }

      id = R.id.fl_model3;
      FrameLayout flModel3 = ViewBindings.findChildViewById(rootView, id);
      if (flModel3 == null) {
        break missingId;
      }

      id = R.id.iv_bigModel;
      AppCompatImageView ivBigModel = ViewBindings.findChildViewById(rootView, id);
      if (ivBigModel == null) {
        break missingId;
      }

      id = R.id.iv_model1;
      AppCompatImageView ivModel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivModel1 == null) {
        break missingId;
      }

      id = R.id.iv_model2;
      AppCompatImageView ivModel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivModel2 == null) {
        break missingId;
      }

      id = R.id.iv_model3;
      AppCompatImageView ivModel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivModel3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_install;
      AppCompatTextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is cast, not looked up, so a
      // layout whose root is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityModuleDialBinding((ConstraintLayout) rootView, cardView, clModule,
          flBigModel, flModel1, flModel2, flModel3, ivBigModel, ivModel1, ivModel2, ivModel3,
          titleBar, tvDate, tvInstall, tvTime);
    }
    // id holds whichever lookup failed, and getResourceName reports it as package:type/entry. For
    // example, the name ends in id/tv_time when only the time text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
