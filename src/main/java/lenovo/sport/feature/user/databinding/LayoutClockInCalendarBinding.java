/*
 * Binds the clock-in calendar layout, whose root is a ScrollConstrainLayout holding a description
 * text, a sheet flag image and a RecyclerView. Inflation goes through inflate, which always ends
 * in bind. bind looks up each required child by id and builds the binding only when all three are
 * found; otherwise it throws with the resource name of the first missing id.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.view.ScrollConstrainLayout;

public final class LayoutClockInCalendarBinding implements ViewBinding {
  @NonNull
  private final ScrollConstrainLayout rootView;

  @NonNull
  public final AppCompatTextView calendarDesc;

  @NonNull
  public final ImageView ivSheetFlag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollConstrainLayout sheetLayout;

  private LayoutClockInCalendarBinding(@NonNull ScrollConstrainLayout rootView,
      @NonNull AppCompatTextView calendarDesc, @NonNull ImageView ivSheetFlag,
      @NonNull RecyclerView recyclerView, @NonNull ScrollConstrainLayout sheetLayout) {
    this.rootView = rootView;
    this.calendarDesc = calendarDesc;
    this.ivSheetFlag = ivSheetFlag;
    this.recyclerView = recyclerView;
    this.sheetLayout = sheetLayout;
  }

  @Override
  @NonNull
  public ScrollConstrainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockInCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockInCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_clock_in_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockInCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was not found; lookups run in the order calendar_desc, iv_sheet_flag,
    // recyclerView.
    missingId: {
      id = R.id.calendar_desc;
      AppCompatTextView calendarDesc = ViewBindings.findChildViewById(rootView, id);
      if (calendarDesc == null) {
        break missingId;
      }

      id = R.id.iv_sheet_flag;
      ImageView ivSheetFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSheetFlag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The sheet layout is the root itself, so sheetLayout and getRoot return the same view; a
      // root of any other type fails here with ClassCastException.
      ScrollConstrainLayout sheetLayout = (ScrollConstrainLayout) rootView;

      return new LayoutClockInCalendarBinding((ScrollConstrainLayout) rootView, calendarDesc,
          ivSheetFlag, recyclerView, sheetLayout);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
