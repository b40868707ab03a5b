/*
 * Holds the title bar, the RecyclerView rvLanguage and two text views of activity_set_language_v,
 * each found once so callers use fields instead of ID lookups. inflate builds the layout and calls
 * bind on its root, and bind can also wrap a root inflated elsewhere. A missing view ends in
 * NullPointerException naming its ID.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivitySetLanguageVBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; the screen using the binding
   * must do that.
   */
  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivitySetLanguageVBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvLanguage, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.rvLanguage = rvLanguage;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLanguageVBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back with no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLanguageVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_language_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLanguageVBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mTopBar, rvLanguage, tv1, tv2. If tv1 is absent, id holds R.id.tv1 when the
    // break skips the return, and tv2 is never searched.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new ActivitySetLanguageVBinding((LinearLayoutCompat) rootView, mTopBar, rvLanguage,
          tv1, tv2);
    }
    // The message uses the full resource name, in the form package:id/tv2, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
