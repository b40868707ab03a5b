/*
 * Binds the menu and wallpaper layout, a scroll root holding a linear section and two recycler
 * lists, to final fields. Both inflate overloads route through bind, which looks up each child by
 * id and builds the binding only when all three were found. A missing child ends the call with a
 * NullPointerException that names its resource.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class FragmentMyMenuWallpaperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The linear section is looked up first, so if it is missing, it is reported even when the
   * recycler lists are absent too.
   */
  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final RecyclerView rvBuysMenu;

  @NonNull
  public final RecyclerView rvInstallMenu;

  private FragmentMyMenuWallpaperBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llMenu, @NonNull RecyclerView rvBuysMenu,
      @NonNull RecyclerView rvInstallMenu) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rvBuysMenu = rvBuysMenu;
    this.rvInstallMenu = rvInstallMenu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMenuWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMenuWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment follows only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_menu_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMenuWallpaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Three lookups run in order ll_menu, rv_buys_menu, rv_install_menu, and each one breaks out
    // of the block as soon as it finds nothing.
    missingId: {
      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rv_buys_menu;
      RecyclerView rvBuysMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvBuysMenu == null) {
        break missingId;
      }

      id = R.id.rv_install_menu;
      RecyclerView rvInstallMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallMenu == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; the child lookups do not
      // check the root's type.
      return new FragmentMyMenuWallpaperBinding((NestedScrollView) rootView, llMenu, rvBuysMenu,
          rvInstallMenu);
    }
    // getResourceName expands the failed int id into its full resource name, for example one
    // ending in id/rv_install_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
