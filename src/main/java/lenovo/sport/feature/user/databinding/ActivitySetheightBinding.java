/*
 * Turns the height screen's layout into a binding that holds typed references to its nine required
 * child views, including two RulerView fields and their matching text views. Either inflate
 * overload inflates the layout resource and hands the root to bind. bind resolves every id in a
 * fixed sequence and constructs the binding only when all of them are present; otherwise it throws
 * a NullPointerException naming the missing id. Callers then read the views from the public final
 * fields.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.RulerView;
import lenovo.sport.feature.user.R;

/**
 * 身高
 */
public final class ActivitySetheightBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnNext;

  @NonNull
  public final RulerView rulerHeight;

  @NonNull
  public final RulerView rulerWeight;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final TextView typeText;

  /**
   * Only bind calls this constructor, and it does so after all nine lookups succeed, so no field
   * is ever null once a binding exists.
   */
  private ActivitySetheightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnNext, @NonNull RulerView rulerHeight,
      @NonNull RulerView rulerWeight, @NonNull MyTitleBar titleBar,
      @NonNull AppCompatTextView tvHeight, @NonNull AppCompatTextView tvWeight,
      @NonNull TextView tvWeightTitle, @NonNull TextView typeDesc, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rulerHeight = rulerHeight;
    this.rulerWeight = rulerWeight;
    this.titleBar = titleBar;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
    this.typeDesc = typeDesc;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetheightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value as
    // the layout root rather than the parent. A true attachToParent with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.activity_setheight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetheightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order decides the error message: ruler_height is checked before ruler_weight, so if both
    // rulers are missing the exception names ruler_height.
    missingId: {
      id = R.id.btnNext;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ruler_height;
      RulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.ruler_weight;
      RulerView rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_height;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Casting to LinearLayout means the layout's top element must be that class or a subclass,
      // or this line throws ClassCastException.
      return new ActivitySetheightBinding((LinearLayout) rootView, btnNext, rulerHeight, rulerWeight,
          titleBar, tvHeight, tvWeight, tvWeightTitle, typeDesc, typeText);
    }
    // The reported name is the full resource name, for example a missing tv_weight_title yields a
    // message ending in ":id/tv_weight_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
