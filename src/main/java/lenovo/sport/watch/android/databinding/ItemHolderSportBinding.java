/*
 * Binds the item_holder_sport layout, whose root is a ConstraintLayout, to nine typed children: a
 * CardView and a NoTouchFrameLayout for a map, an icon, a bottom row, a LineChart and four text
 * views. inflate builds the tree and passes its root to bind. bind looks up each child in
 * declaration order and either returns a fully populated instance or throws, so callers can read
 * every public field without null checks.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.expand.NoTouchFrameLayout;
import lenovo.sport.watch.android.R;

public final class ItemHolderSportBinding implements ViewBinding {
  /**
   * Only the root stays private; getRoot returns it typed as ConstraintLayout, narrower than the
   * View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMapContainer;

  @NonNull
  public final NoTouchFrameLayout flMapContainer;

  @NonNull
  public final ShapeableImageView ivHolderIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  private ItemHolderSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMapContainer, @NonNull NoTouchFrameLayout flMapContainer,
      @NonNull ShapeableImageView ivHolderIcon, @NonNull LinearLayout llBottom,
      @NonNull LineChart mLineChart, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.cardMapContainer = cardMapContainer;
    this.flMapContainer = flMapContainer;
    this.ivHolderIcon = ivHolderIcon;
    this.llBottom = llBottom;
    this.mLineChart = mLineChart;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderSportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // never left to the inflater, because it would then return the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.item_holder_sport, parent, false);
    // Callers that pass true must also pass a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderSportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks out with id still set to
    // the view just searched. The code after the block turns that ID into the exception message.
    missingId: {
      id = R.id.card_map_container;
      CardView cardMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMapContainer == null) {
        break missingId;
      }

      id = R.id.fl_map_container;
      NoTouchFrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.iv_holder_icon;
      ShapeableImageView ivHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new ItemHolderSportBinding((ConstraintLayout) rootView, cardMapContainer,
          flMapContainer, ivHolderIcon, llBottom, mLineChart, tvTip, tvTip1, tvTitle, tvValue1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
