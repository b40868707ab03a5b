/*
 * Binds the views of the activity_fatigue_share layout to typed final fields so callers can reach
 * them without repeated lookups. Callers inflate through either inflate overload, both of which
 * end in bind, or they pass an already-inflated root to bind directly. bind resolves eight child
 * ids in a fixed order and builds the instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityFatigueShareBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayoutCompat, so a root of any other type fails there with
   * ClassCastException.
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

  /**
   * The constructor is private, so bind is its only caller and every argument has already passed
   * its null check.
   */
  private ActivityFatigueShareBinding(@NonNull LinearLayoutCompat rootView,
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

  @NonNull
  public static ActivityFatigueShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatigueShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the layout's own root rather than the parent that an
    // attaching inflate would return; the parent still supplies layout params. A true flag then
    // calls addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_fatigue_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatigueShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Order matters here. If container and userName are both missing, id still holds
    // R.id.container when the block is left, so only container is named.
    missingId: {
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

      return new ActivityFatigueShareBinding((LinearLayoutCompat) rootView, container, icon,
          mTopBar, nestedScrollView, shareLayout, shareTabLayout, tabLayout, userName);
    }
    // This is reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
