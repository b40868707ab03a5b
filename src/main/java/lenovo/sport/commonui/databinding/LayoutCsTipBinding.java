/*
 * Binds a small tip layout: a LinearLayout root holding one TextView. inflate builds it and calls
 * bind, which requires cs_tip under the root and throws otherwise.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

/** View binding of R.layout.layout_cs_tip (the generated class the build lacked, written in its form). */
public final class LayoutCsTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView csTip;

  private LayoutCsTipBinding(@NonNull LinearLayout rootView, @NonNull TextView csTip) {
    this.rootView = rootView;
    this.csTip = csTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root; a non-null parent still
    // supplies its layout params, and attachToParent true adds the root by addView.
    View root = inflater.inflate(R.layout.layout_cs_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCsTipBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path always reports cs_tip, since id is set just before it.
    missingId: {
      id = R.id.cs_tip;
      TextView csTip = ViewBindings.findChildViewById(rootView, id);
      if (csTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails the cast.
      return new LayoutCsTipBinding((LinearLayout) rootView, csTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
