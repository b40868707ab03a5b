/*
 * Binds the dialog_dial_select_model layout, whose one required child is a RecyclerView. The
 * inflate overloads create the tree and delegate to bind, which fails fast when the list is absent
 * and otherwise returns a holder of the root and rvModel. Nothing here sets an adapter or layout
 * manager on rvModel.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogDialSelectModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvModel;

  private DialogDialSelectModelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvModel) {
    this.rootView = rootView;
    this.rvModel = rvModel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // and that root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_dial_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialSelectModelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; any other root type ends in ClassCastException
      // instead of the missing-view error.
      return new DialogDialSelectModelBinding((LinearLayoutCompat) rootView, rvModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
