/*
 * Wraps the layout_head_lines_notify layout, giving direct fields for its cover image, its notify
 * button image and its title text under a LinearLayout root. inflate creates the views and defers
 * to bind, which resolves the three children by id one after another. A binding is returned only
 * when every lookup succeeds; the first missing child stops the search and is reported in a
 * NullPointerException.
 */
package lenovo.sport.module.play.databinding;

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

import lenovo.sport.module.play.R;

public final class LayoutHeadLinesNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadLinesCover;

  @NonNull
  public final ImageView ivHeadLinesNotifyBtn;

  @NonNull
  public final TextView tvHeadLinesNotifyTitle;

  private LayoutHeadLinesNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadLinesCover, @NonNull ImageView ivHeadLinesNotifyBtn,
      @NonNull TextView tvHeadLinesNotifyTitle) {
    this.rootView = rootView;
    this.ivHeadLinesCover = ivHeadLinesCover;
    this.ivHeadLinesNotifyBtn = ivHeadLinesNotifyBtn;
    this.tvHeadLinesNotifyTitle = tvHeadLinesNotifyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadLinesNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadLinesNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so bind sees the layout's own root, then attaches it manually.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_head_lines_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadLinesNotifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed lookup breaks here and goes straight to the exception, skipping the constructor.
    missingId: {
      id = R.id.iv_head_lines_cover;
      ImageView ivHeadLinesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLinesCover == null) {
        break missingId;
      }

      id = R.id.iv_head_lines_notify_btn;
      ImageView ivHeadLinesNotifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLinesNotifyBtn == null) {
        break missingId;
      }

      id = R.id.tv_head_lines_notify_title;
      TextView tvHeadLinesNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLinesNotifyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutHeadLinesNotifyBinding((LinearLayout) rootView, ivHeadLinesCover,
          ivHeadLinesNotifyBtn, tvHeadLinesNotifyTitle);
    }
    // Reports the id of the lookup that failed. If, say, the cover and button exist but the title
    // does not, the name is tv_head_lines_notify_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
