/*
 * Holds the views of view_ai_layout: an inner LinearLayoutCompat, a LottieAnimationView and a
 * TextView, all beneath a LinearLayoutCompat root. inflate creates the layout, and bind resolves
 * the three children by id in order, throwing for the first one not found. The holder exposes them
 * as final fields.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.module.gpt.R;

public final class ViewAiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by id under the root, while getRoot returns the root itself, even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat aiLayout;

  /**
   * 加载动画
   */
  @NonNull
  public final LottieAnimationView aiLoading;

  /**
   * 视图
   */
  @NonNull
  public final TextView aiTv;

  private ViewAiLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat aiLayout, @NonNull LottieAnimationView aiLoading,
      @NonNull TextView aiTv) {
    this.rootView = rootView;
    this.aiLayout = aiLayout;
    this.aiLoading = aiLoading;
    this.aiTv = aiTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns this layout's root; the manual addView below does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.view_ai_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ai_layout, ai_loading, ai_tv; the first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.ai_layout;
      LinearLayoutCompat aiLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLayout == null) {
        break missingId;
      }

      id = R.id.ai_loading;
      LottieAnimationView aiLoading = ViewBindings.findChildViewById(rootView, id);
      if (aiLoading == null) {
        break missingId;
      }

      id = R.id.ai_tv;
      TextView aiTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTv == null) {
        break missingId;
      }

      return new ViewAiLayoutBinding((LinearLayoutCompat) rootView, aiLayout, aiLoading, aiTv);
    }
    // Reached only on a break; resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
