/*
 * Wraps layout item_ai_dial_plate, keeping four child views and the ConstraintLayout root in final
 * fields. Callers either inflate, which creates the layout and hands its root to bind, or call
 * bind on a tree they already hold. Both routes reach the private constructor only after every
 * child has been found, so the fields are never null.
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

import lenovo.sport.feature.device.R;

public final class ItemAiDialPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemAiAidlIv;

  @NonNull
  public final FrameLayout itemAiAidlSelect;

  @NonNull
  public final AppCompatTextView itemAiAidlTv;

  @NonNull
  public final CardView itemAiCv;

  /**
   * Only stores references. bind has already rejected any missing view before this runs.
   */
  private ItemAiDialPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemAiAidlIv, @NonNull FrameLayout itemAiAidlSelect,
      @NonNull AppCompatTextView itemAiAidlTv, @NonNull CardView itemAiCv) {
    this.rootView = rootView;
    this.itemAiAidlIv = itemAiAidlIv;
    this.itemAiAidlSelect = itemAiAidlSelect;
    this.itemAiAidlTv = itemAiAidlTv;
    this.itemAiCv = itemAiCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays unattached and the inflater has no container to build
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDialPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root view itself, which bind needs. The manual
    // addView then applies attachToParent, and it needs a non-null parent when that flag is true.
    View root = inflater.inflate(R.layout.item_ai_dial_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDialPlateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null. So if item_ai_aidl_select and
    // item_ai_cv are both missing, the exception names only item_ai_aidl_select.
    missingId: {
      id = R.id.item_ai_aidl_iv;
      AppCompatImageView itemAiAidlIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlIv == null) {
        break missingId;
      }

      id = R.id.item_ai_aidl_select;
      FrameLayout itemAiAidlSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlSelect == null) {
        break missingId;
      }

      id = R.id.item_ai_aidl_tv;
      AppCompatTextView itemAiAidlTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlTv == null) {
        break missingId;
      }

      id = R.id.item_ai_cv;
      CardView itemAiCv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiCv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed. If the root is another
      // type, it throws ClassCastException.
      return new ItemAiDialPlateBinding((ConstraintLayout) rootView, itemAiAidlIv,
          itemAiAidlSelect, itemAiAidlTv, itemAiCv);
    }
    // Here id still holds the identifier whose lookup failed, so the message names that view and
    // not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
