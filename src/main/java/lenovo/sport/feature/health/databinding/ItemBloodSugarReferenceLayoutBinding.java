/*
 * Binds the item_blood_sugar_reference_layout layout: a LinearLayout root holding a hint text view
 * and two blocks built from the same child layout, each wrapped in its own
 * ItemBloodSugarReferenceChildLayoutBinding. bind finds each block by its ID and binds it through
 * that child class. A failure inside a block therefore surfaces as the child class's exception,
 * naming the inner ID. The private constructor is called only when both blocks and tv_hint are
 * found.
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

public final class ItemBloodSugarReferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two block fields are separate binding objects over separate view trees, even though both
   * use the same seven inner IDs; each block's tv1 is searched for only inside that block.
   */
  @NonNull
  public final ItemBloodSugarReferenceChildLayoutBinding llFastingBloodSugar;

  @NonNull
  public final ItemBloodSugarReferenceChildLayoutBinding llOtherBloodSugar;

  @NonNull
  public final TextView tvHint;

  private ItemBloodSugarReferenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBloodSugarReferenceChildLayoutBinding llFastingBloodSugar,
      @NonNull ItemBloodSugarReferenceChildLayoutBinding llOtherBloodSugar,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llFastingBloodSugar = llFastingBloodSugar;
    this.llOtherBloodSugar = llOtherBloodSugar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_sugar_reference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fasting block, then the other block, then tv_hint. If a block ID is missing, this
   * method throws naming that block ID. If a block is present but lacks one of its seven views,
   * the child bind throws naming the inner ID, and tv_hint is never checked.
   */
  @NonNull
  public static ItemBloodSugarReferenceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.ll_fasting_blood_sugar;
      View llFastingBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (llFastingBloodSugar == null) {
        break missingId;
      }
      // The found view becomes the root of the child binding, so it must itself be a LinearLayout.
      ItemBloodSugarReferenceChildLayoutBinding binding_llFastingBloodSugar = ItemBloodSugarReferenceChildLayoutBinding.bind(llFastingBloodSugar);

      id = R.id.ll_other_blood_sugar;
      View llOtherBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBloodSugar == null) {
        break missingId;
      }
      ItemBloodSugarReferenceChildLayoutBinding binding_llOtherBloodSugar = ItemBloodSugarReferenceChildLayoutBinding.bind(llOtherBloodSugar);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ItemBloodSugarReferenceLayoutBinding((LinearLayout) rootView,
          binding_llFastingBloodSugar, binding_llOtherBloodSugar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
