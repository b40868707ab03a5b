/*
 * Exposes the six child views of view_gpt_result, including a reminder layout, several text views
 * and a plain View, through final fields. The inflate overloads inflate that layout and pass its
 * root to bind, which looks up the six children by id in a fixed order. A successful pass returns
 * a holder whose fields are all non-null. Any miss throws a NullPointerException naming the first
 * missing resource, and no holder is built.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.module.gpt.R;

public final class ViewGptResultBinding implements ViewBinding {
  /**
   * 主布局
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 添加提醒按钮
   */
  @NonNull
  public final LinearLayoutCompat addRemindLayout;

  /**
   * 添加提醒
   */
  @NonNull
  public final AppCompatTextView tvAddRemind;

  /**
   * 标题
   */
  @NonNull
  public final AppCompatTextView tvCollectTitle;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultCopy;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View view;

  private ViewGptResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat addRemindLayout, @NonNull AppCompatTextView tvAddRemind,
      @NonNull AppCompatTextView tvCollectTitle, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvResultCopy, @NonNull View view) {
    this.rootView = rootView;
    this.addRemindLayout = addRemindLayout;
    this.tvAddRemind = tvAddRemind;
    this.tvCollectTitle = tvCollectTitle;
    this.tvResult = tvResult;
    this.tvResultCopy = tvResultCopy;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the return value is the layout root that bind expects, not the
    // parent; attaching follows by hand.
    View root = inflater.inflate(R.layout.view_gpt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGptResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add_remind_layout, tv_add_remind, tv_collect_title, tv_result,
    // tv_result_copy, view. id is updated before each one, so a break leaves the failing id.
    missingId: {
      id = R.id.add_remind_layout;
      LinearLayoutCompat addRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRemindLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_remind;
      AppCompatTextView tvAddRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemind == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      AppCompatTextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_copy;
      AppCompatTextView tvResultCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCopy == null) {
        break missingId;
      }

      // Found the same way as the typed views; any view type with this id satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewGptResultBinding((LinearLayoutCompat) rootView, addRemindLayout, tvAddRemind,
          tvCollectTitle, tvResult, tvResultCopy, view);
    }
    // For example, if tv_result is absent, the first three lookups pass, the fourth breaks, and
    // the message names tv_result; tv_result_copy and view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
