/*
 * Binds the fragment_sport layout, a LinearLayout root holding an included status bar, a TabLayout
 * and a ViewPager2, to typed fields. inflate builds the tree and passes it to bind. bind wraps the
 * status bar include in its own binding, checks the other two ids, and then builds the instance.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.watch.android.R;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its fields reach the children of the included status bar.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found by id alongside tabLayout, and held in a separate field.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentSportBinding(@NonNull LinearLayout rootView,
      @NonNull StatusbarBinding statusBarLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.statusBarLayout = statusBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes only the root's layout params; when attachToParent is true it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order status_bar_layout, tabLayout, viewPager2, and the first one missing
   * ends the scan and is named in the exception.
   */
  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // Binding the include happens before the remaining lookups, so a problem inside the status
      // bar surfaces from StatusbarBinding.bind before tabLayout is checked.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or this cast throws.
      return new FragmentSportBinding((LinearLayout) rootView, binding_statusBarLayout, tabLayout,
          viewPager2);
    }
    // Only reached by a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
