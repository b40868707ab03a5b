/*
 * Gives typed access to the item_trail_custom layout: a LinearLayoutCompat root with two image
 * views, ivBg and ivCheck, and the text view tvLabel. Both inflate overloads end in bind, which
 * finds the three children in that order and builds the binding only when all of them exist.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ItemTrailCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemTrailCustomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCheck = ivCheck;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root rather than parent. With
    // attachToParent true the view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_trail_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailCustomBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // ivBg and ivCheck share a type, so a swapped id here would still compile. Only the id
      // chosen at each step decides which view lands in which field.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException at this
      // cast.
      return new ItemTrailCustomBinding((LinearLayoutCompat) rootView, ivBg, ivCheck, tvLabel);
    }
    // For a missing iv_check, id is R.id.iv_check here and the message ends in its resource name,
    // of the form package:id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
