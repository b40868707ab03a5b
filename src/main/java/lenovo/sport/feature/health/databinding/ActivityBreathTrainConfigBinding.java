/*
 * Binds the activity_breath_train_config layout, whose root is a ConstraintLayout, to a holder
 * with a final field for each child the code reads, including a WheelPicker and an
 * ImageFilterView. The inflate overloads produce the tree and delegate to bind. bind resolves
 * children by id in the order the fields are declared and throws on the first one absent, so a
 * returned holder never contains a null view. Nothing is cached between calls; each bind builds a
 * separate holder around the given tree.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;

import lenovo.sport.feature.health.R;

public final class ActivityBreathTrainConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMark;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as ImageFilterView rather than ImageView, so callers can reach its image-adjustment
   * setters without casting.
   */
  @NonNull
  public final ImageFilterView ivCover2;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Kept with its exact WheelPicker type so picker-specific methods are callable without a cast.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityBreathTrainConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnMark, @NonNull Button btnStart,
      @NonNull ImageView imageView, @NonNull ImageView ivCover, @NonNull ImageFilterView ivCover2,
      @NonNull ImageView ivSelect, @NonNull TextView tvMusicName, @NonNull TextView tvOpenVip,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvVipTip,
      @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMark = btnMark;
    this.btnStart = btnStart;
    this.imageView = imageView;
    this.ivCover = ivCover;
    this.ivCover2 = ivCover2;
    this.ivSelect = ivSelect;
    this.tvMusicName = tvMusicName;
    this.tvOpenVip = tvOpenVip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVipTip = tvVipTip;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static ActivityBreathTrainConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathTrainConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; with true, inflate would return parent instead of the
    // layout's root and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_breath_train_config, parent, false);
    // Attaching after inflation requires a non-null parent; a null one throws NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; any other root type throws
   * ClassCastException at construction.
   */
  @NonNull
  public static ActivityBreathTrainConfigBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failed lookup's id; completing the block returns the holder
    // directly, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMark;
      ImageView btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCover2;
      // The lookup result is cast to ImageFilterView on assignment; a view with this id of another
      // class throws ClassCastException rather than counting as missing.
      ImageFilterView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      return new ActivityBreathTrainConfigBinding((ConstraintLayout) rootView, btnBack, btnMark,
          btnStart, imageView, ivCover, ivCover2, ivSelect, tvMusicName, tvOpenVip, tvTip, tvTitle,
          tvVipTip, wheelPicker);
    }
    // Example: with btnBack, btnMark and btnStart present but imageView absent, id is
    // R.id.imageView here and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
