/*
 * Turns the sleep detail list layout into a typed holder of its views. Either inflate loads the
 * layout resource and hands the new root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. Otherwise it builds the holder
 * through the private constructor. The holder keeps no other state: callers read its public final
 * fields and use getRoot to place the tree in a view hierarchy.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.view.CsTipView;
import lenovo.sport.commonui.view.SleepCircleView;
import lenovo.sport.feature.health.R;

/**
 * Implements ViewBinding so code that works on any binding can reach the root through getRoot. No
 * instance exists with a null field, because the only path to the constructor runs after every
 * lookup in bind has succeeded.
 */
public final class LayoutSleepDetailListBinding implements ViewBinding {
  /**
   * Same object as sleepDetailContainer, because bind passes the root cast to LinearLayoutCompat
   * into both constructor parameters.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView averageDailySleep;

  @NonNull
  public final ConstraintLayout awakeLayout;

  @NonNull
  public final ShapeableImageView awakePoint;

  @NonNull
  public final AppCompatTextView awakeSleep;

  @NonNull
  public final AppCompatTextView awakeSleepTitle;

  /**
   * Declared with a type from the shared UI module, so the layout must put exactly this class, or
   * a subclass, under this id for bind to succeed.
   */
  @NonNull
  public final CsTipView customerServiceDescription;

  @NonNull
  public final ShapeableImageView deepPoint;

  @NonNull
  public final AppCompatTextView deepSleep;

  @NonNull
  public final AppCompatTextView deepSleepTitle;

  @NonNull
  public final AppCompatImageView foldIv;

  @NonNull
  public final LinearLayoutCompat foldLayout;

  @NonNull
  public final AppCompatTextView foldTv;

  @NonNull
  public final ShapeableImageView lightPoint;

  @NonNull
  public final AppCompatTextView lightSleep;

  @NonNull
  public final AppCompatTextView lightSleepTitle;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id without any cast failing.
   */
  @NonNull
  public final View line;

  /**
   * Custom drawing view; as with customerServiceDescription, the view under this id must be of
   * this class or bind fails on the cast.
   */
  @NonNull
  public final SleepCircleView mSleepCircleView;

  @NonNull
  public final RelativeLayout mSleepCircleViewLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ShapeableImageView remPoint;

  @NonNull
  public final AppCompatTextView remSleep;

  @NonNull
  public final AppCompatTextView remSleepTitle;

  /**
   * This class only holds the reference; it sets no adapter or layout manager on this list or on
   * rvSleepRadio.
   */
  @NonNull
  public final RecyclerView rvNap;

  @NonNull
  public final RecyclerView rvSleepRadio;

  @NonNull
  public final AppCompatTextView scoreDescTv;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final ConstraintLayout sleepDeepLayout;

  /**
   * Not looked up by id: it is the root view itself, so changing its visibility or padding changes
   * the whole inflated tree.
   */
  @NonNull
  public final LinearLayoutCompat sleepDetailContainer;

  @NonNull
  public final AppCompatTextView sleepInstructions;

  @NonNull
  public final LinearLayoutCompat sleepLayout;

  @NonNull
  public final ConstraintLayout sleepLightLayout;

  @NonNull
  public final AppCompatTextView sleepLongDesc;

  @NonNull
  public final ConstraintLayout sleepRemLayout;

  @NonNull
  public final ConstraintLayout sleepScoreLayout;

  @NonNull
  public final AppCompatImageView sleepWarnIcon;

  @NonNull
  public final AppCompatTextView yearSleepHour;

  @NonNull
  public final AppCompatTextView yearSleepHourUnit;

  @NonNull
  public final ConstraintLayout yearSleepLayout;

  @NonNull
  public final AppCompatTextView yearSleepMinute;

  @NonNull
  public final AppCompatTextView yearSleepMinuteUnit;

