/*
 * Binds the activity_breath_music_explain layout, a VIP button row, a cover card with play image,
 * two lists, a title bar and a set of text views for title, label, count, minutes, explanations
 * and tips, to fifteen typed fields. inflate builds the layout detached and forwards the root to
 * bind. bind resolves each required descendant in alphabetical field order, and the first lookup
 * that returns null ends it with a NullPointerException naming that id. The constructor is
 * private, so a binding exists only when all fifteen views were found under a ConstraintLayout
 * root.
 */
package lenovo.sport.feature.health.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityBreathMusicExplainBinding implements ViewBinding {
    /**
     * Root view exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnVip is typed as a LinearLayoutCompat row rather than a Button, so click handling is set
     * on the container.
     */
    @NonNull
    public final LinearLayoutCompat btnVip;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivCover;

    /**
     * ivCover and ivPlay are plain ImageView here. The layout's classes at these ids must be
     * ImageView or subclasses, or the assignments in bind throw ClassCastException.
     */
    @NonNull
    public final ImageView ivPlay;

    /**
     * Two separate RecyclerView fields; each needs its own adapter and layout manager before it
     * shows items.
     */
    @NonNull
    public final RecyclerView labelsView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvExplainTip;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTip02;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Receives views that bind already checked for null, so no validation is repeated here.
     */
    private ActivityBreathMusicExplainBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat btnVip, @NonNull CardView cardView,
            @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
            @NonNull RecyclerView labelsView, @NonNull RecyclerView recyclerView,
            @NonNull MyTitleBar titleBar, @NonNull TextView tvExplain,
            @NonNull TextView tvExplainTip, @NonNull AppCompatTextView tvLabel,
            @NonNull TextView tvMin, @NonNull AppCompatTextView tvNum, @NonNull TextView tvTip,
            @NonNull TextView tvTip02, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnVip = btnVip;
        this.cardView = cardView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.labelsView = labelsView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvExplain = tvExplain;
        this.tvExplainTip = tvExplainTip;
        this.tvLabel = tvLabel;
        this.tvMin = tvMin;
        this.tvNum = tvNum;
        this.tvTip = tvTip;
        this.tvTip02 = tvTip02;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout instance bind was given; the binding keeps no other root.
        return rootView;
    }

    @NonNull
    public static ActivityBreathMusicExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning the root detached for the caller to
        // place, for example via setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreathMusicExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root for bind. Any parent
        // only provides layout params at this point.
        View root = inflater.inflate(R.layout.activity_breath_music_explain, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails on this addView call, so true is valid
            // only with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreathMusicExplainBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id and throw.
        int id;
        // The label lets fifteen checks share one error path. id is always set just before its
        // lookup, so after a break it names the failing view. If tvMin and tvTip are both absent,
        // tvMin is reported since it is checked earlier.
        missingId: {
            id = R.id.btnVip;
            LinearLayoutCompat btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.labelsView;
            // Lookups search the descendants of rootView, so an id set on the root itself is never
            // found.
            RecyclerView labelsView = ViewBindings.findChildViewById(rootView, id);
            if (labelsView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvExplain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tvExplainTip;
            TextView tvExplainTip = ViewBindings.findChildViewById(rootView, id);
            if (tvExplainTip == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvMin;
            TextView tvMin = ViewBindings.findChildViewById(rootView, id);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tvNum;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTip02;
            TextView tvTip02 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip02 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // After all fifteen lookups succeed, a root of the wrong type still fails here with
            // ClassCastException.
            return new ActivityBreathMusicExplainBinding((ConstraintLayout) rootView, btnVip,
                    cardView, ivCover, ivPlay, labelsView, recyclerView, titleBar, tvExplain,
                    tvExplainTip, tvLabel, tvMin, tvNum, tvTip, tvTip02, tvTitle);
        }
        // Reached only from a break. The id is turned into its full resource name so the exception
        // text states which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
