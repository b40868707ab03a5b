/*
 * Typed view holder for the activity_ai_album_details layout, whose root is a LinearLayoutCompat.
 * inflate builds the tree and calls bind; bind finds five required child views by id (a title bar,
 * a card, an image and two text views) and only then builds the holder, throwing a
 * NullPointerException that names the first id it cannot find.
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

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAiAlbumDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView aiAlbumCreate;

  @NonNull
  public final AppCompatImageView aiAlbumDetailsIv;

  @NonNull
  public final AppCompatTextView aiAlbumDetailsName;

  @NonNull
  public final CardView aiDetailsCv;

  @NonNull
  public final MyTitleBar aiTitleBar;

  private ActivityAiAlbumDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView aiAlbumCreate, @NonNull AppCompatImageView aiAlbumDetailsIv,
      @NonNull AppCompatTextView aiAlbumDetailsName, @NonNull CardView aiDetailsCv,
      @NonNull MyTitleBar aiTitleBar) {
    this.rootView = rootView;
    this.aiAlbumCreate = aiAlbumCreate;
    this.aiAlbumDetailsIv = aiAlbumDetailsIv;
    this.aiAlbumDetailsName = aiAlbumDetailsName;
    this.aiDetailsCv = aiDetailsCv;
    this.aiTitleBar = aiTitleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityAiAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; with attachToParent true, a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_ai_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // set to the view that was not found.
    missingId: {
      id = R.id.ai_album_create;
      // findChildViewById searches the children under rootView, so an id placed on rootView itself
      // would not be found here.
      AppCompatTextView aiAlbumCreate = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumCreate == null) {
        break missingId;
      }

      id = R.id.ai_album_details_iv;
      AppCompatImageView aiAlbumDetailsIv = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumDetailsIv == null) {
        break missingId;
      }

      id = R.id.ai_album_details_name;
      AppCompatTextView aiAlbumDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumDetailsName == null) {
        break missingId;
      }

      id = R.id.ai_details_cv;
      CardView aiDetailsCv = ViewBindings.findChildViewById(rootView, id);
      if (aiDetailsCv == null) {
        break missingId;
      }

      id = R.id.ai_title_bar;
      MyTitleBar aiTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aiTitleBar == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a LinearLayoutCompat.
      return new ActivityAiAlbumDetailsBinding((LinearLayoutCompat) rootView, aiAlbumCreate,
          aiAlbumDetailsIv, aiAlbumDetailsName, aiDetailsCv, aiTitleBar);
    }
    // Only reached after a break; the resource name makes the message point at the missing id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
