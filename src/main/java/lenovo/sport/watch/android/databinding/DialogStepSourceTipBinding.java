/*
 * Binds the dialog_step_source_tip layout's confirm button, description text and RecyclerView,
 * along with its LinearLayoutCompat root, into final fields. Both inflate overloads inflate the
 * layout and then hand the root to bind. bind looks up the three ids in order and throws, naming
 * the resource, at the first one that is missing.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogStepSourceTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * Bound only as a view; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogStepSourceTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView desc,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.desc = desc;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepSourceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepSourceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached so it can be returned and bound directly. Only a true
    // attachToParent adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_step_source_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_confirm, desc, then recyclerView; the first one whose lookup returns null decides
   * the exception message.
   */
  @NonNull
  public static DialogStepSourceTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached with all three children present. The cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new DialogStepSourceTipBinding((LinearLayoutCompat) rootView, btnConfirm, desc,
          recyclerView);
    }
    // Resolves the id left by the failed lookup to its full resource name, for example one ending
    // in id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
