/*
 * Binds view_flow_layout, a LinearLayoutCompat root holding a TagFlowLayout and a title TextView.
 * inflate hands the inflated root to bind, which finds tag_flow and then tv_flow_title by id. bind
 * either builds the holder or throws, naming the first missing id.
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

import com.zhy.view.flowlayout.TagFlowLayout;

import lenovo.sport.module.gpt.R;

public final class ViewFlowLayoutBinding implements ViewBinding {
  /**
   * 主布局
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 流式布局
   */
  @NonNull
  public final TagFlowLayout tagFlow;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvFlowTitle;

  /**
   * Private, so holders only come from bind, with both children already confirmed non-null.
   */
  private ViewFlowLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TagFlowLayout tagFlow, @NonNull TextView tvFlowTitle) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.tvFlowTitle = tvFlowTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attach is false; the parent, if any, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.view_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup exits the block with id naming that view.
    missingId: {
      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which the layout root must be.
      return new ViewFlowLayoutBinding((LinearLayoutCompat) rootView, tagFlow, tvFlowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
