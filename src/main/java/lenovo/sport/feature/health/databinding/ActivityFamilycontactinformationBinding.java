/*
 * Binds the family contact information layout to four typed view fields: an EditText, a title bar
 * and two TextViews. inflate builds R.layout.activity_familycontactinformation and passes the root
 * to bind. bind looks up each id in turn and either returns the binding or throws, naming the
 * first id it could not find.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityFamilycontactinformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContact;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; only bind calls it, and only after all four lookups have succeeded.
   */
  private ActivityFamilycontactinformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edContact, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edContact = edContact;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params but attaching is done by addView, so
    // bind receives the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_familycontactinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order ed_contact, mTopBar, tv1, tv_ok decides which id the error names when more than
      // one view is missing.
      id = R.id.ed_contact;
      EditText edContact = ViewBindings.findChildViewById(rootView, id);
      if (edContact == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here
      // instead of the NullPointerException below.
      return new ActivityFamilycontactinformationBinding((LinearLayout) rootView, edContact,
          mTopBar, tv1, tvOk);
    }
    // Converts the id of the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
