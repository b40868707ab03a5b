/*
 * Exposes the four views of the activity_history_warning layout, whose FrameLayout root contains a
 * MyTitleBar, a SmartRefreshLayout, a RecyclerView and an ImageView. Both inflate overloads lead
 * into bind. bind performs the ID lookups and constructs the binding only when each one succeeds,
 * so any instance has all four fields set.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityHistoryWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rvHistoryWarning;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityHistoryWarningBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEmptyData, @NonNull MyTitleBar mTopBar,
      @NonNull RecyclerView rvHistoryWarning, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivEmptyData = ivEmptyData;
    this.mTopBar = mTopBar;
    this.rvHistoryWarning = rvHistoryWarning;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters; the inflater does not attach, and the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.activity_history_warning, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // findChildViewById searches all of rootView's descendants, not just its direct children. That
    // lets nested views such as rvHistoryWarning inside smartRefreshLayout be found by a flat
    // sequence of lookups.
    missingId: {
      id = R.id.ivEmptyData;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rvHistoryWarning;
      RecyclerView rvHistoryWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryWarning == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another type fails with ClassCastException
      // here.
      return new ActivityHistoryWarningBinding((FrameLayout) rootView, ivEmptyData, mTopBar,
          rvHistoryWarning, smartRefreshLayout);
    }
    // Reached only through a break, so id names the failed lookup; for example, rvHistoryWarning
    // if ivEmptyData and mTopBar were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
