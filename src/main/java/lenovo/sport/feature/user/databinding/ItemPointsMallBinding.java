/*
 * Binds item_points_mall, a LinearLayoutCompat root with a logo image and five AppCompat text
 * views, to typed fields. Either inflate overload builds the tree and passes it to bind, which
 * checks six children in a fixed order. The instance is built only after all six are found;
 * otherwise the first missing id is named in a NullPointerException.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class ItemPointsMallBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as LinearLayoutCompat so callers skip a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Each text field is typed AppCompatTextView. A plain TextView declared under one of these ids
   * would fail the cast on assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvOldAmount;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPointsMallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvExchange,
      @NonNull AppCompatTextView tvOldAmount, @NonNull AppCompatTextView tvPayAmount,
      @NonNull AppCompatTextView tvSymbol, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvExchange = tvExchange;
    this.tvOldAmount = tvOldAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes the root's layout params during inflation. attachToParent true
   * then adds the root through addView, so it requires a non-null parent.
   */
  @NonNull
  public static ItemPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_points_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsMallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order is ivLogo, tv_exchange, tv_old_amount, tv_pay_amount, tv_symbol, tv_title.
    // For example, if tv_symbol and tv_title are both absent, the error names tv_symbol.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_old_amount;
      AppCompatTextView tvOldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The final lookup; passing it means every earlier reference is non-null when the
      // constructor runs.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      return new ItemPointsMallBinding((LinearLayoutCompat) rootView, ivLogo, tvExchange, tvOldAmount,
          tvPayAmount, tvSymbol, tvTitle);
    }
    // getResourceName converts the failed int id into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
