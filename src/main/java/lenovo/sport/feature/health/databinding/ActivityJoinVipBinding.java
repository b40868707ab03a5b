/*
 * Connects the views of the activity_join_vip layout to typed public fields, so callers can reach
 * them without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required view under that root and stops at the first one that is
 * missing. If all fourteen are found, it returns an instance holding the root and every view. The
 * constructor is private and bind calls it only after every lookup has succeeded, so each field of
 * a returned instance is non-null.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/**
 * Holds references only. It does not listen to or change any view, so reading and updating them is
 * left to the caller.
 */
public final class ActivityJoinVipBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clOp;

  /**
   * Bound as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat titleBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUseMembershipCode;

  private ActivityJoinVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnJoin, @NonNull CheckBox checkBox, @NonNull ConstraintLayout clOp,
      @NonNull View guideline, @NonNull ImageView imageView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat titleBar,
      @NonNull TextView tvPrice, @NonNull TextView tvProtocol, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvUseMembershipCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnJoin = btnJoin;
    this.checkBox = checkBox;
    this.clOp = clOp;
    this.guideline = guideline;
    this.imageView = imageView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUseMembershipCode = tvUseMembershipCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view passed to bind, which is the ancestor of every bound field.
    return rootView;
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent LayoutParams to build from the root element's
    // layout_ attributes, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent instead of the
    // inflated root, and bind would then search and cast the wrong view. Here the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_join_vip, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated some other way, as long as its root is a ConstraintLayout
   * holding every id below. ViewBindings.findChildViewById searches the root's children and their
   * descendants, not the root itself.
   */
  @NonNull
  public static ActivityJoinVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btnBack and btnJoin are found but checkBox is not, the break leaves id at
    // R.id.checkBox. The later lookups never run, so only that first gap is reported.
    missingId: {
      id = R.id.btnBack;
      // The generic lookup is cast to the local's type on assignment. If the layout put a
      // different widget class under this id, this line throws ClassCastException instead of
      // reaching the missing-view path.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clOp;
      ConstraintLayout clOp = ViewBindings.findChildViewById(rootView, id);
      if (clOp == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayoutCompat titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUseMembershipCode;
      TextView tvUseMembershipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMembershipCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityJoinVipBinding((ConstraintLayout) rootView, btnBack, btnJoin, checkBox,
          clOp, guideline, imageView, nestedScrollView, recyclerView, titleBar, tvPrice, tvProtocol,
          tvTitle, tvUnit, tvUseMembershipCode);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a missing view fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
