/*
 * Wraps the inflated dialog_heart_measure layout and exposes its image view and text view as typed
 * fields. The inflate overloads build the tree and hand it to bind, which resolves both children
 * by ID or throws, naming the first one it cannot find.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class DialogHeartMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dialogHeartIv;

  @NonNull
  public final AppCompatTextView dialogHeartTitle;

  private DialogHeartMeasureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dialogHeartIv, @NonNull AppCompatTextView dialogHeartTitle) {
    this.rootView = rootView;
    this.dialogHeartIv = dialogHeartIv;
    this.dialogHeartTitle = dialogHeartTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the result is the new view rather than parent, then attaches it by
    // hand. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_heart_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartMeasureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up before the title, so when both are absent the message names
    // dialog_heart_iv.
    missingId: {
      id = R.id.dialog_heart_iv;
      AppCompatImageView dialogHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeartIv == null) {
        break missingId;
      }

      id = R.id.dialog_heart_title;
      AppCompatTextView dialogHeartTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeartTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new DialogHeartMeasureBinding((LinearLayoutCompat) rootView, dialogHeartIv,
          dialogHeartTitle);
    }
    // The message carries the resource name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
