/*
 * Binds the activity_hand_time layout, which needs a LinearLayout root, to six required child
 * views. inflate builds the view tree from the resource, adds it to a parent if asked, and hands
 * the root to bind. bind looks up each child by id and either returns one holder whose fields are
 * all non-null or throws. A missing id never yields a partly filled holder.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityHandTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIntervalWashTime;

  @NonNull
  public final Switch mSwitchtv1;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvIntervalWashTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every reference it
   * passes in.
   */
  private ActivityHandTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIntervalWashTime, @NonNull Switch mSwitchtv1,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvIntervalWashTime) {
    this.rootView = rootView;
    this.llIntervalWashTime = llIntervalWashTime;
    this.mSwitchtv1 = mSwitchtv1;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvIntervalWashTime = tvIntervalWashTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it.
    // attachToRoot stays false because attaching is done by hand below. That means parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hand_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.ll_intervalWashTime;
      LinearLayout llIntervalWashTime = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalWashTime == null) {
        break missingId;
      }

      id = R.id.mSwitchtv1;
      Switch mSwitchtv1 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv1 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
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

      id = R.id.tv_intervalWashTime;
      TextView tvIntervalWashTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalWashTime == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed. A layout whose root element is not a
      // LinearLayout fails here with ClassCastException, even when every child exists.
      return new ActivityHandTimeBinding((LinearLayout) rootView, llIntervalWashTime, mSwitchtv1,
          mTopBar, tv1, tv2, tvIntervalWashTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
