/*
 * Gives typed access to the adapter_vertical_normal_ad_item layout: the inflate overloads create
 * the views, bind locates the single required child bg_iv under the ConstraintLayout root, and the
 * private constructor stores both so getRoot and bgIv can be read later.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class AdapterVerticalNormalAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgIv;

  private AdapterVerticalNormalAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerticalNormalAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVerticalNormalAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root; with attachToParent true the
    // code adds it to parent itself, so parent must not be null then.
    View root = inflater.inflate(R.layout.adapter_vertical_normal_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerticalNormalAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      // The search covers views below rootView; a null result exits the block early.
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      return new AdapterVerticalNormalAdItemBinding((ConstraintLayout) rootView, bgIv);
    }
    // Only reached when bg_iv is missing; the ID's resource name is put in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
