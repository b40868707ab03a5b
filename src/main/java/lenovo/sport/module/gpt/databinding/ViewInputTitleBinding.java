/*
 * Binds the view_input_title layout, a ConstraintLayout root with an EditText and two TextViews.
 * inflate produces the root, and bind looks up et_content, tv_clear and tv_pre in that order. bind
 * returns a holder only when all three exist, and otherwise throws with the first missing id.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.module.gpt.R;

public final class ViewInputTitleBinding implements ViewBinding {
  /**
   * 主布局
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 编辑框
   */
  @NonNull
  public final EditText etContent;

  /**
   * 清除按钮
   */
  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvPre;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private ViewInputTitleBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvClear, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvClear = tvClear;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ViewInputTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the ConstraintLayout root; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.view_input_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the error path can name the view that came back null.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      // The cast means a root of any type other than ConstraintLayout fails here with a
      // ClassCastException.
      return new ViewInputTitleBinding((ConstraintLayout) rootView, etContent, tvClear, tvPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
