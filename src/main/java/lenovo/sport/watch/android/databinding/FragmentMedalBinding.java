/*
 * Binds the fragment_medal layout, a ConstraintLayout root holding a RecyclerView and two
 * TextViews, to typed fields. inflate creates the tree and delegates to bind, which requires all
 * three ids to be present before it calls the private constructor.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class FragmentMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvMedalTitle;

  private FragmentMedalBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMedal,
      @NonNull TextView tvMedalCount, @NonNull TextView tvMedalTitle) {
    this.rootView = rootView;
    this.rvMedal = rvMedal;
    this.tvMedalCount = tvMedalCount;
    this.tvMedalTitle = tvMedalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; attaching is
   * done by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rv_medal, tv_medalCount and tv_medal_title in that order; the first one missing is
   * the one named in the exception. The middle id is spelled with a capital C exactly as it stands
   * in R.
   */
  @NonNull
  public static FragmentMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_medalCount;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_medal_title;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws.
      return new FragmentMedalBinding((ConstraintLayout) rootView, rvMedal, tvMedalCount,
          tvMedalTitle);
    }
    // Only reachable by a break, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
