/*
 * Binds one row of a map navigation list: a title, a content text, a location icon and a divider
 * view. A list adapter would inflate this row through inflate with its parent and attachToParent
 * false, and bind then checks the four ids. The first missing id causes a NullPointerException
 * that names it.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class AdapterBaiduMapNaviItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  /**
   * The divider is held as a plain View, so bind only checks that it exists, not what kind of
   * widget it is.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final AppCompatTextView title;

  private AdapterBaiduMapNaviItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull View line,
      @NonNull AppCompatImageView locationIv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.locationIv = locationIv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBaiduMapNaviItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBaiduMapNaviItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets layout params that suit it. The row is attached
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_baidu_map_navi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBaiduMapNaviItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Because the divider's field type is View, any view with this id passes the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_iv;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs the row's root to be a ConstraintLayout.
      return new AdapterBaiduMapNaviItemBinding((ConstraintLayout) rootView, content, line,
          locationIv, title);
    }
    // id still holds the lookup that failed; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
