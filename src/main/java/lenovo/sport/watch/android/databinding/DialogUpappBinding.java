/*
 * Binds the dialog_upapp layout's ProgressBar and three TextViews, along with its RelativeLayout
 * root, into final fields. Each inflate overload inflates the layout and then calls bind, and bind
 * can also take a root that is already inflated. bind looks up the four ids in order and returns
 * an instance only when all of them resolve; otherwise it throws with the name of the first
 * missing id.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogUpappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field takes the name of its mProgressbar id unchanged, unlike the tv_ ids, whose
   * underscore is dropped in the field names.
   */
  @NonNull
  public final ProgressBar mProgressbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSuccess;

  private DialogUpappBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar mProgressbar,
      @NonNull TextView tvCancel, @NonNull TextView tvDetail, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.mProgressbar = mProgressbar;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached afterwards only on request, so bind always
    // receives the layout root. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_upapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids use capitalised entries such as tv_Cancel and are checked in the order mProgressbar,
   * tv_Cancel, tv_Detail, tv_Success.
   */
  @NonNull
  public static DialogUpappBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mProgressbar;
      ProgressBar mProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_Detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_Success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // All four children are non-null by this point. The root cast throws ClassCastException for
      // a root that is not a RelativeLayout.
      return new DialogUpappBinding((RelativeLayout) rootView, mProgressbar, tvCancel, tvDetail,
          tvSuccess);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // id/tv_Detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
