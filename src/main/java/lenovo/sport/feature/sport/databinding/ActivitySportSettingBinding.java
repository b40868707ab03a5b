/*
 * Wires the activity_sport_setting layout to thirteen typed view fields plus its
 * LinearLayoutCompat root. Either inflate overload builds the tree and passes the root to bind.
 * Bind looks each child up by id in the order the fields are declared, and calls the private
 * constructor only once all of them are found. A single failed lookup aborts the whole binding
 * with an exception naming that view, so callers never receive a partly filled instance. Fields
 * are public and final, so a binding keeps pointing at the tree it was made from.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.sport.R;

public final class ActivitySportSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView broadcastContentTv;

  /**
   * broadcastLayout and clSportPermission are both ConstraintLayout groups looked up by their own
   * ids below the root, so neither of them is the root itself.
   */
  @NonNull
  public final ConstraintLayout broadcastLayout;

  /**
   * Typed as the framework android.widget.Switch rather than an AppCompat widget, so the layout
   * must hold that class or a subclass.
   */
  @NonNull
  public final Switch broadcastSwitch;

  @NonNull
  public final AppCompatTextView broadcastTitleTv;

  @NonNull
  public final ConstraintLayout clSportPermission;

  @NonNull
  public final AppCompatImageView ivSportPermission;

  @NonNull
  public final AppCompatImageView ivSportPermissionArrow;

  /**
   * Declared as a plain TextView, like ivSportPermissionTitle below, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView ivSportPermissionContent;

  @NonNull
  public final TextView ivSportPermissionTitle;

  /**
   * The layout view with id mTopBar must be a MyTitleBar. Any other class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final AppCompatTextView voiceBroadcastTitleTv;

  @NonNull
  public final AppCompatTextView voiceBroadcastTv;

  /**
   * Private and called only from bind, which passes each argument after checking that it is
   * non-null.
   */
  private ActivitySportSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView broadcastContentTv, @NonNull ConstraintLayout broadcastLayout,
      @NonNull Switch broadcastSwitch, @NonNull AppCompatTextView broadcastTitleTv,
      @NonNull ConstraintLayout clSportPermission, @NonNull AppCompatImageView ivSportPermission,
      @NonNull AppCompatImageView ivSportPermissionArrow,
      @NonNull TextView ivSportPermissionContent, @NonNull TextView ivSportPermissionTitle,
      @NonNull MyTitleBar mTopBar, @NonNull AppCompatImageView right,
      @NonNull AppCompatTextView voiceBroadcastTitleTv,
      @NonNull AppCompatTextView voiceBroadcastTv) {
    this.rootView = rootView;
    this.broadcastContentTv = broadcastContentTv;
    this.broadcastLayout = broadcastLayout;
    this.broadcastSwitch = broadcastSwitch;
    this.broadcastTitleTv = broadcastTitleTv;
    this.clSportPermission = clSportPermission;
    this.ivSportPermission = ivSportPermission;
    this.ivSportPermissionArrow = ivSportPermissionArrow;
    this.ivSportPermissionContent = ivSportPermissionContent;
    this.ivSportPermissionTitle = ivSportPermissionTitle;
    this.mTopBar = mTopBar;
    this.right = right;
    this.voiceBroadcastTitleTv = voiceBroadcastTitleTv;
    this.voiceBroadcastTv = voiceBroadcastTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params suited to that
    // parent. Attaching is done separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sport_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The thirteen lookups run in declaration order. If broadcast_switch and voice_broadcast_tv
    // were both absent, id would hold broadcast_switch when the block exits, so only that name
    // appears in the error.
    missingId: {
      id = R.id.broadcast_content_tv;
      AppCompatTextView broadcastContentTv = ViewBindings.findChildViewById(rootView, id);
      if (broadcastContentTv == null) {
        break missingId;
      }

      id = R.id.broadcast_layout;
      ConstraintLayout broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = R.id.broadcast_switch;
      Switch broadcastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSwitch == null) {
        break missingId;
      }

      id = R.id.broadcast_title_tv;
      AppCompatTextView broadcastTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTitleTv == null) {
        break missingId;
      }

      id = R.id.cl_sport_permission;
      ConstraintLayout clSportPermission = ViewBindings.findChildViewById(rootView, id);
      if (clSportPermission == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission;
      AppCompatImageView ivSportPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermission == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_arrow;
      AppCompatImageView ivSportPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_content;
      TextView ivSportPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionContent == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_title;
      TextView ivSportPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionTitle == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.voice_broadcast_title_tv;
      AppCompatTextView voiceBroadcastTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceBroadcastTitleTv == null) {
        break missingId;
      }

      id = R.id.voice_broadcast_tv;
      AppCompatTextView voiceBroadcastTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceBroadcastTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast fails with ClassCastException if
      // the inflated root is not a LinearLayoutCompat.
      return new ActivitySportSettingBinding((LinearLayoutCompat) rootView, broadcastContentTv,
          broadcastLayout, broadcastSwitch, broadcastTitleTv, clSportPermission,
          ivSportPermission, ivSportPermissionArrow, ivSportPermissionContent,
          ivSportPermissionTitle, mTopBar, right, voiceBroadcastTitleTv, voiceBroadcastTv);
    }
    // getResourceName converts the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
