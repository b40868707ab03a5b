package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

/**
 * Binds a layout with a LinearLayoutCompat root holding a RecyclerView and a title bar. inflate
 * builds the tree, and bind resolves features_rv and then features_title, returning both or
 * throwing with the absent resource's name.
 */
public final class ActivityDeviceFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView featuresRv;

  @NonNull
  public final MyTitleBar featuresTitle;

  private ActivityDeviceFeaturesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView featuresRv, @NonNull MyTitleBar featuresTitle) {
    this.rootView = rootView;
    this.featuresRv = featuresRv;
    this.featuresTitle = featuresTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine while attachToParent is false. With true, the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityDeviceFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // If features_rv is present but features_title is absent, id is R.id.features_title at the
    // break, and the message ends in id/features_title.
    missingId: {
      id = R.id.features_rv;
      RecyclerView featuresRv = ViewBindings.findChildViewById(rootView, id);
      if (featuresRv == null) {
        break missingId;
      }

      id = R.id.features_title;
      MyTitleBar featuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuresTitle == null) {
        break missingId;
      }

      // LinearLayout does not extend LinearLayoutCompat, so a layout whose root is a plain
      // LinearLayout fails this cast.
      return new ActivityDeviceFeaturesBinding((LinearLayoutCompat) rootView, featuresRv,
          featuresTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
