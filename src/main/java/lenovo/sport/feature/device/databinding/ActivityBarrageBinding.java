/*
 * Gives typed, final references to the views of the activity_barrage layout, so callers do not
 * look each widget up by id themselves. Both inflate overloads inflate the layout and then hand
 * its root to bind, and a caller holding an already inflated root can call bind directly. bind
 * looks up twenty-one child views by id in a fixed order and stops at the first one it cannot
 * find. In that case it throws with the missing view's resource name, and only when every lookup
 * succeeds does it call the private constructor.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

/**
 * Implements ViewBinding so that getRoot can be passed to any code that takes a generic binding.
 */
public final class ActivityBarrageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed ConstraintLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView barrageCardView;

  @NonNull
  public final AppCompatTextView barrageTitleTv;

  @NonNull
  public final AppCompatTextView barrageTv;

  /**
   * Only the list view is held here; this class sets no adapter or layout manager on it, so the
   * caller must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView bgColorRecyclerView;

  @NonNull
  public final AppCompatTextView bgColorTv;

  /**
   * The declared field types must match the classes the layout uses for these ids, since
   * findChildViewById returns a generic result and a mismatch surfaces as a ClassCastException
   * inside bind.
   */
  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final RecyclerView fontColorRecyclerView;

  @NonNull
  public final AppCompatTextView fontColorTv;

  /**
   * Each of fontSmall, fontIn, fontLarge and fontVeryLarge has a CardView field with a matching
   * name, so the card and the text inside it are reached through separate references.
   */
  @NonNull
  public final AppCompatTextView fontIn;

  @NonNull
  public final CardView fontInCardView;

  @NonNull
  public final AppCompatTextView fontLarge;

  @NonNull
  public final CardView fontLargeCardView;

  @NonNull
  public final LinearLayoutCompat fontLayout;

  @NonNull
  public final AppCompatTextView fontSmall;

  @NonNull
  public final CardView fontSmallCardView;

  @NonNull
  public final AppCompatTextView fontTv;

  @NonNull
  public final AppCompatTextView fontVeryLarge;

  @NonNull
  public final CardView fontVeryLargeCardView;

  @NonNull
  public final LinearLayoutCompat layoutSend;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView tvSend;

  private ActivityBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView barrageCardView, @NonNull AppCompatTextView barrageTitleTv,
      @NonNull AppCompatTextView barrageTv, @NonNull RecyclerView bgColorRecyclerView,
      @NonNull AppCompatTextView bgColorTv, @NonNull EditText contentEdt,
      @NonNull RecyclerView fontColorRecyclerView, @NonNull AppCompatTextView fontColorTv,
      @NonNull AppCompatTextView fontIn, @NonNull CardView fontInCardView,
      @NonNull AppCompatTextView fontLarge, @NonNull CardView fontLargeCardView,
      @NonNull LinearLayoutCompat fontLayout, @NonNull AppCompatTextView fontSmall,
      @NonNull CardView fontSmallCardView, @NonNull AppCompatTextView fontTv,
      @NonNull AppCompatTextView fontVeryLarge, @NonNull CardView fontVeryLargeCardView,
      @NonNull LinearLayoutCompat layoutSend, @NonNull MyTitleBar mTopBar,
      @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.barrageCardView = barrageCardView;
    this.barrageTitleTv = barrageTitleTv;
    this.barrageTv = barrageTv;
    this.bgColorRecyclerView = bgColorRecyclerView;
    this.bgColorTv = bgColorTv;
    this.contentEdt = contentEdt;
    this.fontColorRecyclerView = fontColorRecyclerView;
    this.fontColorTv = fontColorTv;
    this.fontIn = fontIn;
    this.fontInCardView = fontInCardView;
    this.fontLarge = fontLarge;
    this.fontLargeCardView = fontLargeCardView;
    this.fontLayout = fontLayout;
    this.fontSmall = fontSmall;
    this.fontSmallCardView = fontSmallCardView;
    this.fontTv = fontTv;
    this.fontVeryLarge = fontVeryLarge;
    this.fontVeryLargeCardView = fontVeryLargeCardView;
    this.layoutSend = layoutSend;
    this.mTopBar = mTopBar;
    this.tvSend = tvSend;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false builds LayoutParams that suit the
    // parent's type while leaving attachment to the next step; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of activity_barrage and a ConstraintLayout, otherwise the
   * cast before the constructor throws ClassCastException; findChildViewById searches the root's
   * children, not the root itself.
   */
  @NonNull
  public static ActivityBarrageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in `id`.
    int id;
    missingId: {
      // Lookups run in field order, so when both font_in and tv_send are absent the exception
      // names font_in, because it is checked first.
      id = R.id.barrage_cardView;
      CardView barrageCardView = ViewBindings.findChildViewById(rootView, id);
      if (barrageCardView == null) {
        break missingId;
      }

      id = R.id.barrage_title_tv;
      AppCompatTextView barrageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (barrageTitleTv == null) {
        break missingId;
      }

      id = R.id.barrage_tv;
      AppCompatTextView barrageTv = ViewBindings.findChildViewById(rootView, id);
      if (barrageTv == null) {
        break missingId;
      }

      id = R.id.bg_color_recyclerView;
      RecyclerView bgColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.bg_color_tv;
      AppCompatTextView bgColorTv = ViewBindings.findChildViewById(rootView, id);
      if (bgColorTv == null) {
        break missingId;
      }

      id = R.id.content_edt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.font_color_recyclerView;
      RecyclerView fontColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.font_color_tv;
      AppCompatTextView fontColorTv = ViewBindings.findChildViewById(rootView, id);
      if (fontColorTv == null) {
        break missingId;
      }

      id = R.id.font_in;
      AppCompatTextView fontIn = ViewBindings.findChildViewById(rootView, id);
      if (fontIn == null) {
        break missingId;
      }

      id = R.id.font_in_cardView;
      CardView fontInCardView = ViewBindings.findChildViewById(rootView, id);
      if (fontInCardView == null) {
        break missingId;
      }

      id = R.id.font_large;
      AppCompatTextView fontLarge = ViewBindings.findChildViewById(rootView, id);
      if (fontLarge == null) {
        break missingId;
      }

      id = R.id.font_large_cardView;
      CardView fontLargeCardView = ViewBindings.findChildViewById(rootView, id);
      if (fontLargeCardView == null) {
        break missingId;
      }

      id = R.id.font_layout;
      LinearLayoutCompat fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.font_small;
      AppCompatTextView fontSmall = ViewBindings.findChildViewById(rootView, id);
      if (fontSmall == null) {
        break missingId;
      }

      id = R.id.font_small_cardView;
      CardView fontSmallCardView = ViewBindings.findChildViewById(rootView, id);
      if (fontSmallCardView == null) {
        break missingId;
      }

      id = R.id.font_tv;
      AppCompatTextView fontTv = ViewBindings.findChildViewById(rootView, id);
      if (fontTv == null) {
        break missingId;
      }

      id = R.id.font_very_large;
      AppCompatTextView fontVeryLarge = ViewBindings.findChildViewById(rootView, id);
      if (fontVeryLarge == null) {
        break missingId;
      }

      id = R.id.font_very_large_cardView;
      CardView fontVeryLargeCardView = ViewBindings.findChildViewById(rootView, id);
      if (fontVeryLargeCardView == null) {
        break missingId;
      }

      id = R.id.layout_send;
      LinearLayoutCompat layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have returned non-null views.
      return new ActivityBarrageBinding((ConstraintLayout) rootView, barrageCardView,
          barrageTitleTv, barrageTv, bgColorRecyclerView, bgColorTv, contentEdt,
          fontColorRecyclerView, fontColorTv, fontIn, fontInCardView, fontLarge, fontLargeCardView,
          fontLayout, fontSmall, fontSmallCardView, fontTv, fontVeryLarge, fontVeryLargeCardView,
          layoutSend, mTopBar, tvSend);
    }
    // getResourceName gives the full form, such as "<package>:id/tv_send", which makes the message
    // point at the exact id; the exception type is NullPointerException, which is what callers
    // must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
