/*
 * Binds the motion screen's layout, which holds a WheelView, a title bar, a next control and two
 * text views. The inflate methods create the views from the layout resource and route them through
 * bind. bind finds each id or reports the first one missing, and only a complete set yields a
 * binding instance.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

/**
 * Instances exist only through bind, so each field refers to a view already found in the tree.
 */
public final class ActivitySetmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnNext;

  @NonNull
  public final WheelView mWheelView;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tvMotion;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ActivitySetmotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnNext, @NonNull WheelView mWheelView,
      @NonNull MyTitleBar topBar, @NonNull TextView tv2, @NonNull AppCompatTextView tvMotion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.mWheelView = mWheelView;
    this.topBar = topBar;
    this.tv2 = tv2;
    this.tvMotion = tvMotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching, so the result is the layout's own root;
    // addView then attaches it only when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setmotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetmotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run btnNext, mWheelView, topBar, tv2, then tv_motion; the first null ends the block
    // with id still set to that view.
    missingId: {
      id = R.id.btnNext;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mWheelView;
      WheelView mWheelView = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      AppCompatTextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout for this cast to succeed.
      return new ActivitySetmotionBinding((LinearLayout) rootView, btnNext, mWheelView, topBar, tv2,
          tvMotion);
    }
    // With mWheelView absent, for example, the message ends in ":id/mWheelView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
