/*
 * Binds the dialog_broadcast_frequency layout to typed fields: a ConstraintLayout root, two
 * WheelView widgets, two text views and a nested ConstraintLayout. An instance is created through
 * inflate or bind. bind checks all five children before constructing, so every field is non-null
 * in any instance.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import lenovo.sport.feature.sport.R;

public final class DialogBroadcastFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * The binding only holds these WheelView references and configures nothing on them.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * titleLayout is a child ConstraintLayout found by id, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private DialogBroadcastFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull AppCompatTextView sure, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.options1 = options1;
    this.options2 = options2;
    this.sure = sure;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBroadcastFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static DialogBroadcastFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_broadcast_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBroadcastFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, options1, options2, sure, title_layout. For example, if
    // options2 is absent, bind stops after three lookups with id set to R.id.options2.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.sure;
      AppCompatTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DialogBroadcastFrequencyBinding((ConstraintLayout) rootView, cancel, options1,
          options2, sure, titleLayout);
    }
    // The NullPointerException message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
