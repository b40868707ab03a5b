/*
 * Binds layout item_ai_history: four child views are found beneath the root, and the
 * LinearLayoutCompat root is exposed twice, through getRoot() and llMain. The inflate overloads
 * only create the view tree and pass it to bind. bind does the lookups, throws on the first absent
 * child, and otherwise hands every reference to the private constructor, which sets the fields
 * once.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemAiHistoryBinding implements ViewBinding {
  /**
   * getRoot() returns this field, which points to the same instance as llMain.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemAiAidlBg;

  @NonNull
  public final AppCompatImageView itemAiAidlIv;

  @NonNull
  public final AppCompatTextView itemAiAidlTv;

  @NonNull
  public final CardView itemAiCv;

  @NonNull
  public final LinearLayoutCompat llMain;

  /**
   * This constructor is private and runs only from bind, after every reference has been checked as
   * non-null.
   */
  private ItemAiHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemAiAidlBg, @NonNull AppCompatImageView itemAiAidlIv,
      @NonNull AppCompatTextView itemAiAidlTv, @NonNull CardView itemAiCv,
      @NonNull LinearLayoutCompat llMain) {
    this.rootView = rootView;
    this.itemAiAidlBg = itemAiAidlBg;
    this.itemAiAidlIv = itemAiAidlIv;
    this.itemAiAidlTv = itemAiAidlTv;
    this.itemAiCv = itemAiCv;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, because inflate with true would return parent
    // instead of the new root. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of these four checks decides which id is reported. For example, with
    // item_ai_aidl_bg missing, the exception names it even if the three later views are also
    // absent.
    missingId: {
      id = R.id.item_ai_aidl_bg;
      AppCompatImageView itemAiAidlBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlBg == null) {
        break missingId;
      }

      id = R.id.item_ai_aidl_iv;
      AppCompatImageView itemAiAidlIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlIv == null) {
        break missingId;
      }

      id = R.id.item_ai_aidl_tv;
      AppCompatTextView itemAiAidlTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAidlTv == null) {
        break missingId;
      }

      id = R.id.item_ai_cv;
      CardView itemAiCv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiCv == null) {
        break missingId;
      }

      // The root carries no lookup. It is the view passed in, cast to LinearLayoutCompat, and the
      // cast throws ClassCastException if it has another class.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      return new ItemAiHistoryBinding((LinearLayoutCompat) rootView, itemAiAidlBg, itemAiAidlIv,
          itemAiAidlTv, itemAiCv, llMain);
    }
    // getResourceName expands the failed id into its package:type/entry form before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
