/*
 * Binds the activity_privacy_permission layout, whose root is a RelativeLayout, to sixteen typed
 * child fields. inflate builds the tree from the layout resource and always calls bind on the
 * root. bind resolves each child by id in declaration order, stops at the first one that is
 * absent, and reports it by resource name. The private constructor runs only after all sixteen
 * lookups succeed, so no field of a returned binding is null.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ActivityPrivacyPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeContent;

  @NonNull
  public final ConstraintLayout agreeLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView conventionalContent;

  @NonNull
  public final TextView healthContent;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final NestedScrollView permissionScrollview;

  @NonNull
  public final TextView personContent;

  @NonNull
  public final AppCompatTextView privacyContent;

  @NonNull
  public final NestedScrollView privacyScrollview;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; the same holds for
   * spaceLayout.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View spaceLayout;

  @NonNull
  public final TextView sportContent;

  @NonNull
  public final TextView ture;

  @NonNull
  public final AppCompatTextView tvKnow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the order in which bind finds the views, and each is stored unchanged.
   */
  private ActivityPrivacyPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeContent, @NonNull ConstraintLayout agreeLayout,
      @NonNull TextView cancel, @NonNull TextView conventionalContent,
      @NonNull TextView healthContent, @NonNull AppCompatImageView ivLogo,
      @NonNull NestedScrollView permissionScrollview, @NonNull TextView personContent,
      @NonNull AppCompatTextView privacyContent, @NonNull NestedScrollView privacyScrollview,
      @NonNull View space, @NonNull View spaceLayout, @NonNull TextView sportContent,
      @NonNull TextView ture, @NonNull AppCompatTextView tvKnow, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.agreeContent = agreeContent;
    this.agreeLayout = agreeLayout;
    this.cancel = cancel;
    this.conventionalContent = conventionalContent;
    this.healthContent = healthContent;
    this.ivLogo = ivLogo;
    this.permissionScrollview = permissionScrollview;
    this.personContent = personContent;
    this.privacyContent = privacyContent;
    this.privacyScrollview = privacyScrollview;
    this.space = space;
    this.spaceLayout = spaceLayout;
    this.sportContent = sportContent;
    this.ture = ture;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent.
    // Attaching happens by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_privacy_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree_content;
      // findChildViewById casts its result to the variable's type. A view under agree_content that
      // is not a TextView therefore fails with a ClassCastException rather than a null.
      TextView agreeContent = ViewBindings.findChildViewById(rootView, id);
      if (agreeContent == null) {
        break missingId;
      }

      id = R.id.agree_layout;
      ConstraintLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.conventional_content;
      TextView conventionalContent = ViewBindings.findChildViewById(rootView, id);
      if (conventionalContent == null) {
        break missingId;
      }

      id = R.id.health_content;
      TextView healthContent = ViewBindings.findChildViewById(rootView, id);
      if (healthContent == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.permission_scrollview;
      // Both scroll containers must be NestedScrollView instances. A missing one breaks out of the
      // block like any other id.
      NestedScrollView permissionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (permissionScrollview == null) {
        break missingId;
      }

      id = R.id.person_content;
      TextView personContent = ViewBindings.findChildViewById(rootView, id);
      if (personContent == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      AppCompatTextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_scrollview;
      NestedScrollView privacyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollview == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_layout;
      View spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.sport_content;
      TextView sportContent = ViewBindings.findChildViewById(rootView, id);
      if (sportContent == null) {
        break missingId;
      }

      id = R.id.ture;
      TextView ture = ViewBindings.findChildViewById(rootView, id);
      if (ture == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      AppCompatTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast matches the
      // RelativeLayout type that getRoot promises.
      return new ActivityPrivacyPermissionBinding((RelativeLayout) rootView, agreeContent,
          agreeLayout, cancel, conventionalContent, healthContent, ivLogo, permissionScrollview,
          personContent, privacyContent, privacyScrollview, space, spaceLayout, sportContent, ture,
          tvKnow, tvTitle);
    }
    // Example: if every id up to ture resolves but tvKnow is absent, id holds R.id.tvKnow, so the
    // exception names package:id/tvKnow and tvTitle goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
