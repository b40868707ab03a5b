/*
 * Binds the item_gpt_main layout to a holder with its image and text views. inflate feeds the
 * inflated root into bind, which looks up icon and then text. It fails with a NullPointerException
 * naming whichever one is missing first.
 */
package lenovo.sport.module.gpt.databinding;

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

import lenovo.sport.module.gpt.R;

public final class ItemGptMainBinding implements ViewBinding {
  /**
   * 主布局
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 图片
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * 内容
   */
  @NonNull
  public final AppCompatTextView text;

  /**
   * Private; instances come only from bind, after both lookups succeeded.
   */
  private ItemGptMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGptMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_gpt_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptMainBinding bind(@NonNull View rootView) {
    int id;
    // If icon is missing, text is never looked up and the error names icon.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, so binding a view with another root type fails here.
      return new ItemGptMainBinding((LinearLayoutCompat) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
