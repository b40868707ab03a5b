/*
 * Binds the item_sleep_music layout, a ConstraintLayout with the same six views as the collect
 * item plus one more AppCompatTextView, tvNum. inflate builds the tree from the layout resource
 * and may attach it to a parent, then calls bind. bind resolves the seven children by id in a
 * fixed order. The first failed lookup makes it throw instead of returning a partly filled holder.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemSleepMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView labelsView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final CardView vipCardView;

  private ItemSleepMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivPlay,
      @NonNull RecyclerView labelsView, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvNum, @NonNull CardView vipCardView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.labelsView = labelsView;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vipCardView = vipCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is a separate step so both overloads reach bind
    // the same way.
    View root = inflater.inflate(R.layout.item_sleep_music, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first. A missing ivPlay, for example, breaks out with id at
      // R.id.ivPlay, and the five later lookups are skipped.
      id = R.id.ivCover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.labelsView;
      RecyclerView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvNum is the only child here that the collect item lacks; a layout without it fails at
      // this step.
      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vip_cardView;
      CardView vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      // Runs only once all seven views are found; the cast requires a ConstraintLayout root.
      return new ItemSleepMusicBinding((ConstraintLayout) rootView, ivCover, ivPlay, labelsView,
          tvDuration, tvName, tvNum, vipCardView);
    }
    // Names the first missing view in the thrown exception through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
