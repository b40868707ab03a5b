/*
 * Gives typed access to the views of the item_sport_info layout: a ConstraintLayout root holding
 * one image view and three text views. Callers either inflate the layout through an inflate
 * overload or hand an already inflated tree to bind. Both paths end in bind, which looks up each
 * child by id and either builds the binding or throws. The references are final and set once by
 * the private constructor, so a binding keeps pointing at the views of the one tree it was bound
 * to.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ItemSportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemSportInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivType,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the new view, and bind needs the layout's own root. parent is still
    // passed so it can supply layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_sport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemSportInfoBinding((ConstraintLayout) rootView, ivType, tvType, tvUnit,
          tvValue);
    }
    // id still holds the lookup that failed, so if tv_unit is absent the message ends with its
    // full name of the form package:id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
