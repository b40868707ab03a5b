/*
 * Binds the layout with a LinearLayout root, a heading text view, a RecyclerView and two text
 * views. inflate creates the tree and passes it to bind, which checks every child by id before
 * building the binding. The fields are final, so the views a binding returns do not change after
 * creation.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

/** View binding of R.layout.dialog_heart_remind_set (the generated class the build lacked, written in its form). */
public final class DialogHeartRemindSetBinding implements ViewBinding {
  /**
   * The layout's root, cast by bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHrWarRemind;

  /**
   * Only the view is bound here; any adapter or layout manager has to be set by the code that uses
   * the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  private DialogHeartRemindSetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHrWarRemind, @NonNull RecyclerView recyclerView, @NonNull TextView btnCancel, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.tvHrWarRemind = tvHrWarRemind;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartRemindSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartRemindSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when attachToParent is set, which
    // makes a null parent a precondition failure in that case.
    View root = inflater.inflate(R.layout.dialog_heart_remind_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartRemindSetBinding bind(@NonNull View rootView) {
    int id;
    // The first id whose view is not found breaks out with id left set, so the code after the
    // block can report it.
    missingId: {
      id = R.id.tv_hr_war_remind;
      TextView tvHrWarRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvHrWarRemind == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The ids mix styles such as btn_cancel and btnOk, and each must match the layout file as
      // written.
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a LinearLayout, or the cast
      // throws.
      return new DialogHeartRemindSetBinding((LinearLayout) rootView, tvHrWarRemind, recyclerView, btnCancel, btnOk);
    }
    // The resource name of the missing id goes into the exception, which makes the failure
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
