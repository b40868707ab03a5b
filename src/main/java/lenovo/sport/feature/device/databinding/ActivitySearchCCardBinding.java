/*
 * Binds the title bar and three text views of activity_search_c_card to final fields so a screen
 * can use them without its own lookups. inflate builds the layout and passes its root to bind.
 * bind can also wrap a root inflated elsewhere, and it throws NullPointerException naming the
 * first of its four IDs that is missing.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivitySearchCCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  /**
   * Only bind calls this, after every view was found, and it passes the views in field order.
   */
  private ActivitySearchCCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. A given parent only shapes the layout
    // params until addView, and a true attachToParent with a null parent throws
    // NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_search_c_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // ID styles differ: tv_content1 and tv_content2 map to tvContent1 and tvContent2, while
      // tvContent3 already uses that spelling as its ID.
      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, else ClassCastException.
      return new ActivitySearchCCardBinding((LinearLayoutCompat) rootView, mTopBar, tvContent1,
          tvContent2, tvContent3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
