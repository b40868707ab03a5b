/*
 * Typed view holder for the activity_ai_album layout: inflate creates the view tree from the
 * layout and hands it to bind, which looks up eleven required child views by id and passes them
 * with the root to the private constructor. Callers then reach the views through the public final
 * fields and the root through getRoot. If any required view is absent, bind throws instead of
 * returning a partly filled holder, so a layout edit that drops or renames one of these ids fails
 * here on first use.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAiAlbumBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aiAlbumCreate;

  @NonNull
  public final AppCompatTextView aiAlbumDel;

  @NonNull
  public final AppCompatTextView aiAlbumMaxSize;

  @NonNull
  public final ConstraintLayout aiAlbumOperate;

  @NonNull
  public final RecyclerView aiAlbumRv;

  @NonNull
  public final AppCompatImageView aiHistoryEmptyIv;

  @NonNull
  public final ConstraintLayout aiHistoryNotEmpty;

  @NonNull
  public final MyTitleBar aiTitleBar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final AppCompatTextView checkBoxTv;

  /**
   * Private so instances are made only by bind, after each view has been found non-null.
   */
  private ActivityAiAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aiAlbumCreate, @NonNull AppCompatTextView aiAlbumDel,
      @NonNull AppCompatTextView aiAlbumMaxSize, @NonNull ConstraintLayout aiAlbumOperate,
      @NonNull RecyclerView aiAlbumRv, @NonNull AppCompatImageView aiHistoryEmptyIv,
      @NonNull ConstraintLayout aiHistoryNotEmpty, @NonNull MyTitleBar aiTitleBar,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout checkBoxLayout,
      @NonNull AppCompatTextView checkBoxTv) {
    this.rootView = rootView;
    this.aiAlbumCreate = aiAlbumCreate;
    this.aiAlbumDel = aiAlbumDel;
    this.aiAlbumMaxSize = aiAlbumMaxSize;
    this.aiAlbumOperate = aiAlbumOperate;
    this.aiAlbumRv = aiAlbumRv;
    this.aiHistoryEmptyIv = aiHistoryEmptyIv;
    this.aiHistoryNotEmpty = aiHistoryNotEmpty;
    this.aiTitleBar = aiTitleBar;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxTv = checkBoxTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAiAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater uses it for layout params only;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a view is missing and the break leaves this
    // block, id still holds that view's id. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ai_album_create;
      AppCompatTextView aiAlbumCreate = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumCreate == null) {
        break missingId;
      }

      id = R.id.ai_album_del;
      AppCompatTextView aiAlbumDel = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumDel == null) {
        break missingId;
      }

      id = R.id.ai_album_max_size;
      AppCompatTextView aiAlbumMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumMaxSize == null) {
        break missingId;
      }

      id = R.id.ai_album_operate;
      ConstraintLayout aiAlbumOperate = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumOperate == null) {
        break missingId;
      }

      id = R.id.ai_album_rv;
      RecyclerView aiAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumRv == null) {
        break missingId;
      }

      id = R.id.ai_history_empty_iv;
      AppCompatImageView aiHistoryEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (aiHistoryEmptyIv == null) {
        break missingId;
      }

      id = R.id.ai_history_not_empty;
      ConstraintLayout aiHistoryNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (aiHistoryNotEmpty == null) {
        break missingId;
      }

      id = R.id.ai_title_bar;
      MyTitleBar aiTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aiTitleBar == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox_layout;
      ConstraintLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkBox_tv;
      AppCompatTextView checkBoxTv = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other view passed to bind
      // fails here with a ClassCastException.
      return new ActivityAiAlbumBinding((ConstraintLayout) rootView, aiAlbumCreate, aiAlbumDel,
          aiAlbumMaxSize, aiAlbumOperate, aiAlbumRv, aiHistoryEmptyIv, aiHistoryNotEmpty,
          aiTitleBar, checkBox, checkBoxLayout, checkBoxTv);
    }
    // Reached only through a break: turns the failing id into its resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
