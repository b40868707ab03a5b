/*
 * Binds layout item_app_market_game, holding eight child views and the ConstraintLayout root in
 * final fields. Inflating creates the tree and passes its root to bind. bind searches for the
 * children in field order, stops at the first one missing, and throws with that id's name. Only
 * when all eight are found does it call the private constructor, so every field of an instance is
 * non-null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemAppMarketGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivUpdate;

  /**
   * This is declared as plain View, so any view class with id line is accepted, and no narrower
   * cast can fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llState;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * The constructor is private and only copies its nine arguments. bind has already guaranteed
   * none of them is null.
   */
  private ItemAppMarketGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivUpdate, @NonNull View line,
      @NonNull LinearLayoutCompat llState, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvSummary,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUpdate = ivUpdate;
    this.line = line;
    this.llState = llState;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvSummary = tvSummary;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppMarketGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppMarketGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself rather than parent, so bind receives the layout's top
    // view. The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_market_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppMarketGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so a break leaves it on the first missing view. For
    // example, if tv_state and tv_type are both absent, the message names tv_state, and tv_summary
    // and tv_type are never searched.
    missingId: {
      id = R.id.iv_icon;
      // The generic result is cast to the declared type on assignment. If a view of another class
      // has this id, this throws ClassCastException.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_update;
      AppCompatImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayoutCompat llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass, and the cast
      // throws ClassCastException for another root type.
      return new ItemAppMarketGameBinding((ConstraintLayout) rootView, ivIcon, ivUpdate, line,
          llState, tvName, tvState, tvSummary, tvType);
    }
    // Reached only through a break. The numeric id becomes its package:type/entry name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
