/*
 * Wraps the item_template_question layout, whose root is a CardView holding one title text view.
 * inflate passes the inflated root to bind, which looks up that single child by id and throws if
 * it is absent.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.module.gpt.R;

public final class ItemTemplateQuestionBinding implements ViewBinding {
  /**
   * Typed as CardView; bind casts the given root to this type, so the layout's root must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * 主标题
   */
  @NonNull
  public final AppCompatTextView itemFirstTitle;

  private ItemTemplateQuestionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemFirstTitle) {
    this.rootView = rootView;
    this.itemFirstTitle = itemFirstTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the card itself; when attachToParent is true,
    // the card is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_template_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateQuestionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error path can report is item_first_title.
    missingId: {
      id = R.id.item_first_title;
      AppCompatTextView itemFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstTitle == null) {
        break missingId;
      }

      return new ItemTemplateQuestionBinding((CardView) rootView, itemFirstTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
