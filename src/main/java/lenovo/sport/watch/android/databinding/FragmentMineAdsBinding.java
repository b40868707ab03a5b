/*
 * Binds the fragment_mine_ads layout, whose root view is itself the RecyclerView, so no children
 * are looked up. bind checks for null and casts the root, and getRoot and rvAds return the same
 * object.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.watch.android.R;

public final class FragmentMineAdsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; either reference can be used.
   */
  @NonNull
  public final RecyclerView rvAds;

  private FragmentMineAdsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvAds) {
    this.rootView = rootView;
    this.rvAds = rvAds;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings here, there is no id lookup. A null root throws NullPointerException
   * with the message "rootView", and a root of any class other than RecyclerView throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMineAdsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvAds = (RecyclerView) rootView;

    return new FragmentMineAdsBinding((RecyclerView) rootView, rvAds);
  }
}
