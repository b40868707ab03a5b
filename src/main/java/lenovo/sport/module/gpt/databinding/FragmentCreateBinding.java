/*
 * Binds the fragment_create layout to typed fields: a title bar, a LinearLayoutCompat container,
 * two RecyclerViews and two text views. inflate creates the views and passes the root to bind.
 * bind finds each child by id in a fixed order and builds the binding only when all six are found.
 * None are included sub-layouts, so no nested binding is made. The first missing id is named in a
 * NullPointerException.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar ctTitle;

  @NonNull
  public final LinearLayoutCompat ptTableLayout;

  @NonNull
  public final RecyclerView rvCreate;

  /**
   * This field is typed as a RecyclerView, so code using it works through the RecyclerView API.
   */
  @NonNull
  public final RecyclerView tagFlowLayout;

  @NonNull
  public final AppCompatTextView textCreate;

  @NonNull
  public final AppCompatTextView textQt;

  private FragmentCreateBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyTitleBar ctTitle,
      @NonNull LinearLayoutCompat ptTableLayout, @NonNull RecyclerView rvCreate,
      @NonNull RecyclerView tagFlowLayout, @NonNull AppCompatTextView textCreate,
      @NonNull AppCompatTextView textQt) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ptTableLayout = ptTableLayout;
    this.rvCreate = rvCreate;
    this.tagFlowLayout = tagFlowLayout;
    this.textCreate = textCreate;
    this.textQt = textQt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only provides layout params. addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each lookup records its id first. The first missing view breaks to the throw with id naming
    // it, and any later views are not searched.
    missingId: {
      id = R.id.ct_title;
      MyTitleBar ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.pt_table_layout;
      // Only views below rootView are searched. A view of another class under this id fails the
      // cast with ClassCastException.
      LinearLayoutCompat ptTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptTableLayout == null) {
        break missingId;
      }

      id = R.id.rv_create;
      RecyclerView rvCreate = ViewBindings.findChildViewById(rootView, id);
      if (rvCreate == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      RecyclerView tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.text_create;
      AppCompatTextView textCreate = ViewBindings.findChildViewById(rootView, id);
      if (textCreate == null) {
        break missingId;
      }

      id = R.id.text_qt;
      AppCompatTextView textQt = ViewBindings.findChildViewById(rootView, id);
      if (textQt == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, or this cast throws.
      return new FragmentCreateBinding((LinearLayoutCompat) rootView, ctTitle, ptTableLayout,
          rvCreate, tagFlowLayout, textCreate, textQt);
    }
    // Example: if text_qt is the only absent view, id holds R.id.text_qt, and the message ends
    // with its full package:id/text_qt name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
