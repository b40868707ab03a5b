/*
 * Binds the activity_points_mall layout to typed fields: three LinearLayoutCompat sections, a
 * NestedScrollView, a title bar and a RecyclerView, all under a LinearLayoutCompat root. inflate
 * creates the tree and passes the root to bind, which requires all six children and checks them in
 * declaration order. The first missing one aborts with an exception naming its ID, so no binding
 * is ever built with a null field.
 */
package lenovo.sport.feature.user.databinding;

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

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityPointsMallBinding implements ViewBinding {
  /**
   * Same LinearLayoutCompat type as the three section fields but not looked up by ID; it is the
   * view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llIntegralLevel;

  @NonNull
  public final LinearLayoutCompat llMyGrade;

  @NonNull
  public final LinearLayoutCompat llMyIntegral;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final MyTitleBar myTitleBar;

  @NonNull
  public final RecyclerView rvMallList;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private ActivityPointsMallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llIntegralLevel, @NonNull LinearLayoutCompat llMyGrade,
      @NonNull LinearLayoutCompat llMyIntegral, @NonNull NestedScrollView mNestedScrollView,
      @NonNull MyTitleBar myTitleBar, @NonNull RecyclerView rvMallList) {
    this.rootView = rootView;
    this.llIntegralLevel = llIntegralLevel;
    this.llMyGrade = llMyGrade;
    this.llMyIntegral = llMyIntegral;
    this.mNestedScrollView = mNestedScrollView;
    this.myTitleBar = myTitleBar;
    this.rvMallList = rvMallList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout parameters; the root is attached
    // separately below and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_points_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMallBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure path knows which view was absent.
    int id;
    missingId: {
      id = R.id.ll_integral_level;
      LinearLayoutCompat llIntegralLevel = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralLevel == null) {
        break missingId;
      }

      id = R.id.ll_my_grade;
      LinearLayoutCompat llMyGrade = ViewBindings.findChildViewById(rootView, id);
      if (llMyGrade == null) {
        break missingId;
      }

      id = R.id.ll_my_integral;
      LinearLayoutCompat llMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llMyIntegral == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.myTitleBar;
      MyTitleBar myTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_mall_list;
      RecyclerView rvMallList = ViewBindings.findChildViewById(rootView, id);
      if (rvMallList == null) {
        break missingId;
      }

      // Cast requires the inflated root to be a LinearLayoutCompat; a different root type throws a
      // ClassCastException.
      return new ActivityPointsMallBinding((LinearLayoutCompat) rootView, llIntegralLevel,
          llMyGrade, llMyIntegral, mNestedScrollView, myTitleBar, rvMallList);
    }
    // Example: if rv_mall_list is the only missing child, the five earlier lookups succeed, id is
    // left at the rv_mall_list ID, and the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
