/*
 * Binds the activity_breath_train layout to a holder object. The holder has one final, non-null
 * field per child view the code relies on, plus the ConstraintLayout root. Both inflate overloads
 * create the view tree from that layout and pass it to bind. bind looks up every child by id in
 * declaration order, then either builds the holder or throws, naming the first id it could not
 * find. Fields are assigned once in the private constructor, so a holder always reflects the
 * single tree it was bound to; binding again yields a new holder rather than refreshing this one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ActivityBreathTrainBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose covariant return type lets callers use
   * ConstraintLayout methods on the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnShare;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so one
   * call toggles a whole set of views.
   */
  @NonNull
  public final Group groupMusic;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFinish01;

  @NonNull
  public final TextView tvFinish02;

  @NonNull
  public final TextView tvFinish03;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRelax;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after confirming
   * its lookup was non-null.
   */
  private ActivityBreathTrainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnFinish, @NonNull Button btnShare, @NonNull Group groupMusic,
      @NonNull Group groupShare, @NonNull ImageView ivCircle, @NonNull ImageView ivCover,
      @NonNull ImageView ivSelect, @NonNull View line, @NonNull TextView tvDuration,
      @NonNull TextView tvFinish01, @NonNull TextView tvFinish02, @NonNull TextView tvFinish03,
      @NonNull TextView tvMin, @NonNull TextView tvMusicName, @NonNull TextView tvNum,
      @NonNull TextView tvRelax, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnShare = btnShare;
    this.groupMusic = groupMusic;
    this.groupShare = groupShare;
    this.ivCircle = ivCircle;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvDuration = tvDuration;
    this.tvFinish01 = tvFinish01;
    this.tvFinish02 = tvFinish02;
    this.tvFinish03 = tvFinish03;
    this.tvMin = tvMin;
    this.tvMusicName = tvMusicName;
    this.tvNum = tvNum;
    this.tvRelax = tvRelax;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityBreathTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater only uses parent to
    // build matching layout params. If it were true, inflate would return parent itself and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_breath_train, parent, false);
    // A true flag with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the ConstraintLayout top view of this layout, otherwise the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ActivityBreathTrainBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to that lookup's id;
    // falling through to the return means all eighteen children were found.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no descendant of rootView has this id. A view with the
      // id but a different class instead fails the assignment's cast with ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.groupMusic;
      Group groupMusic = ViewBindings.findChildViewById(rootView, id);
      if (groupMusic == null) {
        break missingId;
      }

      id = R.id.groupShare;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFinish01;
      TextView tvFinish01 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish01 == null) {
        break missingId;
      }

      id = R.id.tvFinish02;
      TextView tvFinish02 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish02 == null) {
        break missingId;
      }

      id = R.id.tvFinish03;
      TextView tvFinish03 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish03 == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRelax;
      TextView tvRelax = ViewBindings.findChildViewById(rootView, id);
      if (tvRelax == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBreathTrainBinding((ConstraintLayout) rootView, btnBack, btnFinish,
          btnShare, groupMusic, groupShare, ivCircle, ivCover, ivSelect, line, tvDuration,
          tvFinish01, tvFinish02, tvFinish03, tvMin, tvMusicName, tvNum, tvRelax, tvTitle);
    }
    // Reached only via a break. If, say, tvMin were absent while all earlier views existed, id
    // would be R.id.tvMin and the message would end with its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
