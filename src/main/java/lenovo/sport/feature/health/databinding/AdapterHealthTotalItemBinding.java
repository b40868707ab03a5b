/*
 * Holds typed references to the views of the adapter_health_total_item layout: a RecyclerView, an
 * image and a title text under a LinearLayoutCompat root. inflate builds the layout and passes its
 * root to bind. bind resolves the three children by ID and stops at the first one it cannot find.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class AdapterHealthTotalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final AppCompatTextView title;

  private AdapterHealthTotalItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatImageView right,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHealthTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHealthTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a parent, when given, supplies layout parameters, and it receives the
    // view through addView only if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_health_total_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHealthTotalItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message after the block.
    int id;
    missingId: {
      // Checked in field order, recyclerview then right then title, so when an earlier view is
      // missing, any later missing views do not appear in the message.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayoutCompat for
      // the cast to succeed.
      return new AdapterHealthTotalItemBinding((LinearLayoutCompat) rootView, recyclerview, right,
          title);
    }
    // getResourceName maps the leftover ID to its name so the NullPointerException identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
