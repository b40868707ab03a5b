/*
 * Binds the activity_local_music layout, which needs a ConstraintLayout root, to six required
 * child views, one of them a RecyclerView. inflate builds the tree, optionally attaches it to a
 * parent, and then calls bind. bind resolves every id and returns a holder with non-null fields,
 * or throws naming the first missing id. The holder only stores references and configures none of
 * the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityLocalMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayoutCompat llAdd;

  @NonNull
  public final ConstraintLayout llMusic;

  @NonNull
  public final RecyclerView rvLocalMusic;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Private. bind is its only caller, so every argument has already passed a null check.
   */
  private ActivityLocalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayoutCompat llAdd,
      @NonNull ConstraintLayout llMusic, @NonNull RecyclerView rvLocalMusic,
      @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llAdd = llAdd;
    this.llMusic = llMusic;
    this.rvLocalMusic = rvLocalMusic;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach below uses addView, so attachToParent
    // true with a null parent throws NullPointerException. If bind then throws, the root is
    // already attached.
    View root = inflater.inflate(R.layout.activity_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_music;
      ConstraintLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.rv_local_music;
      // findChildViewById is generic, so the result is cast to RecyclerView on assignment. A view
      // of another class with this id throws ClassCastException instead of being reported as
      // missing.
      RecyclerView rvLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalMusic == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. Every argument here has a distinct type, so a
      // misordered call fails to compile, and the cast needs a ConstraintLayout root.
      return new ActivityLocalMusicBinding((ConstraintLayout) rootView, ivEmpty, llAdd, llMusic,
          rvLocalMusic, titleBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