  /**
   * Stores the references exactly as given and checks nothing. Being private, it is reached only
   * from bind, which guarantees that each argument is non-null.
   */
  private LayoutSleepDetailListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView averageDailySleep, @NonNull ConstraintLayout awakeLayout,
      @NonNull ShapeableImageView awakePoint, @NonNull AppCompatTextView awakeSleep,
      @NonNull AppCompatTextView awakeSleepTitle, @NonNull CsTipView customerServiceDescription,
      @NonNull ShapeableImageView deepPoint, @NonNull AppCompatTextView deepSleep,
      @NonNull AppCompatTextView deepSleepTitle, @NonNull AppCompatImageView foldIv,
      @NonNull LinearLayoutCompat foldLayout, @NonNull AppCompatTextView foldTv,
      @NonNull ShapeableImageView lightPoint, @NonNull AppCompatTextView lightSleep,
      @NonNull AppCompatTextView lightSleepTitle, @NonNull View line,
      @NonNull SleepCircleView mSleepCircleView, @NonNull RelativeLayout mSleepCircleViewLayout,
      @NonNull RatingBar ratingBar, @NonNull ShapeableImageView remPoint,
      @NonNull AppCompatTextView remSleep, @NonNull AppCompatTextView remSleepTitle,
      @NonNull RecyclerView rvNap, @NonNull RecyclerView rvSleepRadio,
      @NonNull AppCompatTextView scoreDescTv, @NonNull AppCompatTextView scoreTv,
      @NonNull ConstraintLayout sleepDeepLayout,
      @NonNull LinearLayoutCompat sleepDetailContainer,
      @NonNull AppCompatTextView sleepInstructions, @NonNull LinearLayoutCompat sleepLayout,
      @NonNull ConstraintLayout sleepLightLayout, @NonNull AppCompatTextView sleepLongDesc,
      @NonNull ConstraintLayout sleepRemLayout, @NonNull ConstraintLayout sleepScoreLayout,
      @NonNull AppCompatImageView sleepWarnIcon, @NonNull AppCompatTextView yearSleepHour,
      @NonNull AppCompatTextView yearSleepHourUnit, @NonNull ConstraintLayout yearSleepLayout,
      @NonNull AppCompatTextView yearSleepMinute, @NonNull AppCompatTextView yearSleepMinuteUnit) {
    this.rootView = rootView;
    this.averageDailySleep = averageDailySleep;
    this.awakeLayout = awakeLayout;
    this.awakePoint = awakePoint;
    this.awakeSleep = awakeSleep;
    this.awakeSleepTitle = awakeSleepTitle;
    this.customerServiceDescription = customerServiceDescription;
    this.deepPoint = deepPoint;
    this.deepSleep = deepSleep;
    this.deepSleepTitle = deepSleepTitle;
    this.foldIv = foldIv;
    this.foldLayout = foldLayout;
    this.foldTv = foldTv;
    this.lightPoint = lightPoint;
    this.lightSleep = lightSleep;
    this.lightSleepTitle = lightSleepTitle;
    this.line = line;
    this.mSleepCircleView = mSleepCircleView;
    this.mSleepCircleViewLayout = mSleepCircleViewLayout;
    this.ratingBar = ratingBar;
    this.remPoint = remPoint;
    this.remSleep = remSleep;
    this.remSleepTitle = remSleepTitle;
    this.rvNap = rvNap;
    this.rvSleepRadio = rvSleepRadio;
    this.scoreDescTv = scoreDescTv;
    this.scoreTv = scoreTv;
    this.sleepDeepLayout = sleepDeepLayout;
    this.sleepDetailContainer = sleepDetailContainer;
    this.sleepInstructions = sleepInstructions;
    this.sleepLayout = sleepLayout;
    this.sleepLightLayout = sleepLightLayout;
    this.sleepLongDesc = sleepLongDesc;
    this.sleepRemLayout = sleepRemLayout;
    this.sleepScoreLayout = sleepScoreLayout;
    this.sleepWarnIcon = sleepWarnIcon;
    this.yearSleepHour = yearSleepHour;
    this.yearSleepHourUnit = yearSleepHourUnit;
    this.yearSleepLayout = yearSleepLayout;
    this.yearSleepMinute = yearSleepMinute;
    this.yearSleepMinuteUnit = yearSleepMinuteUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root element gets no layout params from the resource,
   * and the caller decides where and how it is attached.
   */
  @NonNull
  public static LayoutSleepDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, since it is dereferenced to add the view.
   */
  @NonNull
  public static LayoutSleepDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params matching the
    // parent type. It also leaves the attach to the explicit addView below, so bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_sleep_detail_list, parent, false);
    if (attachToParent) {
      // addView keeps the layout params already set on the child, so the view joins parent with
      // the params the inflater built for it.
      parent.addView(root);
    }
    // Any child missing from the resource surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Checks each required child in declaration order and returns a holder only when all are
   * present. For example, if the resource lacked both fold_iv and score_tv, the fold_iv lookup
   * comes first, so the error names only fold_iv and the later ids are never tried.
   */
  @NonNull
  public static LayoutSleepDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so at a break the variable holds exactly the
      // id that was not found.
      id = R.id.average_daily_sleep;
      // The found view is cast implicitly to the declared type; a view of a different class under
      // this id throws ClassCastException here instead of breaking out.
      AppCompatTextView averageDailySleep = ViewBindings.findChildViewById(rootView, id);
      if (averageDailySleep == null) {
        break missingId;
      }

      id = R.id.awake_layout;
      ConstraintLayout awakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeLayout == null) {
        break missingId;
      }

      id = R.id.awake_point;
      ShapeableImageView awakePoint = ViewBindings.findChildViewById(rootView, id);
      if (awakePoint == null) {
        break missingId;
      }

      id = R.id.awake_sleep;
      AppCompatTextView awakeSleep = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleep == null) {
        break missingId;
      }

      id = R.id.awake_sleep_title;
      AppCompatTextView awakeSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepTitle == null) {
        break missingId;
      }

      id = R.id.customer_service_description;
      CsTipView customerServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceDescription == null) {
        break missingId;
      }

      id = R.id.deep_point;
      ShapeableImageView deepPoint = ViewBindings.findChildViewById(rootView, id);
      if (deepPoint == null) {
        break missingId;
      }

      id = R.id.deep_sleep;
      AppCompatTextView deepSleep = ViewBindings.findChildViewById(rootView, id);
      if (deepSleep == null) {
        break missingId;
      }

      id = R.id.deep_sleep_title;
      AppCompatTextView deepSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepTitle == null) {
        break missingId;
      }

      id = R.id.fold_iv;
      AppCompatImageView foldIv = ViewBindings.findChildViewById(rootView, id);
      if (foldIv == null) {
        break missingId;
      }

      id = R.id.fold_layout;
      LinearLayoutCompat foldLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
        break missingId;
      }

      id = R.id.fold_tv;
      AppCompatTextView foldTv = ViewBindings.findChildViewById(rootView, id);
      if (foldTv == null) {
        break missingId;
      }

      id = R.id.light_point;
      ShapeableImageView lightPoint = ViewBindings.findChildViewById(rootView, id);
      if (lightPoint == null) {
        break missingId;
      }

      id = R.id.light_sleep;
      AppCompatTextView lightSleep = ViewBindings.findChildViewById(rootView, id);
      if (lightSleep == null) {
        break missingId;
      }

      id = R.id.light_sleep_title;
      AppCompatTextView lightSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mSleepCircleView;
      SleepCircleView mSleepCircleView = ViewBindings.findChildViewById(rootView, id);
      if (mSleepCircleView == null) {
        break missingId;
      }

      id = R.id.mSleepCircleView_layout;
      RelativeLayout mSleepCircleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSleepCircleViewLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rem_point;
      ShapeableImageView remPoint = ViewBindings.findChildViewById(rootView, id);
      if (remPoint == null) {
        break missingId;
      }

      id = R.id.rem_sleep;
      AppCompatTextView remSleep = ViewBindings.findChildViewById(rootView, id);
      if (remSleep == null) {
        break missingId;
      }

      id = R.id.rem_sleep_title;
      AppCompatTextView remSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (remSleepTitle == null) {
        break missingId;
      }

      id = R.id.rv_nap;
      RecyclerView rvNap = ViewBindings.findChildViewById(rootView, id);
      if (rvNap == null) {
        break missingId;
      }

      id = R.id.rv_sleep_radio;
      RecyclerView rvSleepRadio = ViewBindings.findChildViewById(rootView, id);
      if (rvSleepRadio == null) {
        break missingId;
      }

      id = R.id.score_desc_tv;
      AppCompatTextView scoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.sleep_deep_layout;
      ConstraintLayout sleepDeepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDeepLayout == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by casting the root rather than by a
      // child lookup. If the root is not a LinearLayoutCompat, this line throws ClassCastException
      // after the lookups above have already passed.
      LinearLayoutCompat sleepDetailContainer = (LinearLayoutCompat) rootView;

      id = R.id.sleep_instructions;
      AppCompatTextView sleepInstructions = ViewBindings.findChildViewById(rootView, id);
      if (sleepInstructions == null) {
        break missingId;
      }

      id = R.id.sleep_layout;
      LinearLayoutCompat sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.sleep_light_layout;
      ConstraintLayout sleepLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLightLayout == null) {
        break missingId;
      }

      id = R.id.sleep_long_desc;
      AppCompatTextView sleepLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (sleepLongDesc == null) {
        break missingId;
      }

      id = R.id.sleep_rem_layout;
      ConstraintLayout sleepRemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepRemLayout == null) {
        break missingId;
      }

      id = R.id.sleep_score_layout;
      ConstraintLayout sleepScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepScoreLayout == null) {
        break missingId;
      }

      id = R.id.sleep_warn_icon;
      AppCompatImageView sleepWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepWarnIcon == null) {
        break missingId;
      }

      id = R.id.year_sleep_hour;
      AppCompatTextView yearSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepHour == null) {
        break missingId;
      }

      id = R.id.year_sleep_hour_unit;
      AppCompatTextView yearSleepHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepHourUnit == null) {
        break missingId;
      }

      id = R.id.year_sleep_layout;
      ConstraintLayout yearSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepLayout == null) {
        break missingId;
      }

      id = R.id.year_sleep_minute;
      AppCompatTextView yearSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepMinute == null) {
        break missingId;
      }

      id = R.id.year_sleep_minute_unit;
      AppCompatTextView yearSleepMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepMinuteUnit == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out, so every argument is non-null. The root
      // appears twice, as rootView and as sleepDetailContainer.
      return new LayoutSleepDetailListBinding((LinearLayoutCompat) rootView, averageDailySleep,
          awakeLayout, awakePoint, awakeSleep, awakeSleepTitle, customerServiceDescription,
          deepPoint, deepSleep, deepSleepTitle, foldIv, foldLayout, foldTv, lightPoint, lightSleep,
          lightSleepTitle, line, mSleepCircleView, mSleepCircleViewLayout, ratingBar, remPoint,
          remSleep, remSleepTitle, rvNap, rvSleepRadio, scoreDescTv, scoreTv, sleepDeepLayout,
          sleepDetailContainer, sleepInstructions, sleepLayout, sleepLightLayout, sleepLongDesc,
          sleepRemLayout, sleepScoreLayout, sleepWarnIcon, yearSleepHour, yearSleepHourUnit,
          yearSleepLayout, yearSleepMinute, yearSleepMinuteUnit);
    }
    // Runs only after a break. getResourceName converts the stored numeric id into its full
    // resource name, so the message points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
