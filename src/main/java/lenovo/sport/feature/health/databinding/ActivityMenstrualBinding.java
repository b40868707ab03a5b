/*
 * Connects the views of the activity_menstrual layout to typed public fields, including a
 * CalendarLayout and CalendarView from the com.haibin.calendarview library. inflate builds the
 * layout and hands its root to bind. bind checks all eighteen required views in a fixed order,
 * stops at the first missing one and throws with its resource name. If every view is found, it
 * builds an instance whose root is the LinearLayoutCompat. Field names follow the layout ids in
 * camel case, as bind shows: calendar_layout becomes calendarLayout and tv_tag_1 becomes tvTag1.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

/**
 * Only references views. Wiring calendar callbacks, filling the RecyclerView and setting text are
 * left to whoever holds the instance.
 */
public final class ActivityMenstrualBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts the root to that class before storing it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Bound as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rvAdv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAdv;

  /**
   * Several text fields are typed AppCompatTextView and others plain TextView, matching what bind
   * assigns. Changing the widget class in the layout without changing these types makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCycleTitle;

  @NonNull
  public final AppCompatTextView tvCycleValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvMenstrualTitle;

  @NonNull
  public final AppCompatTextView tvMenstrualValue;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private ActivityMenstrualBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull View guideline, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvAdv,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvAdv,
      @NonNull AppCompatTextView tvCycleTitle, @NonNull AppCompatTextView tvCycleValue,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvMenstrualTitle,
      @NonNull AppCompatTextView tvMenstrualValue, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvTag1, @NonNull AppCompatTextView tvTag2,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.guideline = guideline;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mTopBar = mTopBar;
    this.rvAdv = rvAdv;
    this.topLayout = topLayout;
    this.tvAdv = tvAdv;
    this.tvCycleTitle = tvCycleTitle;
    this.tvCycleValue = tvCycleValue;
    this.tvDate = tvDate;
    this.tvMenstrualTitle = tvMenstrualTitle;
    this.tvMenstrualValue = tvMenstrualValue;
    this.tvReset = tvReset;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view given to bind, the ancestor of all eighteen bound views.
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent LayoutParams to be
    // parsed into, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not the parent. bind needs
    // that root to search from and to cast to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_menstrual, parent, false);
    if (attachToParent) {
      // attachToParent of true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches below rootView but never
   * matches rootView itself.
   */
  @NonNull
  public static ActivityMenstrualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups below decides which view is named when several are missing. For
    // example, with both tv_reset and tv_tips absent, only tv_reset is reported.
    missingId: {
      id = R.id.calendar_layout;
      // The generic result is cast on assignment. A layout view of a different class under
      // calendar_layout throws ClassCastException here rather than the missing-view exception.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      // Typed MyTitleBar. The view under mTopBar must be that class or a subclass, or the
      // assignment cast fails.
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rv_adv;
      RecyclerView rvAdv = ViewBindings.findChildViewById(rootView, id);
      if (rvAdv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_cycle_title;
      AppCompatTextView tvCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTitle == null) {
        break missingId;
      }

      id = R.id.tv_cycle_value;
      AppCompatTextView tvCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_title;
      AppCompatTextView tvMenstrualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualTitle == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_value;
      AppCompatTextView tvMenstrualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualValue == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      AppCompatTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      AppCompatTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block. The cast fails with ClassCastException if
      // the root element is not a LinearLayoutCompat.
      return new ActivityMenstrualBinding((LinearLayoutCompat) rootView, calendarLayout,
          calendarView, guideline, ivLeft, ivRight, mTopBar, rvAdv, topLayout, tvAdv, tvCycleTitle,
          tvCycleValue, tvDate, tvMenstrualTitle, tvMenstrualValue, tvReset, tvTag1, tvTag2,
          tvTips);
    }
    // Turns the saved id into its package:type/entry name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking a required id fails as soon as bind runs, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
