/*
 * Binds the activity_help_log_collect layout, exposing an image view, a MyTitleBar and four text
 * views held under a ConstraintLayout root. Callers either inflate a fresh tree or pass an
 * existing root to bind. Both paths go through the same ordered lookups, so a binding exists only
 * once ic_help_log, mTopBar, tv_agree, tv_feedback_questions, tv_hint and tv_title have all been
 * found.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityHelpLogCollectBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icHelpLog;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvFeedbackQuestions;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking all six views for null.
   */
  private ActivityHelpLogCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icHelpLog, @NonNull MyTitleBar mTopBar, @NonNull TextView tvAgree,
      @NonNull TextView tvFeedbackQuestions, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icHelpLog = icHelpLog;
    this.mTopBar = mTopBar;
    this.tvAgree = tvAgree;
    this.tvFeedbackQuestions = tvFeedbackQuestions;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpLogCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpLogCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns this layout's root rather than parent; the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_help_log_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpLogCollectBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If tv_hint is missing, the first four lookups succeed, id is left at R.id.tv_hint, tv_title
    // is never looked up, and the exception names tv_hint.
    missingId: {
      id = R.id.ic_help_log;
      ImageView icHelpLog = ViewBindings.findChildViewById(rootView, id);
      if (icHelpLog == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_feedback_questions;
      TextView tvFeedbackQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackQuestions == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityHelpLogCollectBinding((ConstraintLayout) rootView, icHelpLog, mTopBar,
          tvAgree, tvFeedbackQuestions, tvHint, tvTitle);
    }
    // Only reached through a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
