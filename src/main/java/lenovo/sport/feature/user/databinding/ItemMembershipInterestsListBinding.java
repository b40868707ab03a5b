/*
 * Binds item_membership_interests_list, a LinearLayoutCompat root with a logo image and two text
 * views, to typed fields. inflate produces the tree, and bind looks up ivLogo, tvTitle and
 * tv_Title_line in that order. It builds the instance only when all three exist, and otherwise
 * throws with the name of the first missing one.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class ItemMembershipInterestsListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayoutCompat, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Typed as a plain TextView. The lookup's generic result is cast on assignment in bind, so a
   * view of an unrelated type under this id throws ClassCastException there.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLine;

  private ItemMembershipInterestsListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull TextView tvTitle, @NonNull TextView tvTitleLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvTitleLine = tvTitleLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipInterestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so the root gets the parent's layout params. It
   * then attaches by hand only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemMembershipInterestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membership_interests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipInterestsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The view ids here are camelCase (ivLogo, tvTitle), while the third is tv_Title_line; each
      // R.id reference must match the layout's id exactly.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all three lookups returned
      // non-null.
      id = R.id.tv_Title_line;
      TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLine == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new ItemMembershipInterestsListBinding((LinearLayoutCompat) rootView, ivLogo, tvTitle,
          tvTitleLine);
    }
    // Builds the message from the resource name of whichever id broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
