/*
 * Finds the views of R.layout.item_applicationmarket once and keeps them in final fields. inflate
 * builds the layout, adds it to the parent by hand when asked, then calls bind. bind checks the
 * six required ids in order below the root and throws, naming the first one it cannot find.
 */
package lenovo.sport.feature.device.databinding;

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

import lenovo.sport.feature.device.R;

/** View binding of R.layout.item_applicationmarket (the generated class the build lacked, written in its form). */
public final class ItemApplicationmarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ImageView ivApplicationImage;

  @NonNull
  public final TextView tvApplicationName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvInstall;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  private ItemApplicationmarketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain, @NonNull ImageView ivApplicationImage, @NonNull TextView tvApplicationName, @NonNull TextView tvTip, @NonNull TextView tvInstall, @NonNull View line) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.ivApplicationImage = ivApplicationImage;
    this.tvApplicationName = tvApplicationName;
    this.tvTip = tvTip;
    this.tvInstall = tvInstall;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationmarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationmarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_applicationmarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationmarketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id at the first missing
    // view, and reaching the end of the block means all six were found.
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // These two ids are camel-case, unlike the snake-case ids around them, and must match the
      // layout exactly.
      id = R.id.ivApplicationImage;
      ImageView ivApplicationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationImage == null) {
        break missingId;
      }

      id = R.id.tvApplicationName;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new ItemApplicationmarketBinding((LinearLayout) rootView, llMain, ivApplicationImage, tvApplicationName, tvTip, tvInstall, line);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
