/*
 * Binds the views of the dialog_healthwarningservicemenu layout to typed final fields for callers.
 * Both inflate overloads inflate the layout and then call bind, and bind can also take a root that
 * was inflated elsewhere. bind finds seven children by id in a fixed order and reuses the root
 * itself as rlMain. It throws as soon as any required child is missing, naming that child's
 * resource.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogHealthwarningservicemenuBinding implements ViewBinding {
  /**
   * Holds the root after it has been cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineAdd;

  @NonNull
  public final LinearLayout llAboutService;

  @NonNull
  public final LinearLayout llCloseService;

  @NonNull
  public final LinearLayout llModifyContact;

  /**
   * This is the same object as rootView. bind assigns the root itself here rather than looking it
   * up, so rlMain and getRoot() always refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private DialogHealthwarningservicemenuBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineAdd, @NonNull LinearLayout llAboutService,
      @NonNull LinearLayout llCloseService, @NonNull LinearLayout llModifyContact,
      @NonNull RelativeLayout rlMain, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.lineAdd = lineAdd;
    this.llAboutService = llAboutService;
    this.llCloseService = llCloseService;
    this.llModifyContact = llModifyContact;
    this.rlMain = rlMain;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthwarningservicemenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthwarningservicemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the following step so that
    // root stays the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_healthwarningservicemenu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks lineAdd, the three ll_ rows, and then tv1, tv2 and tv3 in that order, stopping at the
   * first id with no matching view.
   */
  @NonNull
  public static DialogHealthwarningservicemenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id behind for the
      // error message.
      id = R.id.lineAdd;
      View lineAdd = ViewBindings.findChildViewById(rootView, id);
      if (lineAdd == null) {
        break missingId;
      }

      id = R.id.ll_aboutService;
      LinearLayout llAboutService = ViewBindings.findChildViewById(rootView, id);
      if (llAboutService == null) {
        break missingId;
      }

      id = R.id.ll_closeService;
      LinearLayout llCloseService = ViewBindings.findChildViewById(rootView, id);
      if (llCloseService == null) {
        break missingId;
      }

      id = R.id.ll_modifyContact;
      LinearLayout llModifyContact = ViewBindings.findChildViewById(rootView, id);
      if (llModifyContact == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tv1, tv2 and tv3 are ever checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new DialogHealthwarningservicemenuBinding((RelativeLayout) rootView, lineAdd,
          llAboutService, llCloseService, llModifyContact, rlMain, tv1, tv2, tv3);
    }
    // Turns the stored id into its full resource name, for example one ending in id/tv2, to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
