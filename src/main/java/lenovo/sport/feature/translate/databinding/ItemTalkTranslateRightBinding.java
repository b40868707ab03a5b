/*
 * Binds the views of the item_talk_translate_right layout into typed fields. Inflating first
 * builds the view tree without attaching it, optionally adds it to the parent, and then hands the
 * root to bind. bind casts the root to ConstraintLayout, which also serves as clTalkRight, and
 * looks up each child by id. The first child that is missing stops the binding with a
 * NullPointerException that names that child's resource id.
 */
package lenovo.sport.feature.translate.databinding;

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

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.feature.translate.R;

public final class ItemTalkTranslateRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clTalkRight;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final AppCompatImageView ivTalkPlay;

  @NonNull
  public final LinearLayoutCompat llError;

  @NonNull
  public final AppCompatTextView tvAfter;

  @NonNull
  public final AppCompatTextView tvBefore;

  /**
   * Private: only bind creates instances, and only after every child has been found.
   */
  private ItemTalkTranslateRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTalkRight, @NonNull LottieAnimationView ivLoading,
      @NonNull AppCompatImageView ivTalkPlay, @NonNull LinearLayoutCompat llError,
      @NonNull AppCompatTextView tvAfter, @NonNull AppCompatTextView tvBefore) {
    this.rootView = rootView;
    this.clTalkRight = clTalkRight;
    this.ivLoading = ivLoading;
    this.ivTalkPlay = ivTalkPlay;
    this.llError = llError;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkTranslateRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkTranslateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned root is the layout itself rather than the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_talk_translate_right, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkTranslateRightBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any
      // lookup runs.
      ConstraintLayout clTalkRight = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so the error path reports the child that failed;
      // lookups run in this order, so the first absent child is the one named.
      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_talk_play;
      AppCompatImageView ivTalkPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkPlay == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayoutCompat llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_after;
      AppCompatTextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      AppCompatTextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      return new ItemTalkTranslateRightBinding((ConstraintLayout) rootView, clTalkRight, ivLoading,
          ivTalkPlay, llError, tvAfter, tvBefore);
    }
    // Converts the int id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
