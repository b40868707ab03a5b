/*
 * Binds one row of an equalizer settings list: a check-state icon, a title and a divider view.
 * bind checks the three ids in order and throws a NullPointerException naming the first one
 * absent. Otherwise it returns the binding with its ConstraintLayout root.
 */
package lenovo.sport.feature.device.databinding;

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

import lenovo.sport.feature.device.R;

public final class AdapterEqSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkState;

  /**
   * Stored as a plain View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterEqSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkState, @NonNull View line,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.checkState = checkState;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEqSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEqSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, with parent used only for layout params, and attached
    // afterwards only on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_eq_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEqSettingItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Setting id before each lookup lets a break carry the missing view's id. If check_state and
      // tv_title are both absent, check_state is the one reported.
      id = R.id.check_state;
      AppCompatImageView checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the row's root is not a
      // ConstraintLayout.
      return new AdapterEqSettingItemBinding((ConstraintLayout) rootView, checkState, line,
          tvTitle);
    }
    // getResourceName gives the readable name of the id that failed, and the exception message
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
