/*
 * Binds the dialog_measure_loading layout to typed fields for a cancel text, a Lottie animation
 * view and a title, all found under a LinearLayoutCompat root. Inflating always ends in bind,
 * which checks the three children in field order and fails on the first missing one. A binding
 * that is returned therefore never holds a null view.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.feature.health.R;

public final class DialogMeasureLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialogMeasureCancel;

  /**
   * A LottieAnimationView from the Lottie library; the binding only holds the reference and does
   * nothing with it.
   */
  @NonNull
  public final LottieAnimationView dialogMeasureLoading;

  @NonNull
  public final AppCompatTextView dialogMeasureTitle;

  private DialogMeasureLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dialogMeasureCancel,
      @NonNull LottieAnimationView dialogMeasureLoading,
      @NonNull AppCompatTextView dialogMeasureTitle) {
    this.rootView = rootView;
    this.dialogMeasureCancel = dialogMeasureCancel;
    this.dialogMeasureLoading = dialogMeasureLoading;
    this.dialogMeasureTitle = dialogMeasureTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root sits in no view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new view. Attaching separately keeps
    // bind working on the layout's own root.
    View root = inflater.inflate(R.layout.dialog_measure_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is cancel, loading, title, so a layout lacking both loading and title
    // reports dialog_measure_loading.
    missingId: {
      id = R.id.dialog_measure_cancel;
      AppCompatTextView dialogMeasureCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeasureCancel == null) {
        break missingId;
      }

      id = R.id.dialog_measure_loading;
      LottieAnimationView dialogMeasureLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeasureLoading == null) {
        break missingId;
      }

      id = R.id.dialog_measure_title;
      AppCompatTextView dialogMeasureTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeasureTitle == null) {
        break missingId;
      }

      return new DialogMeasureLoadingBinding((LinearLayoutCompat) rootView, dialogMeasureCancel,
          dialogMeasureLoading, dialogMeasureTitle);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
