/*
 * Binds a menu section layout: a LinearLayout root with the section's type name, a
 * ConstraintLayout used as the more entry, and a RecyclerView for the section's menus. bind
 * requires all three and only stores references; configuring the RecyclerView and the click on the
 * more area is left to whoever holds the binding.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

/** View binding of R.layout.item_menu_list_layout (the generated class the build lacked, written in its form). */
public final class ItemMenuListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenuTypeName;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final RecyclerView rvMenu;

  private ItemMenuListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenuTypeName, @NonNull ConstraintLayout clMore, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.tvMenuTypeName = tvMenuTypeName;
    this.clMore = clMore;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params even when attachToParent is false;
    // true adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go type name, more area, list; the declared type of each local forces a cast of the
    // found view, so a cl_more that is not a ConstraintLayout fails with ClassCastException rather
    // than reaching the null check.
    missingId: {
      id = R.id.tv_menu_type_name;
      TextView tvMenuTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTypeName == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ItemMenuListLayoutBinding((LinearLayout) rootView, tvMenuTypeName, clMore, rvMenu);
    }
    // Reached only through a break: id holds the first missing ID, e.g. rv_menu when the other two
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
