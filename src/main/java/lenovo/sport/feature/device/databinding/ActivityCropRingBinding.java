/*
 * Gives typed access to the nine child views of the activity_crop_ring layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up each id in a fixed order and only then calls the private constructor. So every binding
 * that exists holds non-null references, and a layout missing any id throws a NullPointerException
 * instead of returning a partial binding.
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

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.dial.ring.view.RingMarkerView;
import lenovo.sport.feature.device.dial.ring.view.WaveformView;

public final class ActivityCropRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView endContent;

  @NonNull
  public final RingMarkerView endMarker;

  @NonNull
  public final AppCompatImageView playStateIv;

  @NonNull
  public final AppCompatTextView startContent;

  @NonNull
  public final RingMarkerView startMarker;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final WaveformView waveFormView;

  /**
   * Private, so bind is the only caller and it passes only values it has already null-checked.
   */
  private ActivityCropRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView endContent, @NonNull RingMarkerView endMarker,
      @NonNull AppCompatImageView playStateIv, @NonNull AppCompatTextView startContent,
      @NonNull RingMarkerView startMarker, @NonNull MyTitleBar titleBar,
      @NonNull WaveformView waveFormView) {
    this.rootView = rootView;
    this.content = content;
    this.descTv = descTv;
    this.endContent = endContent;
    this.endMarker = endMarker;
    this.playStateIv = playStateIv;
    this.startContent = startContent;
    this.startMarker = startMarker;
    this.titleBar = titleBar;
    this.waveFormView = waveFormView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropRingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not generated from a parent and the
    // root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a non-null parent still supplies the root's layout parameters, and
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_crop_ring, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropRingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Only the first missing id in this order is reported, so with both descTv and title_bar
      // absent the message names descTv.
      id = R.id.content;
      // A view with this id but of another type throws ClassCastException on this assignment
      // rather than counting as missing.
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.descTv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.endContent;
      AppCompatTextView endContent = ViewBindings.findChildViewById(rootView, id);
      if (endContent == null) {
        break missingId;
      }

      id = R.id.endMarker;
      RingMarkerView endMarker = ViewBindings.findChildViewById(rootView, id);
      if (endMarker == null) {
        break missingId;
      }

      id = R.id.play_state_iv;
      AppCompatImageView playStateIv = ViewBindings.findChildViewById(rootView, id);
      if (playStateIv == null) {
        break missingId;
      }

      id = R.id.startContent;
      AppCompatTextView startContent = ViewBindings.findChildViewById(rootView, id);
      if (startContent == null) {
        break missingId;
      }

      id = R.id.startMarker;
      RingMarkerView startMarker = ViewBindings.findChildViewById(rootView, id);
      if (startMarker == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.waveFormView;
      WaveformView waveFormView = ViewBindings.findChildViewById(rootView, id);
      if (waveFormView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root of another type fails on the cast.
      return new ActivityCropRingBinding((ConstraintLayout) rootView, content, descTv, endContent,
          endMarker, playStateIv, startContent, startMarker, titleBar, waveFormView);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
