/*
 * Binds the adapter_horizontal_normal_ad_item layout to a typed object: inflate builds the view
 * tree and hands it to bind, which finds the one required image view bg_iv and stores it with the
 * ConstraintLayout root, failing if it is absent.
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

public final class AdapterHorizontalNormalAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgIv;

  private AdapterHorizontalNormalAdItemBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterHorizontalNormalAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHorizontalNormalAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the return value is the root itself; it is added to
    // parent only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_horizontal_normal_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHorizontalNormalAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the ID that was
    // not found.
    missingId: {
      id = R.id.bg_iv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      return new AdapterHorizontalNormalAdItemBinding((ConstraintLayout) rootView, bgIv);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
