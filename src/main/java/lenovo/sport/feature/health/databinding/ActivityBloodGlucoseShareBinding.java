/*
 * Gives typed field access to the views of the activity_blood_glucose_share layout, so callers
 * need no id lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds every required child in a fixed order, wraps the reference section in its own
 * binding, and only then constructs the instance. A layout that lacks any listed id, or whose root
 * is not a LinearLayoutCompat, fails inside bind rather than later when a field is read.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * The constructor is private, so instances come only from bind, and each field is assigned once
 * with a view that bind has already checked is non-null.
 */
public final class ActivityBloodGlucoseShareBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot to meet the ViewBinding contract; it is the same
   * view object that bind received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the nested binding object rather than a plain View, so views of the included reference
   * section are reached through this field's own members.
   */
  @NonNull
  public final ItemBloodSugarReferenceLayoutBinding llBsReference;

  @NonNull
  public final LinearLayout llTypeHigh;

  @NonNull
  public final LinearLayout llTypeLow;

  @NonNull
  public final LinearLayout llTypeNormal;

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

  /**
   * Only stores references; it does no lookups or null checks of its own and relies on bind for
   * both.
   */
  private ActivityBloodGlucoseShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
      @NonNull ItemBloodSugarReferenceLayoutBinding llBsReference,
      @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
      @NonNull LinearLayout llTypeNormal, @NonNull MyTitleBar mTopBar,
      @NonNull ScrollView nestedScrollView, @NonNull AppCompatImageView shareLayout,
      @NonNull FrameLayout shareTabLayout, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.llBsReference = llBsReference;
    this.llTypeHigh = llTypeHigh;
    this.llTypeLow = llTypeLow;
    this.llTypeNormal = llTypeNormal;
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
   * Same as inflate(inflater, null, false): with no parent, nothing is attached and the root's
   * layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityBloodGlucoseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because with true the method calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityBloodGlucoseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true the inflater returns the parent instead of
    // the new root, and bind would then search and cast the wrong view; attaching is done
    // explicitly below instead.
    View root = inflater.inflate(R.layout.activity_blood_glucose_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must contain every id looked up below, or a
   * NullPointerException names the first missing one. It must also be a LinearLayoutCompat, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityBloodGlucoseShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it still holds
      // the id that was not found.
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

      id = R.id.ll_bs_reference;
      View llBsReference = ViewBindings.findChildViewById(rootView, id);
      if (llBsReference == null) {
        break missingId;
      }
      // The found view is handed to ItemBloodSugarReferenceLayoutBinding.bind before the later
      // lookups run, and only the returned binding is kept for the constructor.
      ItemBloodSugarReferenceLayoutBinding binding_llBsReference = ItemBloodSugarReferenceLayoutBinding.bind(llBsReference);

      id = R.id.ll_type_high;
      LinearLayout llTypeHigh = ViewBindings.findChildViewById(rootView, id);
      if (llTypeHigh == null) {
        break missingId;
      }

      id = R.id.ll_type_low;
      LinearLayout llTypeLow = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLow == null) {
        break missingId;
      }

      id = R.id.ll_type_normal;
      LinearLayout llTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (llTypeNormal == null) {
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

      // Reached only when all twelve lookups succeed. Because the cast of rootView comes after
      // them, a root of the wrong type surfaces as ClassCastException and not as the missing-view
      // error.
      return new ActivityBloodGlucoseShareBinding((LinearLayoutCompat) rootView, container, icon,
          binding_llBsReference, llTypeHigh, llTypeLow, llTypeNormal, mTopBar, nestedScrollView,
          shareLayout, shareTabLayout, tabLayout, userName);
    }
    // Example: if icon is absent, the block exits just after id was set to R.id.icon, and
    // getResourceName turns that id into its package:id/icon form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
