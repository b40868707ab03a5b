/*
 * Keeps typed references to the seven required views of the layout_mine_my_info layout. Both
 * inflate overloads end in bind, which can also be called on a tree inflated elsewhere. bind looks
 * each id up under the root and either passes all the views to the private constructor or throws
 * naming the first missing id.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

/**
 * Every field is final and set once in the private constructor, so bind is the only way to get an
 * instance.
 */
public final class LayoutMineMyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llHelpCs;

  @NonNull
  public final ConstraintLayout llMyAssets;

  @NonNull
  public final LinearLayoutCompat llMyInfoContent;

  @NonNull
  public final ConstraintLayout llMyOrder;

  @NonNull
  public final ConstraintLayout llMySuggest;

  @NonNull
  public final ConstraintLayout llPersonData;

  @NonNull
  public final TextView myInfoTv;

  private LayoutMineMyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llHelpCs, @NonNull ConstraintLayout llMyAssets,
      @NonNull LinearLayoutCompat llMyInfoContent, @NonNull ConstraintLayout llMyOrder,
      @NonNull ConstraintLayout llMySuggest, @NonNull ConstraintLayout llPersonData,
      @NonNull TextView myInfoTv) {
    this.rootView = rootView;
    this.llHelpCs = llHelpCs;
    this.llMyAssets = llMyAssets;
    this.llMyInfoContent = llMyInfoContent;
    this.llMyOrder = llMyOrder;
    this.llMySuggest = llMySuggest;
    this.llPersonData = llPersonData;
    this.myInfoTv = myInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root rather than parent; parent
    // only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_mine_my_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineMyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, so only a full set of seven
    // views reaches the return.
    missingId: {
      id = R.id.ll_help_cs;
      ConstraintLayout llHelpCs = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCs == null) {
        break missingId;
      }

      id = R.id.ll_my_assets;
      ConstraintLayout llMyAssets = ViewBindings.findChildViewById(rootView, id);
      if (llMyAssets == null) {
        break missingId;
      }

      id = R.id.ll_myInfoContent;
      LinearLayoutCompat llMyInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfoContent == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      ConstraintLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_my_suggest;
      ConstraintLayout llMySuggest = ViewBindings.findChildViewById(rootView, id);
      if (llMySuggest == null) {
        break missingId;
      }

      id = R.id.ll_person_data;
      ConstraintLayout llPersonData = ViewBindings.findChildViewById(rootView, id);
      if (llPersonData == null) {
        break missingId;
      }

      id = R.id.my_info_tv;
      TextView myInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (myInfoTv == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutMineMyInfoBinding((ConstraintLayout) rootView, llHelpCs, llMyAssets,
          llMyInfoContent, llMyOrder, llMySuggest, llPersonData, myInfoTv);
    }
    // id still holds the failed lookup: if ll_my_order is absent, the three earlier lookups have
    // passed and the message names ll_my_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
