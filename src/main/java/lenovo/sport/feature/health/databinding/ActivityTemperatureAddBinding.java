/*
 * Binds the activity_temperature_add layout to typed references for its root LinearLayoutCompat
 * and nine required children. These include a ScaleView, a MyTitleBar found by the id title_bar,
 * two LinearLayout rows and five TextViews. inflate() produces the tree, and bind() turns it into
 * an instance only when every child is present. Otherwise bind() throws a NullPointerException
 * that names the first child missing.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.ScaleView;
import lenovo.sport.feature.health.R;

public final class ActivityTemperatureAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ScaleView scaleView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, and only bind() calls it, after every argument has passed its null check.
   */
  private ActivityTemperatureAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTime, @NonNull ScaleView scaleView,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llTime = llTime;
    this.scaleView = scaleView;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null and attachToParent false, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is this layout's root even when a
    // parent is supplied for layout params.
    View root = inflater.inflate(R.layout.activity_temperature_add, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ll_date, ll_time, scale_view, title_bar, tv_add, tv_date, tv_time, tv_unit,
    // tv_value, each setting id first. The search is limited to views under rootView, so an id
    // used in other layouts does not interfere.
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.scale_view;
      ScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the inflated root is a LinearLayoutCompat.
      return new ActivityTemperatureAddBinding((LinearLayoutCompat) rootView, llDate, llTime,
          scaleView, titleBar, tvAdd, tvDate, tvTime, tvUnit, tvValue);
    }
    // Example: if only tv_value is absent, the first eight lookups succeed, id is R.id.tv_value,
    // and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
