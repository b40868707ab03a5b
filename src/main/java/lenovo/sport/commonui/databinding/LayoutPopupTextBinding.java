/*
 * Gives typed access to the popup list layout: its LinearLayoutCompat root and the RecyclerView
 * inside it. inflate builds the tree and bind checks for the list, failing with a
 * NullPointerException naming the id if it is absent.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class LayoutPopupTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RecyclerView rvPop;

  private LayoutPopupTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMain, @NonNull RecyclerView rvPop) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvPop = rvPop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. With attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutPopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // No lookup and no id change happen here, so the only id that can reach the error path is
      // R.id.rv_pop. A root that is not a LinearLayoutCompat throws ClassCastException at this
      // cast.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      return new LayoutPopupTextBinding((LinearLayoutCompat) rootView, llMain, rvPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
