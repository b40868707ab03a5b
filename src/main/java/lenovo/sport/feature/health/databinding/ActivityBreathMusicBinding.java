/*
 * Binds the activity_breath_music layout, a card with cover art, play and dot images, a seek bar
 * between start and end time labels, and text views for name, type and duration, to twelve typed
 * fields. Callers use inflate, which builds the layout and hands the root to bind, or bind on an
 * existing root. bind looks up each view in alphabetical field order and throws a
 * NullPointerException naming the first absent id, so no partly filled binding exists. Unlike some
 * sibling layouts, the root here is a ConstraintLayout.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityBreathMusicBinding implements ViewBinding {
    /**
     * The ConstraintLayout root; clSelect below is a separate, nested ConstraintLayout found among
     * its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clSelect;

    @NonNull
    public final AppCompatTextView endTime;

    @NonNull
    public final AppCompatImageView ivCover;

    /**
     * A plain ImageView, while ivCover and ivPlay are AppCompatImageView. The layout must declare
     * a matching class at each id, or bind throws ClassCastException on assignment.
     */
    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * The progress view is a SeekBar, so it accepts user dragging as well as displaying progress.
     */
    @NonNull
    public final SeekBar segmentProgressBar;

    @NonNull
    public final AppCompatTextView startTime;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvType;

    /**
     * Only bind calls this, after checking every view for null, so all twelve fields are always
     * non-null.
     */
    private ActivityBreathMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull ConstraintLayout clSelect,
            @NonNull AppCompatTextView endTime, @NonNull AppCompatImageView ivCover,
            @NonNull ImageView ivDot, @NonNull AppCompatImageView ivPlay,
            @NonNull SeekBar segmentProgressBar, @NonNull AppCompatTextView startTime,
            @NonNull MyTitleBar titleBar, @NonNull TextView tvDuration,
            @NonNull TextView tvMusicName, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clSelect = clSelect;
        this.endTime = endTime;
        this.ivCover = ivCover;
        this.ivDot = ivDot;
        this.ivPlay = ivPlay;
        this.segmentProgressBar = segmentProgressBar;
        this.startTime = startTime;
        this.titleBar = titleBar;
        this.tvDuration = tvDuration;
        this.tvMusicName = tvMusicName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityBreathMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment. The root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreathMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so its return value is the layout root. A parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_breath_music, parent, false);
        if (attachToParent) {
            // The caller must supply a non-null parent when asking for attachment, since addView
            // is invoked on it unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreathMusicBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id and throw.
        int id;
        // Each step records the id, looks it up and breaks on null, so execution leaves the block
        // with id equal to the first missing view's id. For example, if ivDot and tvType are both
        // absent, the lookup stops at ivDot and never reaches the later views.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.clSelect;
            ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
            if (clSelect == null) {
                break missingId;
            }

            id = R.id.end_time;
            AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.ivCover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivDot;
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.segmentProgressBar;
            // Each findChildViewById call searches the subtrees under rootView, never matching
            // rootView itself.
            SeekBar segmentProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (segmentProgressBar == null) {
                break missingId;
            }

            id = R.id.start_time;
            AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.titleBar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvMusicName;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Every child is confirmed present by now. The remaining failure is this cast, which
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityBreathMusicBinding((ConstraintLayout) rootView, cardView, clSelect,
                    endTime, ivCover, ivDot, ivPlay, segmentProgressBar, startTime, titleBar,
                    tvDuration, tvMusicName, tvType);
        }
        // Only reached through a break. getResourceName yields the full package:id/name, so the
        // exception message identifies the exact view entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
