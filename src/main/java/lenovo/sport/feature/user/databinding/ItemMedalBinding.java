/*
 * Holds typed references to the views of the item_medal layout: a ConstraintLayout root with an
 * expand image, a RecyclerView and a title text. Callers can then reach those views without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child and returns a filled instance, or throws naming the first missing id.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class ItemMedalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each view in only after checking it is
   * non-null.
   */
  private ItemMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExpand, @NonNull RecyclerView rvMedal,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rvMedal = rvMedal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it only supplies layout
   * params for the root. The root is then added by hand only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block with id still
    // holding that view's id. For example, if both rv_medal and tv_title are absent, the error
    // names rv_medal only.
    missingId: {
      id = R.id.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemMedalBinding((ConstraintLayout) rootView, ivExpand, rvMedal, tvTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/rv_medal for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
