/*
 * Binds R.layout.item_baidu_navi_footer_view, a layout whose only required child is the clear text
 * view. inflate builds the layout and hands it to bind, which fails with the resource name when
 * that child is absent.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

/** View binding of R.layout.item_baidu_navi_footer_view (the generated class the build lacked, written in its form). */
public final class ItemBaiduNaviFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  private ItemBaiduNaviFooterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView clear) {
    this.rootView = rootView;
    this.clear = clear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduNaviFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaiduNaviFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below only when asked; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_baidu_navi_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduNaviFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // The block falls through to the exception only when the clear lookup returns null.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemBaiduNaviFooterViewBinding((LinearLayout) rootView, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
