/*
 * Binds the activity_baidu_map_navi layout, a ConstraintLayout holding a TextureMapView, two
 * EditTexts, a RecyclerView, a CommonTabLayout and three included blocks, to typed final fields.
 * Both inflate overloads end in bind, which looks up each required child in declaration order,
 * stops at the first one missing and reports it by resource name. The three included blocks are
 * found as plain views and then wrapped by LayoutRouteDetailItemBinding.bind, so this class holds
 * nested bindings rather than those views. All references are resolved once and never change
 * afterwards.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.flyco.tablayout.CommonTabLayout;

import lenovo.sport.feature.device.R;

public final class ActivityBaiduMapNaviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as plain View, so bind accepts a view of any class under the gray_bg id.
   */
  @NonNull
  public final View grayBg;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView recyclerViewLayout;

  @NonNull
  public final EditText routeEndEdt;

  @NonNull
  public final AppCompatImageView routeEndPoint;

  @NonNull
  public final CardView routeLayout;

  @NonNull
  public final LinearLayoutCompat routeListLayout;

  @NonNull
  public final EditText routeStartEdt;

  @NonNull
  public final AppCompatImageView routeStartPoint;

  /**
   * Nested binding for the block under route_tab_layout_1; the views inside that block are reached
   * through its own fields. All three tab fields share this type because each wraps the same
   * included layout.
   */
  @NonNull
  public final LayoutRouteDetailItemBinding routeTabLayout1;

  @NonNull
  public final LayoutRouteDetailItemBinding routeTabLayout2;

  @NonNull
  public final LayoutRouteDetailItemBinding routeTabLayout3;

  @NonNull
  public final ConstraintLayout startEndLayout;

  @NonNull
  public final AppCompatTextView startNavi;

  @NonNull
  public final ConstraintLayout startNaviLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final AppCompatImageView turnIv;

  private ActivityBaiduMapNaviBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View grayBg, @NonNull TextureMapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull CardView recyclerViewLayout,
      @NonNull EditText routeEndEdt, @NonNull AppCompatImageView routeEndPoint,
      @NonNull CardView routeLayout, @NonNull LinearLayoutCompat routeListLayout,
      @NonNull EditText routeStartEdt, @NonNull AppCompatImageView routeStartPoint,
      @NonNull LayoutRouteDetailItemBinding routeTabLayout1,
      @NonNull LayoutRouteDetailItemBinding routeTabLayout2,
      @NonNull LayoutRouteDetailItemBinding routeTabLayout3,
      @NonNull ConstraintLayout startEndLayout, @NonNull AppCompatTextView startNavi,
      @NonNull ConstraintLayout startNaviLayout, @NonNull CommonTabLayout tabLayout,
      @NonNull AppCompatImageView turnIv) {
    this.rootView = rootView;
    this.back = back;
    this.grayBg = grayBg;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.routeEndEdt = routeEndEdt;
    this.routeEndPoint = routeEndPoint;
    this.routeLayout = routeLayout;
    this.routeListLayout = routeListLayout;
    this.routeStartEdt = routeStartEdt;
    this.routeStartPoint = routeStartPoint;
    this.routeTabLayout1 = routeTabLayout1;
    this.routeTabLayout2 = routeTabLayout2;
    this.routeTabLayout3 = routeTabLayout3;
    this.startEndLayout = startEndLayout;
    this.startNavi = startNavi;
    this.startNaviLayout = startNaviLayout;
    this.tabLayout = tabLayout;
    this.turnIv = turnIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduMapNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent;
    // when attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baidu_map_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduMapNaviBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Nineteen lookups run inside this labelled block; any failure breaks out to the error path
    // below and no binding is built.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Resource ids are snake_case while fields are camelCase, so gray_bg fills grayBg and
      // route_tab_layout_1 fills routeTabLayout1.
      id = R.id.gray_bg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_layout;
      CardView recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.route_end_edt;
      EditText routeEndEdt = ViewBindings.findChildViewById(rootView, id);
      if (routeEndEdt == null) {
        break missingId;
      }

      id = R.id.route_end_point;
      AppCompatImageView routeEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (routeEndPoint == null) {
        break missingId;
      }

      id = R.id.route_layout;
      CardView routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.route_list_layout;
      LinearLayoutCompat routeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeListLayout == null) {
        break missingId;
      }

      id = R.id.route_start_edt;
      EditText routeStartEdt = ViewBindings.findChildViewById(rootView, id);
      if (routeStartEdt == null) {
        break missingId;
      }

      id = R.id.route_start_point;
      AppCompatImageView routeStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (routeStartPoint == null) {
        break missingId;
      }

      id = R.id.route_tab_layout_1;
      // The include's root is first fetched as a plain View, so a missing include is reported by
      // this method under its own id before any nested binding is attempted.
      View routeTabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (routeTabLayout1 == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view and
      // resolves the block's inner views from it.
      LayoutRouteDetailItemBinding binding_routeTabLayout1 = LayoutRouteDetailItemBinding.bind(routeTabLayout1);

      id = R.id.route_tab_layout_2;
      View routeTabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (routeTabLayout2 == null) {
        break missingId;
      }
      LayoutRouteDetailItemBinding binding_routeTabLayout2 = LayoutRouteDetailItemBinding.bind(routeTabLayout2);

      id = R.id.route_tab_layout_3;
      View routeTabLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (routeTabLayout3 == null) {
        break missingId;
      }
      LayoutRouteDetailItemBinding binding_routeTabLayout3 = LayoutRouteDetailItemBinding.bind(routeTabLayout3);

      id = R.id.start_end_layout;
      ConstraintLayout startEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (startEndLayout == null) {
        break missingId;
      }

      id = R.id.start_navi;
      AppCompatTextView startNavi = ViewBindings.findChildViewById(rootView, id);
      if (startNavi == null) {
        break missingId;
      }

      id = R.id.start_navi_layout;
      ConstraintLayout startNaviLayout = ViewBindings.findChildViewById(rootView, id);
      if (startNaviLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.turn_iv;
      AppCompatImageView turnIv = ViewBindings.findChildViewById(rootView, id);
      if (turnIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // passes every lookup and then throws ClassCastException.
      return new ActivityBaiduMapNaviBinding((ConstraintLayout) rootView, back, grayBg, mapView,
          recyclerView, recyclerViewLayout, routeEndEdt, routeEndPoint, routeLayout, routeListLayout,
          routeStartEdt, routeStartPoint, binding_routeTabLayout1, binding_routeTabLayout2,
          binding_routeTabLayout3, startEndLayout, startNavi, startNaviLayout, tabLayout, turnIv);
    }
    // If route_start_edt is absent, every lookup before it succeeded, id still holds
    // R.id.route_start_edt and the message ends with ":id/route_start_edt"; later lookups,
    // including all three route tabs, are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
