/*
 * Binds the activity_breath_train_share layout, whose root is a LinearLayoutCompat, to a holder
 * with a final field per required child. The children are a ConstraintLayout container, a
 * ShapeableImageView, an AppCompatTextView, several TextViews and a MyTitleBar. The inflate
 * overloads create the tree and hand it to bind, which resolves each child by id in field order
 * and throws on the first absent one. Because the constructor is private and fed only by bind,
 * every field of a returned holder refers to a view inside the same root.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityBreathTrainShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout child, distinct from the LinearLayoutCompat root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * ShapeableImageView from the Material library, exposed with its own type so shape appearance
   * can be set without a cast.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * AppCompatTextView rather than TextView; it is still a TextView, so TextView-typed code can use
   * it.
   */
  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final TextView tvBout;

  @NonNull
  public final TextView tvBoutLeft;

  @NonNull
  public final TextView tvBoutRight;

  @NonNull
  public final TextView tvBoutTip;

  @NonNull
  public final TextView tvBoutTipLeft;

  @NonNull
  public final TextView tvBoutTipRight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind invokes it, passing the root and fourteen children after each lookup
   * succeeded.
   */
  private ActivityBreathTrainShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivHead, @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvAppName,
      @NonNull TextView tvBout, @NonNull TextView tvBoutLeft, @NonNull TextView tvBoutRight,
      @NonNull TextView tvBoutTip, @NonNull TextView tvBoutTipLeft, @NonNull TextView tvBoutTipRight,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvBout = tvBout;
    this.tvBoutLeft = tvBoutLeft;
    this.tvBoutRight = tvBoutRight;
    this.tvBoutTip = tvBoutTip;
    this.tvBoutTipLeft = tvBoutTipLeft;
    this.tvBoutTipRight = tvBoutTipRight;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back detached.
   */
  @NonNull
  public static ActivityBreathTrainShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathTrainShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because true would make inflate return parent rather
    // than this layout's root, and bind would then cast parent to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_breath_train_share, parent, false);
    // Manual attachment; with attachToParent true and parent null this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayoutCompat top view of this layout; the cast at construction
   * rejects any other type with ClassCastException.
   */
  @NonNull
  public static ActivityBreathTrainShareBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break exits with id set to the lookup that failed; a full pass returns from inside the
    // block, so the throw below is reached only on failure.
    missingId: {
      id = R.id.clRoot;
      // Null means no descendant of rootView carries this id; a view with the id but a
      // non-ConstraintLayout type throws ClassCastException on this assignment.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvBout;
      TextView tvBout = ViewBindings.findChildViewById(rootView, id);
      if (tvBout == null) {
        break missingId;
      }

      id = R.id.tvBoutLeft;
      TextView tvBoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBoutLeft == null) {
        break missingId;
      }

      id = R.id.tvBoutRight;
      TextView tvBoutRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBoutRight == null) {
        break missingId;
      }

      id = R.id.tvBoutTip;
      TextView tvBoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBoutTip == null) {
        break missingId;
      }

      id = R.id.tvBoutTipLeft;
      TextView tvBoutTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBoutTipLeft == null) {
        break missingId;
      }

      id = R.id.tvBoutTipRight;
      TextView tvBoutTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBoutTipRight == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBreathTrainShareBinding((LinearLayoutCompat) rootView, clRoot, ivCover,
          ivHead, titleBar, tvAppName, tvBout, tvBoutLeft, tvBoutRight, tvBoutTip, tvBoutTipLeft,
          tvBoutTipRight, tvDate, tvName, tvTitle);
    }
    // Example: if clRoot through tvBoutTip are found but tvBoutTipLeft is missing, the break
    // leaves id at R.id.tvBoutTipLeft, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
