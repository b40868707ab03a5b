/*
 * Gives typed access to the six required views of the layout_mine_other layout: a
 * LinearLayoutCompat, four ConstraintLayouts and a TextView. The inflate overloads inflate that
 * layout and hand it to bind. bind finds each view by id below the root and builds the holder, and
 * getRoot returns the top ConstraintLayout.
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

public final class LayoutMineOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llAdSet;

  @NonNull
  public final ConstraintLayout llMeUpdate;

  @NonNull
  public final ConstraintLayout llMyAbout;

  /**
   * Must be a LinearLayoutCompat in the layout; findChildViewById casts to the requested type, so
   * a different class at this id throws in bind.
   */
  @NonNull
  public final LinearLayoutCompat llMyOtherContent;

  @NonNull
  public final ConstraintLayout llMySetting;

  @NonNull
  public final TextView myOtherTv;

  private LayoutMineOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llAdSet, @NonNull ConstraintLayout llMeUpdate,
      @NonNull ConstraintLayout llMyAbout, @NonNull LinearLayoutCompat llMyOtherContent,
      @NonNull ConstraintLayout llMySetting, @NonNull TextView myOtherTv) {
    this.rootView = rootView;
    this.llAdSet = llAdSet;
    this.llMeUpdate = llMeUpdate;
    this.llMyAbout = llMyAbout;
    this.llMyOtherContent = llMyOtherContent;
    this.llMySetting = llMySetting;
    this.myOtherTv = myOtherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and took no layout parameters from one; the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.layout_mine_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in the order listed; the first null ends the block, so later ids are not
    // looked up at all.
    missingId: {
      id = R.id.ll_ad_set;
      ConstraintLayout llAdSet = ViewBindings.findChildViewById(rootView, id);
      if (llAdSet == null) {
        break missingId;
      }

      id = R.id.ll_me_update;
      ConstraintLayout llMeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llMeUpdate == null) {
        break missingId;
      }

      id = R.id.ll_my_about;
      ConstraintLayout llMyAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMyAbout == null) {
        break missingId;
      }

      id = R.id.ll_myOtherContent;
      LinearLayoutCompat llMyOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyOtherContent == null) {
        break missingId;
      }

      id = R.id.ll_my_setting;
      ConstraintLayout llMySetting = ViewBindings.findChildViewById(rootView, id);
      if (llMySetting == null) {
        break missingId;
      }

      id = R.id.my_other_tv;
      TextView myOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (myOtherTv == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated root is a ConstraintLayout; bind on any other root
      // type throws ClassCastException.
      return new LayoutMineOtherBinding((ConstraintLayout) rootView, llAdSet, llMeUpdate, llMyAbout,
          llMyOtherContent, llMySetting, myOtherTv);
    }
    // For example, a tree lacking both ll_my_about and ll_my_setting reports only ll_my_about,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
