/*
 * Binds the dialog_setrepeat layout, giving typed access to eight check boxes and one text view
 * under a LinearLayout root. Callers either inflate the layout or pass an existing view to bind,
 * and bind looks up all nine children in a fixed order. An instance exists only when every lookup
 * succeeds, so none of the public fields is ever null. The binding holds references only and sets
 * no checked state.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogSetrepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.mCheckBox1; mCheckBox2 to mCheckBox7 below follow the same numbering of ids.
   */
  @NonNull
  public final CheckBox mCheckBox1;

  @NonNull
  public final CheckBox mCheckBox2;

  @NonNull
  public final CheckBox mCheckBox3;

  @NonNull
  public final CheckBox mCheckBox4;

  @NonNull
  public final CheckBox mCheckBox5;

  @NonNull
  public final CheckBox mCheckBox6;

  @NonNull
  public final CheckBox mCheckBox7;

  /**
   * Found by R.id.mCheckBoxNone, the eighth check box looked up in bind.
   */
  @NonNull
  public final CheckBox mCheckBoxNone;

  @NonNull
  public final TextView tvOk;

  private DialogSetrepeatBinding(@NonNull LinearLayout rootView, @NonNull CheckBox mCheckBox1,
      @NonNull CheckBox mCheckBox2, @NonNull CheckBox mCheckBox3, @NonNull CheckBox mCheckBox4,
      @NonNull CheckBox mCheckBox5, @NonNull CheckBox mCheckBox6, @NonNull CheckBox mCheckBox7,
      @NonNull CheckBox mCheckBoxNone, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.mCheckBox1 = mCheckBox1;
    this.mCheckBox2 = mCheckBox2;
    this.mCheckBox3 = mCheckBox3;
    this.mCheckBox4 = mCheckBox4;
    this.mCheckBox5 = mCheckBox5;
    this.mCheckBox6 = mCheckBox6;
    this.mCheckBox7 = mCheckBox7;
    this.mCheckBoxNone = mCheckBoxNone;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and its layout_ attributes produce no layout
   * params.
   */
  @NonNull
  public static DialogSetrepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root; when attachToParent is true it is added with addView
   * afterwards, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static DialogSetrepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setrepeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up mCheckBox1 to mCheckBox7, then mCheckBoxNone, then tv_ok. For example, with the first
   * four boxes present and mCheckBox5 absent, id holds R.id.mCheckBox5 when the block is left, the
   * message names it, and the remaining four ids are never searched. A root that is not a
   * LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogSetrepeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.mCheckBox1;
      CheckBox mCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox1 == null) {
        break missingId;
      }

      id = R.id.mCheckBox2;
      CheckBox mCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox2 == null) {
        break missingId;
      }

      id = R.id.mCheckBox3;
      CheckBox mCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox3 == null) {
        break missingId;
      }

      id = R.id.mCheckBox4;
      CheckBox mCheckBox4 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox4 == null) {
        break missingId;
      }

      id = R.id.mCheckBox5;
      CheckBox mCheckBox5 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox5 == null) {
        break missingId;
      }

      id = R.id.mCheckBox6;
      CheckBox mCheckBox6 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox6 == null) {
        break missingId;
      }

      id = R.id.mCheckBox7;
      CheckBox mCheckBox7 = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox7 == null) {
        break missingId;
      }

      id = R.id.mCheckBoxNone;
      CheckBox mCheckBoxNone = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBoxNone == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogSetrepeatBinding((LinearLayout) rootView, mCheckBox1, mCheckBox2, mCheckBox3,
          mCheckBox4, mCheckBox5, mCheckBox6, mCheckBox7, mCheckBoxNone, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
