/*
 * Binds a layout made of a title bar, two ConstraintLayout rows, two arrow images and two text
 * views to typed references. The inflate overloads inflate the layout and delegate to bind, which
 * finds each child by ID in order, stops at the first missing one and throws with its resource
 * name. Otherwise bind builds the binding with the root cast to LinearLayoutCompat.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityNoCardBagBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so the layout root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow02;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  /**
   * Only bind calls this, after all seven lookups succeed, so every field is non-null.
   */
  private ActivityNoCardBagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow02, @NonNull MyTitleBar mTopBar, @NonNull TextView tvContent,
      @NonNull TextView tvContent1) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivArrow = ivArrow;
    this.ivArrow02 = ivArrow02;
    this.mTopBar = mTopBar;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoCardBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoCardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout's own top view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_no_card_bag, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoCardBagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null breaks out with id still naming that view; e.g. if tv_content is missing, the five
    // lookups before it succeed and only tv_content_1 is skipped.
    missingId: {
      id = R.id.cl1;
      // Only descendants of rootView are searched, and a match of another class fails with
      // ClassCastException.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow02;
      ImageView ivArrow02 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow02 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ActivityNoCardBagBinding((LinearLayoutCompat) rootView, cl1, cl2, ivArrow,
          ivArrow02, mTopBar, tvContent, tvContent1);
    }
    // Only reached by a break; the numeric ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
