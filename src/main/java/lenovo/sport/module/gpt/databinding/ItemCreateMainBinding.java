/*
 * Gives typed access to the icon, description and title views of the item_create_main layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds the three children by
 * id in order and either returns a holder or throws for the first one absent. The root must be a
 * LinearLayoutCompat because bind casts it.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.module.gpt.R;

public final class ItemCreateMainBinding implements ViewBinding {
  /**
   * 主布局
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Item图片
   */
  @NonNull
  public final AppCompatImageView ivCreateIcon;

  /**
   * Item次级标题
   */
  @NonNull
  public final TextView tvCreateDesc;

  /**
   * Item主标题
   */
  @NonNull
  public final TextView tvCreateTitle;

  private ItemCreateMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCreateIcon, @NonNull TextView tvCreateDesc,
      @NonNull TextView tvCreateTitle) {
    this.rootView = rootView;
    this.ivCreateIcon = ivCreateIcon;
    this.tvCreateDesc = tvCreateDesc;
    this.tvCreateTitle = tvCreateTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's root instead of the parent;
    // attachToParent is honored afterwards by adding the root manually.
    View root = inflater.inflate(R.layout.item_create_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the missing view; with all
    // three found, the block returns and the throw below is skipped.
    missingId: {
      id = R.id.iv_create_icon;
      AppCompatImageView ivCreateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateIcon == null) {
        break missingId;
      }

      id = R.id.tv_create_desc;
      TextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      return new ItemCreateMainBinding((LinearLayoutCompat) rootView, ivCreateIcon, tvCreateDesc,
          tvCreateTitle);
    }
    // Only reached after a break; the exception message carries the resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
