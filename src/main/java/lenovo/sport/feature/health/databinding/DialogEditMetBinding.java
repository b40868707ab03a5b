/*
 * Binds the dialog_edit_met layout, a LinearLayoutCompat root holding two TextViews, two
 * AppCompatTextViews, a SeekBar and a plain View. Both inflate overloads pass the inflated root to
 * bind, which resolves six ids in a fixed order and only then builds the holder through the
 * private constructor. The layout ids use underscores, as in btn_left, and bind maps each one to a
 * camel-case field.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class DialogEditMetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final AppCompatTextView metData;

  /**
   * Exposed as a SeekBar, so its progress and change listener can be set on it directly.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed only as View, so no subclass methods are reachable without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView title;

  private DialogEditMetBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull AppCompatTextView metData, @NonNull SeekBar seekBar,
      @NonNull View space, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.metData = metData;
    this.seekBar = seekBar;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static DialogEditMetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not the parent. A null parent with
    // attachToParent true fails at the addView call.
    View root = inflater.inflate(R.layout.dialog_edit_met, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.met_data;
      AppCompatTextView metData = ViewBindings.findChildViewById(rootView, id);
      if (metData == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // R.id.title is the same constant that the sleep title item binding looks up. Each lookup
      // searches only the tree under the rootView it is given.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new DialogEditMetBinding((LinearLayoutCompat) rootView, btnLeft, btnRight, metData,
          seekBar, space, title);
    }
    // The failing id is turned into its package:id/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
