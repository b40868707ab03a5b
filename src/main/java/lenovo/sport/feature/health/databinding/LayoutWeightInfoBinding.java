/*
 * Ties the views of layout_weight_info to typed fields: the hint and illustrate-title text views,
 * and an ItemWeightReferenceLayoutBinding wrapping the nested reference block. Both inflate
 * overloads funnel into bind, which checks the children in order. It returns a binding only when
 * every one is found, otherwise throwing with the resource name of the first gap.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class LayoutWeightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeightHint;

  @NonNull
  public final TextView tvWeightIllustrateTitle;

  @NonNull
  public final ItemWeightReferenceLayoutBinding weightReferenceLayout;

  private LayoutWeightInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeightHint,
      @NonNull TextView tvWeightIllustrateTitle,
      @NonNull ItemWeightReferenceLayoutBinding weightReferenceLayout) {
    this.rootView = rootView;
    this.tvWeightHint = tvWeightHint;
    this.tvWeightIllustrateTitle = tvWeightIllustrateTitle;
    this.weightReferenceLayout = weightReferenceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The view is attached only after
    // inflation, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_weight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_weight_hint;
      TextView tvWeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightHint == null) {
        break missingId;
      }

      id = R.id.tv_weight_illustrate_title;
      TextView tvWeightIllustrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightIllustrateTitle == null) {
        break missingId;
      }

      id = R.id.weight_reference_layout;
      // Looked up as a plain View because it is wrapped by the nested binding, whose bind runs its
      // own lookups and may throw for views inside it.
      View weightReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightReferenceLayout == null) {
        break missingId;
      }
      ItemWeightReferenceLayoutBinding binding_weightReferenceLayout = ItemWeightReferenceLayoutBinding.bind(weightReferenceLayout);

      return new LayoutWeightInfoBinding((LinearLayout) rootView, tvWeightHint,
          tvWeightIllustrateTitle, binding_weightReferenceLayout);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
