/*
 * Wraps the adapter_clock_in_calendar_item layout: a ConstraintLayout root with a month text view,
 * a RecyclerView and a week bar. bind checks the three ids in the order month, recyclerView,
 * weekBar and throws a NullPointerException naming the first one missing. The week bar is exposed
 * as its own LayoutCalendarWeekBarBinding instead of a plain view, so its contents are reached
 * through that nested binding.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class AdapterClockInCalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView month;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding built from the view under the weekBar id, not from this item's root.
   */
  @NonNull
  public final LayoutCalendarWeekBarBinding weekBar;

  private AdapterClockInCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView month, @NonNull RecyclerView recyclerView,
      @NonNull LayoutCalendarWeekBarBinding weekBar) {
    this.rootView = rootView;
    this.month = month;
    this.recyclerView = recyclerView;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClockInCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClockInCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_clock_in_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClockInCalendarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.month;
      AppCompatTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.weekBar;
      // Looked up as a plain View because only its presence is checked here; once found it is
      // handed to LayoutCalendarWeekBarBinding.bind to build the nested binding, which therefore
      // never receives null.
      View weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }
      LayoutCalendarWeekBarBinding binding_weekBar = LayoutCalendarWeekBarBinding.bind(weekBar);

      // The cast of the root to ConstraintLayout happens only after every lookup, so a root of the
      // wrong type fails here with a ClassCastException.
      return new AdapterClockInCalendarItemBinding((ConstraintLayout) rootView, month, recyclerView,
          binding_weekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
