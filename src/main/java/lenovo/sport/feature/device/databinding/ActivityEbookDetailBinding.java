/*
 * Gives typed, non-null handles to ten named child views of the activity_ebook_detail layout, so
 * callers never look them up by id themselves. Both inflate methods build the view tree and pass
 * it to bind; a caller that already holds the tree can call bind directly. bind resolves each id
 * once and hands the results to the private constructor. The binding never changes after that, and
 * getRoot returns the same root view that was bound.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityEbookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final AppCompatTextView addTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDescTitle;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityEbookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addLayout, @NonNull AppCompatTextView addTv,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivIcon, @NonNull MyTitleBar titleBar,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDescTitle, @NonNull AppCompatTextView tvSize,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addTv = addTv;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind
    // instead of the parent. A parent that is passed still supplies layout params. attachToParent
    // set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_ebook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
    // is reported even when several are absent. Example: add_layout through title_bar resolve but
    // tv_author does not, so id still holds R.id.tv_author when the block is left.
    missingId: {
      id = R.id.add_layout;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppCompatTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      AppCompatTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityEbookDetailBinding((ConstraintLayout) rootView, addLayout, addTv, cardView,
          ivIcon, titleBar, tvAuthor, tvDesc, tvDescTitle, tvSize, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in id/tv_author rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
