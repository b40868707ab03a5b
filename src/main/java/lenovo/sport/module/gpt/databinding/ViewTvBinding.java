/*
 * Binds view_tv, a layout whose root is itself a TextView, so no child lookups are needed. inflate
 * creates the view, and bind wraps it after a null check.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.module.gpt.R;

public final class ViewTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTagText;

  private ViewTvBinding(@NonNull TextView rootView, @NonNull TextView itemTagText) {
    this.rootView = rootView;
    this.itemTagText = itemTagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTvBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException with the message rootView before the
    // cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tag text view is the root itself, so itemTagText and getRoot refer to the same TextView;
    // a root of any other type fails this cast.
    TextView itemTagText = (TextView) rootView;

    return new ViewTvBinding((TextView) rootView, itemTagText);
  }
}
