/*
 * Binds the dial exchange screen: a ConstraintLayout root with a confirm button, a code entry
 * field, title, channel and rule texts, and a top title bar. Callers get a binding either by
 * inflating the layout, which hands the new root to bind, or by calling bind on a root they
 * inflated themselves. Both paths use the same lookups. bind returns only when all seven children
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityDialExchangeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose ConstraintLayout return type relies on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Holds a reference to the entry view only; the binding keeps no copy of its text, so reads
   * always reflect what is currently typed.
   */
  @NonNull
  public final EditText edExchangeCode;

  @NonNull
  public final TextView exchangeTitle;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvChannelContent;

  @NonNull
  public final TextView tvExchangeChannel;

  @NonNull
  public final TextView tvRuleContent;

  /**
   * Private and called only from bind, so every instance holds views that were already checked to
   * be non-null.
   */
  private ActivityDialExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull EditText edExchangeCode, @NonNull TextView exchangeTitle,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tvChannelContent,
      @NonNull TextView tvExchangeChannel, @NonNull TextView tvRuleContent) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.edExchangeCode = edExchangeCode;
    this.exchangeTitle = exchangeTitle;
    this.mTopBar = mTopBar;
    this.tvChannelContent = tvChannelContent;
    this.tvExchangeChannel = tvExchangeChannel;
    this.tvRuleContent = tvRuleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left unattached, and its own layout size attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means root is this layout's top view, not parent, so bind searches the
    // right tree either way.
    View root = inflater.inflate(R.layout.activity_dial_exchange, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go in the listed order, and the first null breaks out of this block; later ids are
    // not checked once one fails.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ed_exchange_code;
      EditText edExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (edExchangeCode == null) {
        break missingId;
      }

      id = R.id.exchange_title;
      TextView exchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitle == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_content;
      TextView tvChannelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelContent == null) {
        break missingId;
      }

      id = R.id.tv_exchange_channel;
      TextView tvExchangeChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeChannel == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's top view has a
      // different type, even when all children were found.
      return new ActivityDialExchangeBinding((ConstraintLayout) rootView, btnSure, edExchangeCode,
          exchangeTitle, mTopBar, tvChannelContent, tvExchangeChannel, tvRuleContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name; it runs only on the
    // failure path, so a successful bind never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
