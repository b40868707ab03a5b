/*
 * Binds the step-notification layout: a LinearLayout root that is also exposed as
 * rlStepNotifyRoot, plus a logo image and title and content text views. inflate creates the tree
 * and calls bind, which finds iv_logo, tv_content and tv_title in that order. Any missing one
 * aborts with a NullPointerException naming it, so a returned binding has every field non-null.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class StepNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout rlStepNotifyRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private StepNotifyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout rlStepNotifyRoot, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlStepNotifyRoot = rlStepNotifyRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. With attachToParent true it must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static StepNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.step_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepNotifyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This step sets no id, so a later error still names a looked-up view. A root that is not a
      // LinearLayout throws ClassCastException here, after iv_logo has already been found.
      LinearLayout rlStepNotifyRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StepNotifyLayoutBinding((LinearLayout) rootView, ivLogo, rlStepNotifyRoot,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
