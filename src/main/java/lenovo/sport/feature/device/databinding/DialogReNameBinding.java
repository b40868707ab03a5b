/*
 * Binds the dialog_re_name layout, whose one required child is an AppCompatEditText for the name.
 * The inflate overloads build the tree and call bind, which finds dialog_et_name below the root
 * and returns a holder. Reading or setting the entered text goes through dialogEtName.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogReNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText dialogEtName;

  private DialogReNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText dialogEtName) {
    this.rootView = rootView;
    this.dialogEtName = dialogEtName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, so bind can cast it.
    View root = inflater.inflate(R.layout.dialog_re_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // If the edit text is absent, the thrown message carries the full resource name, ending in
      // id/dialog_et_name.
      id = R.id.dialog_et_name;
      AppCompatEditText dialogEtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtName == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new DialogReNameBinding((LinearLayoutCompat) rootView, dialogEtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
