/*
 * Gives typed access to the views of the fragment_sleep_music_entrance layout: a
 * LinearLayoutCompat root with three RecyclerView lists and three AppCompatTextView labels beneath
 * it. Both inflate overloads build the view tree and pass it to bind. bind can also be called on
 * its own for a tree inflated elsewhere. It looks up the six children in a fixed order and only
 * then calls the private constructor.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/**
 * bind is the only caller of the private constructor, and it calls it only after all six lookups
 * return non-null, so every public field of an instance is non-null.
 */
public final class FragmentSleepMusicEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView01;

    @NonNull
    public final RecyclerView recyclerView02;

    @NonNull
    public final RecyclerView recyclerView03;

    @NonNull
    public final AppCompatTextView tvCollectMore;

    @NonNull
    public final AppCompatTextView tvMore02;

    @NonNull
    public final AppCompatTextView tvMore03;

    private FragmentSleepMusicEntranceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView01, @NonNull RecyclerView recyclerView02,
            @NonNull RecyclerView recyclerView03, @NonNull AppCompatTextView tvCollectMore,
            @NonNull AppCompatTextView tvMore02, @NonNull AppCompatTextView tvMore03) {
        this.rootView = rootView;
        this.recyclerView01 = recyclerView01;
        this.recyclerView02 = recyclerView02;
        this.recyclerView03 = recyclerView03;
        this.tvCollectMore = tvCollectMore;
        this.tvMore02 = tvMore02;
        this.tvMore03 = tvMore03;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSleepMusicEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepMusicEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root rather than the parent. A
        // given parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_sleep_music_entrance, parent, false);
        if (attachToParent) {
            // When attachToParent is true and parent is null, this throws NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepMusicEntranceBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the constructor. Only a
        // run in which all lookups succeed returns from inside it.
        missingId: {
            id = R.id.recyclerView01;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null when the id is absent.
            RecyclerView recyclerView01 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView01 == null) {
                break missingId;
            }

            id = R.id.recyclerView02;
            RecyclerView recyclerView02 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView02 == null) {
                break missingId;
            }

            id = R.id.recyclerView03;
            RecyclerView recyclerView03 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView03 == null) {
                break missingId;
            }

            id = R.id.tvCollectMore;
            AppCompatTextView tvCollectMore = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectMore == null) {
                break missingId;
            }

            id = R.id.tvMore02;
            AppCompatTextView tvMore02 = ViewBindings.findChildViewById(rootView, id);
            if (tvMore02 == null) {
                break missingId;
            }

            id = R.id.tvMore03;
            AppCompatTextView tvMore03 = ViewBindings.findChildViewById(rootView, id);
            if (tvMore03 == null) {
                break missingId;
            }

            // If the root is not a LinearLayoutCompat, this cast throws ClassCastException even
            // after all six children were found.
            return new FragmentSleepMusicEntranceBinding((LinearLayoutCompat) rootView,
                    recyclerView01, recyclerView02, recyclerView03, tvCollectMore, tvMore02,
                    tvMore03);
        }
        // Example: if only tvMore03 is absent, id still holds R.id.tvMore03, and getResourceName
        // gives its package:type/entry name, so the message ends in id/tvMore03.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
