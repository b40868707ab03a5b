/*
 * Holds typed references to the views of the activity_weight_target layout: two ScaleView
 * controls, four value and unit TextViews, a title bar and a save TextView under a
 * LinearLayoutCompat root. inflate builds the layout and passes its root to bind. bind resolves
 * all eight children by ID and throws if any is absent, so the public fields are never null once
 * an instance exists.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.ScaleView;
import lenovo.sport.feature.health.R;

public final class ActivityWeightTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScaleView scaleViewEnd;

  @NonNull
  public final ScaleView scaleViewFirst;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnitEnd;

  @NonNull
  public final TextView tvUnitFirst;

  @NonNull
  public final TextView tvValueEnd;

  @NonNull
  public final TextView tvValueFirst;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ActivityWeightTargetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScaleView scaleViewEnd, @NonNull ScaleView scaleViewFirst,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvSave, @NonNull TextView tvUnitEnd,
      @NonNull TextView tvUnitFirst, @NonNull TextView tvValueEnd, @NonNull TextView tvValueFirst) {
    this.rootView = rootView;
    this.scaleViewEnd = scaleViewEnd;
    this.scaleViewFirst = scaleViewFirst;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvUnitEnd = tvUnitEnd;
    this.tvUnitFirst = tvUnitFirst;
    this.tvValueEnd = tvValueEnd;
    this.tvValueFirst = tvValueFirst;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this layout's root; the parent, if
    // given, is used only for layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_weight_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightTargetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the view that failed when the block is left
    // early.
    int id;
    missingId: {
      // Lookups run in field declaration order, and the first null stops the remaining lookups
      // from running.
      id = R.id.scale_view_end;
      ScaleView scaleViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewEnd == null) {
        break missingId;
      }

      id = R.id.scale_view_first;
      ScaleView scaleViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewFirst == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unit_end;
      TextView tvUnitEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitEnd == null) {
        break missingId;
      }

      id = R.id.tv_unit_first;
      TextView tvUnitFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFirst == null) {
        break missingId;
      }

      id = R.id.tv_value_end;
      TextView tvValueEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEnd == null) {
        break missingId;
      }

      id = R.id.tv_value_first;
      TextView tvValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFirst == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ActivityWeightTargetBinding((LinearLayoutCompat) rootView, scaleViewEnd,
          scaleViewFirst, titleBar, tvSave, tvUnitEnd, tvUnitFirst, tvValueEnd, tvValueFirst);
    }
    // getResourceName turns the integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
