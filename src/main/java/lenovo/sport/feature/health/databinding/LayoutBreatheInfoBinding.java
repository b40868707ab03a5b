/*
 * Wraps the layout_breathe_info layout in a typed holder. inflate builds the view tree without
 * attaching it, adds it to a parent if asked, and then calls bind. bind checks that the
 * breathe_reference_layout child exists and wraps that child in its own
 * ItemBreatheReferenceLayoutBinding. Callers reach the nested views through breatheReferenceLayout
 * and the root through getRoot.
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

/**
 * 呼吸详情布局
 */
public final class LayoutBreatheInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBreatheReferenceLayoutBinding breatheReferenceLayout;

  private LayoutBreatheInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBreatheReferenceLayoutBinding breatheReferenceLayout) {
    this.rootView = rootView;
    this.breatheReferenceLayout = breatheReferenceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreatheInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreatheInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so it uses parent only for layout parameters
    // and returns the layout's own root. Attaching is done by addView, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_breathe_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreatheInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.breathe_reference_layout;
      View breatheReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (breatheReferenceLayout == null) {
        break missingId;
      }
      ItemBreatheReferenceLayoutBinding binding_breatheReferenceLayout = ItemBreatheReferenceLayoutBinding.bind(breatheReferenceLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutBreatheInfoBinding((LinearLayout) rootView, binding_breatheReferenceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
