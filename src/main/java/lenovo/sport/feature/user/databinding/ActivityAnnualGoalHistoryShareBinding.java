/*
 * Binds the share screen for annual goal history, whose LinearLayoutCompat root holds a header
 * image, a share container, a list, date, description and title texts, and a title bar. inflate
 * creates the tree and always passes the root to bind. bind resolves all eight children in turn
 * and builds a binding whose fields are final. If a child is missing, bind throws a
 * NullPointerException naming the first id it could not find. The constructor is private, so
 * instances come only from bind.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityAnnualGoalHistoryShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type matches the cast in bind, so a layout whose top view is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivShareHeader;

  @NonNull
  public final LinearLayoutCompat llShareContain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Unlike the other text fields, this one is declared as a plain TextView, so only TextView
   * methods are reachable through it.
   */
  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final MyTitleBar viewTitleBar;

  private ActivityAnnualGoalHistoryShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivShareHeader, @NonNull LinearLayoutCompat llShareContain,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvShareTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull MyTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.ivShareHeader = ivShareHeader;
    this.llShareContain = llShareContain;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvShareTitle = tvShareTitle;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnualGoalHistoryShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's own layout_width and layout_height
    // attributes are not applied until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnualGoalHistoryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater derive layout params from parent
    // without adding the view, and keeps root pointing at this layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_annual_goal_history_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnualGoalHistoryShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order and each null jumps out of this block, so if both tv_date
    // and tv_desc are missing, the message names tv_date.
    missingId: {
      id = R.id.iv_share_header;
      AppCompatImageView ivShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHeader == null) {
        break missingId;
      }

      id = R.id.ll_share_contain;
      LinearLayoutCompat llShareContain = ViewBindings.findChildViewById(rootView, id);
      if (llShareContain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      MyTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, which is what allows every public field to
      // be declared @NonNull.
      return new ActivityAnnualGoalHistoryShareBinding((LinearLayoutCompat) rootView,
          ivShareHeader, llShareContain, recyclerView, tvDate, tvDesc, tvShareTitle, tvTitle,
          viewTitleBar);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
