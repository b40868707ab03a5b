/*
 * Binds layout_blood_glucose_info, whose only named child is the root of a nested blood sugar
 * reference layout. bind finds that root by id and delegates to
 * ItemBloodSugarReferenceLayoutBinding.bind. The outer holder therefore exposes the nested binding
 * rather than a plain view.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/** View binding of R.layout.layout_blood_glucose_info (the generated class the build lacked, written in its form). */
public final class LayoutBloodGlucoseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBloodSugarReferenceLayoutBinding llBsReference;

  private LayoutBloodGlucoseInfoBinding(@NonNull LinearLayout rootView, @NonNull ItemBloodSugarReferenceLayoutBinding llBsReference) {
    this.rootView = rootView;
    this.llBsReference = llBsReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodGlucoseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodGlucoseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_blood_glucose_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodGlucoseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bs_reference;
      // Looked up as a plain View because only its id is checked here; its own children are left
      // to the nested bind call.
      View llBsReference = ViewBindings.findChildViewById(rootView, id);
      if (llBsReference == null) {
        break missingId;
      }
      // The found view is handed over as the nested layout's root, so ll_bs_reference must be the
      // id placed on that nested layout.
      ItemBloodSugarReferenceLayoutBinding binding_llBsReference = ItemBloodSugarReferenceLayoutBinding.bind(llBsReference);

      return new LayoutBloodGlucoseInfoBinding((LinearLayout) rootView, binding_llBsReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
