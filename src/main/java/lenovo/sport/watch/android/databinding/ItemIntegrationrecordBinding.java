/*
 * Binds the item_integrationrecord layout to typed fields for its LinearLayout root and three text
 * views, tv_date, tv_num and tv_task. Inflating and binding are split so that bind can also wrap a
 * tree inflated elsewhere. Either way, an instance exists only if all three views were found.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemIntegrationrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTask;

  private ItemIntegrationrecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvNum, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegrationrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrationrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integrationrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrationrecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_date, tv_num, tv_task. If tv_num is missing, id holds R.id.tv_num at the break
    // and tv_task is not searched.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      return new ItemIntegrationrecordBinding((LinearLayout) rootView, tvDate, tvNum, tvTask);
    }
    // Resolves the failing ID to its resource name, so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
