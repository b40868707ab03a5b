/*
 * Holds the views of view_title_edit_layout under a LinearLayoutCompat root: an EditText plus text
 * views for clearing, a count, a tip and a title. Each inflate overload inflates the layout and
 * calls bind, which resolves the five children by id in declaration order. bind returns a fully
 * populated holder or throws a NullPointerException naming the first absent id, so callers never
 * see a partly bound holder.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.module.gpt.R;

public final class ViewTitleEditLayoutBinding implements ViewBinding {
  /**
   * 主布局
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 内容编辑框
   */
  @NonNull
  public final EditText etGptContent;

  /**
   * 清除
   */
  @NonNull
  public final TextView tvClear;

  /**
   * 内容字数
   */
  @NonNull
  public final TextView tvGptContentNum;

  /**
   * 内容提示
   */
  @NonNull
  public final TextView tvTips;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the only caller is bind, after all five lookups returned non-null.
   */
  private ViewTitleEditLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etGptContent, @NonNull TextView tvClear,
      @NonNull TextView tvGptContentNum, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGptContent = etGptContent;
    this.tvClear = tvClear;
    this.tvGptContentNum = tvGptContentNum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the LinearLayoutCompat root rather than the parent. The
    // parent's layout params still apply, and addView does the attaching when asked.
    View root = inflater.inflate(R.layout.view_title_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is et_gpt_content, tv_clear, tv_gpt_content_num, tv_tips, tv_title; e.g. if only
    // tv_tips is missing, the first three lookups succeed and the error names tv_tips.
    missingId: {
      id = R.id.et_gpt_content;
      EditText etGptContent = ViewBindings.findChildViewById(rootView, id);
      if (etGptContent == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_gpt_content_num;
      TextView tvGptContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGptContentNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewTitleEditLayoutBinding((LinearLayoutCompat) rootView, etGptContent, tvClear,
          tvGptContentNum, tvTips, tvTitle);
    }
    // Reached only by a break, with id holding the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
