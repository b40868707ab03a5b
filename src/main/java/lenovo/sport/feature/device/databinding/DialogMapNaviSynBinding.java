/*
 * Binds the dialog_map_navi_syn layout: a title, a radio group with map and text options, a spacer
 * view and a row of left and right buttons. The inflate overloads build the tree and pass its root
 * to bind, which resolves eight children in declaration order and fails on the first missing one.
 * The button row, its two buttons, the group and its two radio buttons are each fetched straight
 * from the root, so every field points at its own view regardless of nesting.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogMapNaviSynBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnLayout;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final RadioButton radioBtnMap;

  @NonNull
  public final RadioButton radioBtnText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogMapNaviSynBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnLayout, @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull RadioButton radioBtnMap, @NonNull RadioButton radioBtnText,
      @NonNull RadioGroup radioGroup, @NonNull View space, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.radioBtnMap = radioBtnMap;
    this.radioBtnText = radioBtnText;
    this.radioGroup = radioGroup;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapNaviSynBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapNaviSynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching happens through addView, so bind is
    // handed the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_map_navi_syn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapNaviSynBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // btn_layout is checked before btn_left, so a layout without the button row reports
      // btn_layout even if the buttons are also gone.
      id = R.id.btn_layout;
      LinearLayoutCompat btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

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

      // The radio buttons are bound on their own ids; their checked state and grouping come from
      // the layout, not from this binding.
      id = R.id.radio_btn_map;
      RadioButton radioBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnMap == null) {
        break missingId;
      }

      id = R.id.radio_btn_text;
      RadioButton radioBtnText = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.space;
      // space is typed as a plain View, so only View methods are available on it without a further
      // cast.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root other than LinearLayoutCompat makes
      // the cast throw ClassCastException.
      return new DialogMapNaviSynBinding((LinearLayoutCompat) rootView, btnLayout, btnLeft,
          btnRight, radioBtnMap, radioBtnText, radioGroup, space, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
