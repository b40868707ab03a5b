/*
 * Binds the views of layout item_ai_album to typed final fields, so callers can reach them without
 * looking each one up. Either inflate overload builds the layout and passes the new root to bind.
 * Calling bind alone wraps a view tree that already exists. Both paths reach the private
 * constructor only after every child lookup has succeeded, so no instance ever holds a null
 * reference.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemAiAlbumBinding implements ViewBinding {
  /**
   * This is the same object as llMain, because both come from the single cast of rootView in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemAiAidlIv;

  @NonNull
  public final AppCompatTextView itemAiAidlTv;

  @NonNull
  public final AppCompatImageView itemAiAlbumBg;

  @NonNull
  public final AppCompatImageView itemAiAlbumCheck;

  @NonNull
  public final CardView itemAiCv;

  @NonNull
  public final LinearLayoutCompat llMain;

  /**
   * The constructor is private, so bind is the only way to build an instance, and its checks
   * always run before the fields are set.
   */
  private ItemAiAlbumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemAiAidlIv, @NonNull AppCompatTextView itemAiAidlTv,
      @NonNull AppCompatImageView itemAiAlbumBg, @NonNull AppCompatImageView itemAiAlbumCheck,
      @NonNull CardView itemAiCv, @NonNull LinearLayoutCompat llMain) {
    this.rootView = rootView;
    this.itemAiAidlIv = itemAiAidlIv;
    this.itemAiAidlTv = itemAiAidlTv;
    this.itemAiAlbumBg = itemAiAlbumBg;
    this.itemAiAlbumCheck = itemAiAlbumCheck;
    this.itemAiCv = itemAiCv;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout root rather than parent, and
    // that root is what bind expects. The parent still lets the inflater build layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view that is
    // missing. For example, if item_ai_aidl_tv and item_ai_cv are both absent, only
    // item_ai_aidl_tv is reported.
    missingId: {
      id = R.id.item_ai_aidl_iv;
      // findChildViewById returns a generic type. If the view found under this id has another
      // class, the assignment throws ClassCastException instead of the missing-view error.
      AppCompatImageView itemAiAidlIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlIv == null) {
        break missingId;
      }

      id = R.id.item_ai_aidl_tv;
      AppCompatTextView itemAiAidlTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlTv == null) {
        break missingId;
      }

      id = R.id.item_ai_album_bg;
      AppCompatImageView itemAiAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAlbumBg == null) {
        break missingId;
      }

      id = R.id.item_ai_album_check;
      AppCompatImageView itemAiAlbumCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAlbumCheck == null) {
        break missingId;
      }

      id = R.id.item_ai_cv;
      CardView itemAiCv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiCv == null) {
        break missingId;
      }

      // llMain is the root itself, so it needs no lookup. The cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      return new ItemAiAlbumBinding((LinearLayoutCompat) rootView, itemAiAidlIv, itemAiAidlTv,
          itemAiAlbumBg, itemAiAlbumCheck, itemAiCv, llMain);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
