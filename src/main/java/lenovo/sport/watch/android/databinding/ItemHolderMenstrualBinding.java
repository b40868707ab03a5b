/*
 * Binds the item_holder_menstrual layout: a bottom row, a MenstrualView and four text views under
 * a LinearLayout root. Inflation through either overload ends in bind, which is also the entry
 * point for views inflated elsewhere. bind finds all six children by ID before building the
 * holder, so a half-filled holder cannot be returned. The references are final for the holder's
 * lifetime.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.menstrual.view.MenstrualView;
import lenovo.sport.watch.android.R;

public final class ItemHolderMenstrualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A project custom view rather than a chart; the layout must declare this exact class for the
   * lookup's typed result to hold.
   */
  @NonNull
  public final MenstrualView menstrualView;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemHolderMenstrualBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull MenstrualView menstrualView,
      @NonNull TextView tvPre, @NonNull TextView tvTip, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.menstrualView = menstrualView;
    this.tvPre = tvPre;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into params until a container
   * adds the view.
   */
  @NonNull
  public static ItemHolderMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is never told to attach, so that the parent only provides layout params; the
   * optional addView afterwards needs a non-null parent.
   */
  @NonNull
  public static ItemHolderMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_menstrual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ll_bottom, menstrual_view, tv_pre, tv_tip, tv_title and tv_value in that order, and
   * the first missing one ends the search. id retains the failed child's ID for the exception. For
   * example, if tv_pre is absent, the error names tv_pre even though tv_tip and the later views
   * are never looked up.
   */
  @NonNull
  public static ItemHolderMenstrualBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menstrual_view;
      MenstrualView menstrualView = ViewBindings.findChildViewById(rootView, id);
      if (menstrualView == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHolderMenstrualBinding((LinearLayout) rootView, llBottom, menstrualView,
          tvPre, tvTip, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
