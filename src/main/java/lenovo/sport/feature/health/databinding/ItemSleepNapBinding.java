/*
 * Gives typed access to the two text views of the item_sleep_nap layout under its LinearLayout
 * root. Callers either inflate the layout through one of the inflate overloads or wrap an already
 * inflated view with bind. Both paths end in bind, which looks up every required child by id and
 * builds the immutable holder.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/** View binding of R.layout.item_sleep_nap (the generated class the build lacked, written in its form). */
public final class ItemSleepNapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNapSleepValue;

  @NonNull
  public final TextView tvNapSleepParagraph;

  private ItemSleepNapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNapSleepValue, @NonNull TextView tvNapSleepParagraph) {
    this.rootView = rootView;
    this.tvNapSleepValue = tvNapSleepValue;
    this.tvNapSleepParagraph = tvNapSleepParagraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the parent only supplies layout params. The view
    // is then added by hand when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.item_sleep_nap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepNapBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order. The first one not found escapes the labelled block with id
    // still holding it, and the method throws a NullPointerException naming that resource.
    missingId: {
      id = R.id.tv_nap_sleep_value;
      TextView tvNapSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNapSleepValue == null) {
        break missingId;
      }

      id = R.id.tv_nap_sleep_paragraph;
      TextView tvNapSleepParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvNapSleepParagraph == null) {
        break missingId;
      }

      return new ItemSleepNapBinding((LinearLayout) rootView, tvNapSleepValue, tvNapSleepParagraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
