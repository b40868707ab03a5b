/*
 * Binds the layout_mine_account_info tree and exposes sixteen child views as final fields:
 * container layouts, an icon inside a CardView, images, a SeekBarView from the commonui module,
 * and several text views. Callers get an instance from either inflate overload or from bind on an
 * existing view. bind looks up the sixteen IDs in declaration order and stops at the first one not
 * found, throwing with that ID's resource name. Because the private constructor is only called
 * once every lookup has succeeded, no field of a built instance is null.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.progress.SeekBarView;
import lenovo.sport.watch.android.R;

public final class LayoutMineAccountInfoBinding implements ViewBinding {
  /**
   * The top ConstraintLayout of the layout, returned by getRoot; the other ConstraintLayout fields
   * are looked up by ID beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccountContent;

  @NonNull
  public final ConstraintLayout clGrade;

  @NonNull
  public final ConstraintLayout clIntegral;

  /**
   * Holds a CardView, not an ImageView; ivIcon below is the ShapeableImageView shown as the icon.
   */
  @NonNull
  public final CardView ivCvIcon;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Found by its own ID like the other children, so it is a separate field from the private root.
   */
  @NonNull
  public final ConstraintLayout layoutAccountInfo;

  @NonNull
  public final LinearLayoutCompat llGrade;

  /**
   * A custom progress view type from the commonui module; the layout must declare this same type
   * under seek_bar for the field to receive it.
   */
  @NonNull
  public final SeekBarView seekBar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeContent;

  /**
   * These three are typed as AppCompatTextView while tvGrade, tvGradeContent and userName are
   * plain TextView, matching the view types declared in the layout.
   */
  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvScoreDes;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final TextView userName;

  /**
   * With sixteen children, several sharing a type, the argument order at the call in bind must
   * follow this parameter order exactly or fields get the wrong views without any compile error.
   */
  private LayoutMineAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccountContent, @NonNull ConstraintLayout clGrade,
      @NonNull ConstraintLayout clIntegral, @NonNull CardView ivCvIcon,
      @NonNull ShapeableImageView ivIcon, @NonNull ImageView ivIsVip, @NonNull ImageView ivQrCode,
      @NonNull ConstraintLayout layoutAccountInfo, @NonNull LinearLayoutCompat llGrade,
      @NonNull SeekBarView seekBar, @NonNull TextView tvGrade, @NonNull TextView tvGradeContent,
      @NonNull AppCompatTextView tvIntegral, @NonNull AppCompatTextView tvScoreDes,
      @NonNull AppCompatTextView tvSignIn, @NonNull TextView userName) {
    this.rootView = rootView;
    this.clAccountContent = clAccountContent;
    this.clGrade = clGrade;
    this.clIntegral = clIntegral;
    this.ivCvIcon = ivCvIcon;
    this.ivIcon = ivIcon;
    this.ivIsVip = ivIsVip;
    this.ivQrCode = ivQrCode;
    this.layoutAccountInfo = layoutAccountInfo;
    this.llGrade = llGrade;
    this.seekBar = seekBar;
    this.tvGrade = tvGrade;
    this.tvGradeContent = tvGradeContent;
    this.tvIntegral = tvIntegral;
    this.tvScoreDes = tvScoreDes;
    this.tvSignIn = tvSignIn;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes give no LayoutParams until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root rather than the parent; the parent
    // is still passed so LayoutParams are built.
    View root = inflater.inflate(R.layout.layout_mine_account_info, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineAccountInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the block can report it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception.
    missingId: {
      // Lookups run in the same order as the fields; if both cl_grade and tv_sign_in are missing,
      // only cl_grade is reported since it is checked earlier.
      id = R.id.cl_account_content;
      ConstraintLayout clAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (clAccountContent == null) {
        break missingId;
      }

      id = R.id.cl_grade;
      ConstraintLayout clGrade = ViewBindings.findChildViewById(rootView, id);
      if (clGrade == null) {
        break missingId;
      }

      id = R.id.cl_integral;
      ConstraintLayout clIntegral = ViewBindings.findChildViewById(rootView, id);
      if (clIntegral == null) {
        break missingId;
      }

      id = R.id.ivCvIcon;
      CardView ivCvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCvIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_account_info;
      ConstraintLayout layoutAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountInfo == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayoutCompat llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_content;
      TextView tvGradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeContent == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_score_des;
      AppCompatTextView tvScoreDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDes == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutMineAccountInfoBinding((ConstraintLayout) rootView, clAccountContent,
          clGrade, clIntegral, ivCvIcon, ivIcon, ivIsVip, ivQrCode, layoutAccountInfo, llGrade,
          seekBar, tvGrade, tvGradeContent, tvIntegral, tvScoreDes, tvSignIn, userName);
    }
    // getResourceName yields a name of the form package:id/entry, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
