/*
 * Binds the activity_breath_train_instructions layout, rooted at a LinearLayoutCompat, to a holder
 * exposing four required children, among them a MyTitleBar. inflate builds the tree, and bind
 * checks each child by id in field order, returning the holder or throwing for the first missing
 * view.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityBreathTrainInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same LinearLayoutCompat type as the root, but a distinct child found by its own id.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Reached only from bind once all four lookups returned non-null views.
   */
  private ActivityBreathTrainInstructionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView, @NonNull LinearLayoutCompat llContent,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llContent = llContent;
    this.titleBar = titleBar;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreathTrainInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and, when attachToParent is true, adds the root to parent afterwards, so
   * parent must be non-null in that case; bind always receives the layout's own root.
   */
  @NonNull
  public static ActivityBreathTrainInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_breath_train_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayoutCompat root, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityBreathTrainInstructionsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      return new ActivityBreathTrainInstructionsBinding((LinearLayoutCompat) rootView, imageView,
          llContent, titleBar, tvIntroduce);
    }
    // Runs only after a break; for instance, with imageView and llContent found but titleBar
    // absent, id is R.id.titleBar and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
