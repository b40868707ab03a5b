/*
 * Binds the item_memorandum layout, a FrameLayout root with one image view, one plain View and
 * three AppCompatTextViews. inflate creates the tree and passes its root to bind, which must find
 * all five children before it builds the holder; otherwise it throws, naming the first id it could
 * not find.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemMemorandumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMemorandumMore;

  /**
   * Typed as plain View, so bind accepts any view class under line_view, and callers can only use
   * View methods on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView tvMemorandumDuration;

  @NonNull
  public final AppCompatTextView tvMemorandumSaveTime;

  @NonNull
  public final AppCompatTextView tvMemorandumTitle;

  private ItemMemorandumBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMemorandumMore, @NonNull View lineView,
      @NonNull AppCompatTextView tvMemorandumDuration,
      @NonNull AppCompatTextView tvMemorandumSaveTime, @NonNull AppCompatTextView tvMemorandumTitle) {
    this.rootView = rootView;
    this.ivMemorandumMore = ivMemorandumMore;
    this.lineView = lineView;
    this.tvMemorandumDuration = tvMemorandumDuration;
    this.tvMemorandumSaveTime = tvMemorandumSaveTime;
    this.tvMemorandumTitle = tvMemorandumTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorandumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemorandumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses item_memorandum regardless of parent and never attaches at this step;
    // attachment is the separate addView call.
    View root = inflater.inflate(R.layout.item_memorandum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorandumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in the order of the fields; the first one that returns null ends the block
    // with id set to it.
    missingId: {
      id = R.id.iv_memorandum_more;
      AppCompatImageView ivMemorandumMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMemorandumMore == null) {
        break missingId;
      }

      id = R.id.line_view;
      // findChildViewById is generic, so the assignment picks the type; for plain View any class
      // of child is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_memorandum_duration;
      AppCompatTextView tvMemorandumDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorandumDuration == null) {
        break missingId;
      }

      id = R.id.tv_memorandum_save_time;
      AppCompatTextView tvMemorandumSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorandumSaveTime == null) {
        break missingId;
      }

      id = R.id.tv_memorandum_title;
      AppCompatTextView tvMemorandumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorandumTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found; only the root still needs its FrameLayout
      // cast.
      return new ItemMemorandumBinding((FrameLayout) rootView, ivMemorandumMore, lineView,
          tvMemorandumDuration, tvMemorandumSaveTime, tvMemorandumTitle);
    }
    // Example: if tv_memorandum_duration is missing, the save_time and title lookups never run,
    // and the message names tv_memorandum_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
