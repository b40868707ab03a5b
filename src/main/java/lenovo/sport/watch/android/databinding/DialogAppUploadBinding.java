/*
 * Gives typed access to the views of the dialog_app_upload layout: a close icon, a content
 * container and five text views. Both inflate overloads end in bind, and callers that already hold
 * an inflated root can call bind directly. bind finds each required child by id before calling the
 * private constructor. Every returned instance therefore has all seven child fields set, and a
 * missing child throws instead.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogAppUploadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUploadTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Reached only from bind, which passes the root already cast and every child already checked
   * non-null.
   */
  private DialogAppUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvGo,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUploadTitle,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvDetail = tvDetail;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
    this.tvUploadTitle = tvUploadTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent, for bind,
    // while parent still supplies layout params. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_app_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUploadBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the shared error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      AppCompatTextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, such as a view from a
      // different layout that happens to hold all seven ids.
      return new DialogAppUploadBinding((ConstraintLayout) rootView, ivClose, llContent, tvDetail,
          tvGo, tvTitle, tvUploadTitle, tvVersion);
    }
    // Example: with tv_go absent, id still holds R.id.tv_go, so the message ends with that
    // resource's name in package:id/tv_go form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
