/*
 * Binds the six required children of fragment_breath_train_entrance, three RecyclerViews and three
 * AppCompatTextViews, to final fields under a LinearLayoutCompat root. Both inflate overloads end
 * in bind. bind looks each child up by ID and either builds the binding through the private
 * constructor or throws, naming the first absent ID. No child here is a nested binding, so each
 * field is the found view itself.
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

public final class FragmentBreathTrainEntranceBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat to match the cast in bind; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView01;

  @NonNull
  public final RecyclerView recyclerView02;

  @NonNull
  public final RecyclerView recyclerView03;

  @NonNull
  public final AppCompatTextView tvBreathMusicMore;

  @NonNull
  public final AppCompatTextView tvBreathingTrainingMore;

  @NonNull
  public final AppCompatTextView tvCollectMore;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentBreathTrainEntranceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView01, @NonNull RecyclerView recyclerView02,
      @NonNull RecyclerView recyclerView03, @NonNull AppCompatTextView tvBreathMusicMore,
      @NonNull AppCompatTextView tvBreathingTrainingMore,
      @NonNull AppCompatTextView tvCollectMore) {
    this.rootView = rootView;
    this.recyclerView01 = recyclerView01;
    this.recyclerView02 = recyclerView02;
    this.recyclerView03 = recyclerView03;
    this.tvBreathMusicMore = tvBreathMusicMore;
    this.tvBreathingTrainingMore = tvBreathingTrainingMore;
    this.tvCollectMore = tvCollectMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the view is created detached and without parent
   * LayoutParams.
   */
  @NonNull
  public static FragmentBreathTrainEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. Attachment, when asked for, is a separate addView on parent,
   * so parent must not be null in that case.
   */
  @NonNull
  public static FragmentBreathTrainEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_breath_train_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat holding all six IDs. Lookups run in field order and stop
   * at the first miss.
   */
  @NonNull
  public static FragmentBreathTrainEntranceBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // set to the failed lookup. For example, a missing recyclerView03 leaves id at
    // R.id.recyclerView03.
    missingId: {
      id = R.id.recyclerView01;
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

      id = R.id.tvBreathMusicMore;
      AppCompatTextView tvBreathMusicMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathMusicMore == null) {
        break missingId;
      }

      id = R.id.tvBreathingTrainingMore;
      AppCompatTextView tvBreathingTrainingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathingTrainingMore == null) {
        break missingId;
      }

      id = R.id.tvCollectMore;
      AppCompatTextView tvCollectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectMore == null) {
        break missingId;
      }

      return new FragmentBreathTrainEntranceBinding((LinearLayoutCompat) rootView, recyclerView01,
          recyclerView02, recyclerView03, tvBreathMusicMore, tvBreathingTrainingMore,
          tvCollectMore);
    }
    // Resolves the numeric ID to its resource name for the message; this needs the ID to exist in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
