/*
 * Wraps the activity_send_sms_code layout in a holder with eight typed view fields under a
 * LinearLayout root, including two EditTexts, a ProgressBar and an AppCompatTextView. Callers
 * inflate it, optionally into a parent, or bind an existing root; both paths end in bind, which
 * resolves each id and only returns a binding when every view exists, otherwise throwing with the
 * first missing id's name.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivitySendSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar smallPb;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AppCompatTextView viewTitle;

  /**
   * All arguments come from bind's lookups, each checked for null first.
   */
  private ActivitySendSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivLogo,
      @NonNull ProgressBar smallPb, @NonNull MyTitleBar topBar, @NonNull TextView tvCode,
      @NonNull AppCompatTextView viewTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.smallPb = smallPb;
    this.topBar = topBar;
    this.tvCode = tvCode;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; keeping it false makes inflate return the layout
    // root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_send_sms_code, parent, false);
    if (attachToParent) {
      // Runs before bind, so a lookup failure in bind throws with root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The id is small_pb and the field smallPb; a failure reports small_pb.
      id = R.id.small_pb;
      ProgressBar smallPb = ViewBindings.findChildViewById(rootView, id);
      if (smallPb == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.view_title;
      // viewTitle is typed as AppCompatTextView; if the view with id view_title is some other
      // TextView, this assignment throws ClassCastException instead of reaching the missing-view
      // check.
      AppCompatTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass; a root that is not a LinearLayout fails the
      // cast.
      return new ActivitySendSmsCodeBinding((LinearLayout) rootView, btnNext, etCode, etPhone,
          ivLogo, smallPb, topBar, tvCode, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
