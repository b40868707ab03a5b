/*
 * Binds the include_select_date layout, whose root is a LinearLayout, to three required children:
 * two image views and a text view. inflate loads the layout and passes it to bind, which looks the
 * children up in order and throws if any is absent, so a returned binding never holds a null view.
 */
package lenovo.sport.watch.android.databinding;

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

import lenovo.sport.watch.android.R;

public final class IncludeSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLastDate;

  @NonNull
  public final ImageView ivNextDate;

  @NonNull
  public final TextView tvDate;

  private IncludeSelectDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLastDate,
      @NonNull ImageView ivNextDate, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivLastDate = ivLastDate;
    this.ivNextDate = ivNextDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSelectDateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on failure it still names the missing child. For
    // example, if only the first image is found, the message names iv_nextDate.
    missingId: {
      id = R.id.iv_lastDate;
      ImageView ivLastDate = ViewBindings.findChildViewById(rootView, id);
      if (ivLastDate == null) {
        break missingId;
      }

      id = R.id.iv_nextDate;
      ImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new IncludeSelectDateBinding((LinearLayout) rootView, ivLastDate, ivNextDate, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
