/*
 * Holds typed references to the views of the item_collect layout, so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up eight child views by id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a returned holder always has every view present.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.module.gpt.R;

public final class ItemCollectBinding implements ViewBinding {
  /**
   * 主布局
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 选择按钮
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ShapeableImageView ivColor;

  /**
   * 删除按钮
   */
  @NonNull
  public final LinearLayoutCompat llDelete;

  /**
   * 分享按钮
   */
  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final AppCompatTextView tvNoteAnswer;

  @NonNull
  public final AppCompatTextView tvNoteQuestion;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemCollectBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbSelect,
      @NonNull ShapeableImageView ivColor, @NonNull LinearLayoutCompat llDelete,
      @NonNull LinearLayoutCompat llShare, @NonNull AppCompatTextView tvNoteAnswer,
      @NonNull AppCompatTextView tvNoteQuestion, @NonNull AppCompatTextView tvRemind,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivColor = ivColor;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.tvNoteAnswer = tvNoteAnswer;
    this.tvNoteQuestion = tvNoteQuestion;
    this.tvRemind = tvRemind;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root view that was passed to bind, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params. Attaching is then done by
    // hand, and the root is bound either way.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break out of the block below, it holds the id
    // that failed.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; reaching the
    // return inside it means all eight views were found.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_color;
      ShapeableImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_note_answer;
      AppCompatTextView tvNoteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteAnswer == null) {
        break missingId;
      }

      id = R.id.tv_note_question;
      AppCompatTextView tvNoteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteQuestion == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; any other root type raises
      // ClassCastException here.
      return new ItemCollectBinding((LinearLayoutCompat) rootView, cbSelect, ivColor, llDelete,
          llShare, tvNoteAnswer, tvNoteQuestion, tvRemind, tvType);
    }
    // Turns the failing id into its resource name in package:type/entry form, so the message says
    // which view was missing. Only the first missing view in lookup order is reported, e.g.
    // cb_select before iv_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
