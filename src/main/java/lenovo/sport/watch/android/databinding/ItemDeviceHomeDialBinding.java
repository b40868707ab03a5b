/*
 * Binds the item_device_home_dial layout, a ConstraintLayout root, to an image view, two text
 * views and a FrameLayout. inflate loads the layout and calls bind, which finds dial_img,
 * dial_label, dial_label_layout and dial_name in that order. It stops at the first missing one
 * with a NullPointerException naming it.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemDeviceHomeDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialImg;

  @NonNull
  public final AppCompatTextView dialLabel;

  /**
   * A FrameLayout under the root, held apart from the dialLabel text view. bind searches for each
   * from rootView, so neither lookup depends on the other's place in the tree.
   */
  @NonNull
  public final FrameLayout dialLabelLayout;

  @NonNull
  public final AppCompatTextView dialName;

  private ItemDeviceHomeDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialImg, @NonNull AppCompatTextView dialLabel,
      @NonNull FrameLayout dialLabelLayout, @NonNull AppCompatTextView dialName) {
    this.rootView = rootView;
    this.dialImg = dialImg;
    this.dialLabel = dialLabel;
    this.dialLabelLayout = dialLabelLayout;
    this.dialName = dialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceHomeDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceHomeDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment is a later addView call, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_device_home_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceHomeDialBinding bind(@NonNull View rootView) {
    int id;
    // Because id changes before each search, a failure reports the current child. If dial_img and
    // dial_label exist but dial_label_layout does not, dial_label_layout is the id reported.
    missingId: {
      id = R.id.dial_img;
      AppCompatImageView dialImg = ViewBindings.findChildViewById(rootView, id);
      if (dialImg == null) {
        break missingId;
      }

      id = R.id.dial_label;
      AppCompatTextView dialLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialLabel == null) {
        break missingId;
      }

      id = R.id.dial_label_layout;
      FrameLayout dialLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialLabelLayout == null) {
        break missingId;
      }

      id = R.id.dial_name;
      AppCompatTextView dialName = ViewBindings.findChildViewById(rootView, id);
      if (dialName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ItemDeviceHomeDialBinding((ConstraintLayout) rootView, dialImg, dialLabel,
          dialLabelLayout, dialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
