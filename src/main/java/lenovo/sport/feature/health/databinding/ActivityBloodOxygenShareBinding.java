/*
 * Gives typed field access to the views of the activity_blood_oxygen_share layout. It follows the
 * same inflate-then-bind path as the blood glucose share binding, with eight required children and
 * no nested binding. bind checks each id in a fixed order and stops at the first one it cannot
 * find.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

/**
 * Instances are made only by bind through the private constructor, so all eight public fields are
 * set and non-null once an object exists.
 */
public final class ActivityBloodOxygenShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView shareLayout;

  @NonNull
  public final FrameLayout shareTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView userName;

  private ActivityBloodOxygenShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
      @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView,
      @NonNull AppCompatImageView shareLayout, @NonNull FrameLayout shareTabLayout,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.mTopBar = mTopBar;
    this.nestedScrollView = nestedScrollView;
    this.shareLayout = shareLayout;
    this.shareTabLayout = shareTabLayout;
    this.tabLayout = tabLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is created without container layout
   * params.
   */
  @NonNull
  public static ActivityBloodOxygenShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static ActivityBloodOxygenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the inflater returns the new root
    // rather than the parent; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id when any required child is missing. If
   * all are found but rootView is not a LinearLayoutCompat, the cast below throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityBloodOxygenShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
      // Each lookup first stores its id here, which is what lets the code after the labeled block
      // report which view was missing.
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      AppCompatImageView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tabLayout;
      FrameLayout shareTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after all eight lookups return non-null views, so the constructor never receives
      // a null.
      return new ActivityBloodOxygenShareBinding((LinearLayoutCompat) rootView, container, icon,
          mTopBar, nestedScrollView, shareLayout, shareTabLayout, tabLayout, userName);
    }
    // Example: with share_layout missing, id still equals R.id.share_layout after the break, and
    // getResourceName yields its package:id/share_layout name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
