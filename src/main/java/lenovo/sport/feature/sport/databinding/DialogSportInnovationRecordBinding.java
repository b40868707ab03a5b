/*
 * Binds the dialog_sport_innovation_record layout, a ConstraintLayout root with two image views
 * and five text views. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves every child by id and only then builds the instance, so a binding never holds a
 * missing view. A layout that lacks any of these ids makes bind throw instead.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class DialogSportInnovationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView breakRecordIv;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentUnit;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final AppCompatTextView title;

  private DialogSportInnovationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView breakRecordIv, @NonNull AppCompatImageView close,
      @NonNull TextView content, @NonNull TextView contentUnit, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView share, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.breakRecordIv = breakRecordIv;
    this.close = close;
    this.content = content;
    this.contentUnit = contentUnit;
    this.desc = desc;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportInnovationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportInnovationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root rather than the
    // parent. With attachToParent true it is added afterwards, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_sport_innovation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportInnovationRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are looked up in a fixed order: break_record_iv, close, content, content_unit,
    // desc, share, title. The first one not found ends the block early and id keeps that child's
    // identifier. For example, if content is absent, breakRecordIv and close were found, id equals
    // R.id.content, and the message names it.
    missingId: {
      id = R.id.break_record_iv;
      AppCompatImageView breakRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (breakRecordIv == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_unit;
      TextView contentUnit = ViewBindings.findChildViewById(rootView, id);
      if (contentUnit == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogSportInnovationRecordBinding((ConstraintLayout) rootView, breakRecordIv,
          close, content, contentUnit, desc, share, title);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
