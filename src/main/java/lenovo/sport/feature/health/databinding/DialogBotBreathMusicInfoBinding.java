/*
 * Binds the dialog_bot_breath_music_info layout, which has a FrameLayout root, two TextViews and a
 * LinearLayoutCompat container. Construction passes through bind whichever inflate overload starts
 * it. bind builds the holder only after all three ids resolve to views; otherwise it throws with
 * the missing id's name.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class DialogBotBreathMusicInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnKnow;

  /**
   * Typed as LinearLayoutCompat, so ViewGroup methods such as addView and removeAllViews are
   * available on it.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvName;

  private DialogBotBreathMusicInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnKnow,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogBotBreathMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotBreathMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself. Attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bot_breath_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotBreathMusicInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnKnow;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.llContent;
      // A view under this id that is not a LinearLayoutCompat raises ClassCastException on this
      // assignment.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogBotBreathMusicInfoBinding((FrameLayout) rootView, btnKnow, llContent, tvName);
    }
    // The id left from the failed lookup is resolved to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
