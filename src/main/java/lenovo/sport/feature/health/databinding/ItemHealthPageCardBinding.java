/*
 * Binds the item_health_page_card layout, a ConstraintLayout holding three AppCompatTextViews
 * named title, unit and value. The layout can be inflated and optionally attached to a parent,
 * then handed to bind. bind resolves each view and returns a holder whose fields never change.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemHealthPageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemHealthPageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Adding it to the parent is
    // left to the next step, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_health_page_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are resolved in the order title, unit, value. A layout lacking both tv_unit and
      // tv_value reports tv_unit, because the first failed lookup stops the search.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Runs only after all three lookups succeed. A root of another type than ConstraintLayout
      // throws ClassCastException here.
      return new ItemHealthPageCardBinding((ConstraintLayout) rootView, tvTitle, tvUnit, tvValue);
    }
    // Converts the int id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
