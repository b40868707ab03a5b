/*
 * Binds the views of the item_talk_translate_left layout, where the root ConstraintLayout is
 * itself one of the bound views. bind takes the root as clTalkLeft without any lookup. It then
 * looks up iv_loading, iv_talk_play, ll_error, tv_after and tv_before beneath the root in that
 * order, throwing a NullPointerException that names the first absent id. inflate builds the layout
 * and hands it to bind, and the finished binding only exposes what bind stored.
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

public final class ItemTalkTranslateLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so clTalkLeft and getRoot() return one view, and any change made
   * through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout clTalkLeft;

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

  private ItemTalkTranslateLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTalkLeft, @NonNull LottieAnimationView ivLoading,
      @NonNull AppCompatImageView ivTalkPlay, @NonNull LinearLayoutCompat llError,
      @NonNull AppCompatTextView tvAfter, @NonNull AppCompatTextView tvBefore) {
    this.rootView = rootView;
    this.clTalkLeft = clTalkLeft;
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
  public static ItemTalkTranslateLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkTranslateLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_translate_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkTranslateLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root instead of searched for, because the lookups below search only the
      // root's children and their descendants and would never match the root. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clTalkLeft = (ConstraintLayout) rootView;

      // id is first set here, since the root step above has no id lookup that could come back
      // null.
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

      // rootView and clTalkLeft are passed as the same reference.
      return new ItemTalkTranslateLeftBinding((ConstraintLayout) rootView, clTalkLeft, ivLoading,
          ivTalkPlay, llError, tvAfter, tvBefore);
    }
    // Reached only through a break; it turns the id into its resource name, e.g. one ending in
    // id/ll_error when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
