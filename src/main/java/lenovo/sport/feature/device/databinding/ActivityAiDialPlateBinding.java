/*
 * Typed view holder for the activity_ai_dial_plate layout: inflate creates the tree, bind collects
 * eight required child views (among them two RecyclerViews, a title bar and an empty-state image),
 * and the private constructor stores them with the ConstraintLayout root. bind either returns a
 * complete holder or throws a NullPointerException naming the first id it failed to find, so
 * callers never see a null field.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAiDialPlateBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aiHistoryEmptyIv;

  @NonNull
  public final ConstraintLayout aiHistoryNotEmpty;

  @NonNull
  public final LinearLayoutCompat aiHistoryParent;

  @NonNull
  public final RecyclerView aiHistoryRv;

  @NonNull
  public final AppCompatTextView aiRecord;

  @NonNull
  public final AppCompatTextView aiStyle;

  @NonNull
  public final RecyclerView aiStyleRv;

  @NonNull
  public final MyTitleBar aiTitleBar;

  /**
   * Only bind calls this constructor, after each argument has been checked non-null.
   */
  private ActivityAiDialPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aiHistoryEmptyIv,
      @NonNull ConstraintLayout aiHistoryNotEmpty,
      @NonNull LinearLayoutCompat aiHistoryParent, @NonNull RecyclerView aiHistoryRv,
      @NonNull AppCompatTextView aiRecord, @NonNull AppCompatTextView aiStyle,
      @NonNull RecyclerView aiStyleRv, @NonNull MyTitleBar aiTitleBar) {
    this.rootView = rootView;
    this.aiHistoryEmptyIv = aiHistoryEmptyIv;
    this.aiHistoryNotEmpty = aiHistoryNotEmpty;
    this.aiHistoryParent = aiHistoryParent;
    this.aiHistoryRv = aiHistoryRv;
    this.aiRecord = aiRecord;
    this.aiStyle = aiStyle;
    this.aiStyleRv = aiStyleRv;
    this.aiTitleBar = aiTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attaching.
   */
  @NonNull
  public static ActivityAiDialPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDialPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given with attach false so it only shapes the layout params; the view joins the
    // parent only through the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_ai_dial_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDialPlateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break out of this labeled block, it still
    // names the view that was missing; the checks go in field order and stop at the first miss.
    missingId: {
      id = R.id.ai_history_empty_iv;
      AppCompatImageView aiHistoryEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (aiHistoryEmptyIv == null) {
        break missingId;
      }

      id = R.id.ai_history_not_empty;
      ConstraintLayout aiHistoryNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (aiHistoryNotEmpty == null) {
        break missingId;
      }

      id = R.id.ai_history_parent;
      LinearLayoutCompat aiHistoryParent = ViewBindings.findChildViewById(rootView, id);
      if (aiHistoryParent == null) {
        break missingId;
      }

      id = R.id.ai_history_rv;
      RecyclerView aiHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (aiHistoryRv == null) {
        break missingId;
      }

      id = R.id.ai_record;
      AppCompatTextView aiRecord = ViewBindings.findChildViewById(rootView, id);
      if (aiRecord == null) {
        break missingId;
      }

      id = R.id.ai_style;
      AppCompatTextView aiStyle = ViewBindings.findChildViewById(rootView, id);
      if (aiStyle == null) {
        break missingId;
      }

      id = R.id.ai_style_rv;
      RecyclerView aiStyleRv = ViewBindings.findChildViewById(rootView, id);
      if (aiStyleRv == null) {
        break missingId;
      }

      id = R.id.ai_title_bar;
      MyTitleBar aiTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aiTitleBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException instead of
      // the missing-view error.
      return new ActivityAiDialPlateBinding((ConstraintLayout) rootView, aiHistoryEmptyIv,
          aiHistoryNotEmpty, aiHistoryParent, aiHistoryRv, aiRecord, aiStyle, aiStyleRv,
          aiTitleBar);
    }
    // getResourceName gives a readable name of the form package:id/entry for the failing id, which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
