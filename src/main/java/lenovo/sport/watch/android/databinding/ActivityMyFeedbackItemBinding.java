/*
 * Holds typed references for R.layout.activity_my_feedback_item: a ConstraintLayout root with one
 * plain View and six TextViews. inflate builds the tree and optionally attaches it. bind then
 * resolves the children by id before constructing the holder. Each inflate call yields a new tree
 * and a new holder, so separate holders can have their text views filled independently.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ActivityMyFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvFbNum;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvFeedbackTypeVal;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvQsVal;

  @NonNull
  public final TextView tvQuestionSuggestion;

  private ActivityMyFeedbackItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvFbNum, @NonNull TextView tvFeedbackType,
      @NonNull TextView tvFeedbackTypeVal, @NonNull TextView tvLog, @NonNull TextView tvQsVal,
      @NonNull TextView tvQuestionSuggestion) {
    this.rootView = rootView;
    this.line = line;
    this.tvFbNum = tvFbNum;
    this.tvFeedbackType = tvFeedbackType;
    this.tvFeedbackTypeVal = tvFeedbackTypeVal;
    this.tvLog = tvLog;
    this.tvQsVal = tvQsVal;
    this.tvQuestionSuggestion = tvQuestionSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent shapes the root's layout params without the root being added to
    // it.
    View root = inflater.inflate(R.layout.activity_my_feedback_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Seven lookups run in the order line, tv_fb_num, tv_feedback_type, tv_feedback_type_val,
    // tvLog, tv_qs_val, tv_question_suggestion. The ids mix snake_case and camelCase names, while
    // the fields are all camelCase.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_fb_num;
      TextView tvFbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFbNum == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_val;
      TextView tvFeedbackTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTypeVal == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_qs_val;
      TextView tvQsVal = ViewBindings.findChildViewById(rootView, id);
      if (tvQsVal == null) {
        break missingId;
      }

      id = R.id.tv_question_suggestion;
      TextView tvQuestionSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSuggestion == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new ActivityMyFeedbackItemBinding((ConstraintLayout) rootView, line, tvFbNum,
          tvFeedbackType, tvFeedbackTypeVal, tvLog, tvQsVal, tvQuestionSuggestion);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
