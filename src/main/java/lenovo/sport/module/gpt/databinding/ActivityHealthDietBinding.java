/*
 * Holds typed references to the views of the activity_health_diet layout: a scroll container,
 * three linear sections, a title bar, a text label and twelve included sub-layouts, each wrapped
 * in its own nested binding. inflate builds the view tree and hands its root to bind, or bind can
 * be called directly on a root that is already inflated. bind resolves every id in a fixed order
 * and either returns a fully populated holder whose fields never change or throws, naming the
 * first id it could not find.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

public final class ActivityHealthDietBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView createScroll;

  @NonNull
  public final LinearLayoutCompat dishLayout;

  @NonNull
  public final LinearLayoutCompat foodLayout;

  @NonNull
  public final LinearLayoutCompat foodTableLayout;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * Nested bindings like this one are built by passing the included view to that type's bind, so
   * this field holds a wrapper, not the raw included view.
   */
  @NonNull
  public final ViewFlowLayoutBinding viewDish;

  @NonNull
  public final ViewTitleEditLayoutBinding viewEat;

  @NonNull
  public final ViewFlowLayoutBinding viewFlow;

  @NonNull
  public final TextView viewFlowTitle;

  @NonNull
  public final ViewGptResultBinding viewGptResult;

  /**
   * Seven input-row fields share one binding type, and each wraps the view found under its own id.
   */
  @NonNull
  public final ViewInputTitleBinding viewHealthCarbonWater;

  @NonNull
  public final ViewInputTitleBinding viewHealthFruit;

  @NonNull
  public final ViewInputTitleBinding viewHealthNut;

  @NonNull
  public final ViewInputTitleBinding viewHealthRedMeat;

  @NonNull
  public final ViewInputTitleBinding viewHealthSeafood;

  @NonNull
  public final ViewInputTitleBinding viewHealthVegetable;

  @NonNull
  public final ViewInputTitleBinding viewHealthWhiteMeat;

  @NonNull
  public final ViewFlowLayoutBinding viewTaste;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after every
   * argument has been looked up and checked for null.
   */
  private ActivityHealthDietBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView createScroll, @NonNull LinearLayoutCompat dishLayout,
      @NonNull LinearLayoutCompat foodLayout, @NonNull LinearLayoutCompat foodTableLayout,
      @NonNull MyTitleBar titleBar, @NonNull ViewFlowLayoutBinding viewDish,
      @NonNull ViewTitleEditLayoutBinding viewEat, @NonNull ViewFlowLayoutBinding viewFlow,
      @NonNull TextView viewFlowTitle, @NonNull ViewGptResultBinding viewGptResult,
      @NonNull ViewInputTitleBinding viewHealthCarbonWater,
      @NonNull ViewInputTitleBinding viewHealthFruit,
      @NonNull ViewInputTitleBinding viewHealthNut,
      @NonNull ViewInputTitleBinding viewHealthRedMeat,
      @NonNull ViewInputTitleBinding viewHealthSeafood,
      @NonNull ViewInputTitleBinding viewHealthVegetable,
      @NonNull ViewInputTitleBinding viewHealthWhiteMeat, @NonNull ViewFlowLayoutBinding viewTaste) {
    this.rootView = rootView;
    this.createScroll = createScroll;
    this.dishLayout = dishLayout;
    this.foodLayout = foodLayout;
    this.foodTableLayout = foodTableLayout;
    this.titleBar = titleBar;
    this.viewDish = viewDish;
    this.viewEat = viewEat;
    this.viewFlow = viewFlow;
    this.viewFlowTitle = viewFlowTitle;
    this.viewGptResult = viewGptResult;
    this.viewHealthCarbonWater = viewHealthCarbonWater;
    this.viewHealthFruit = viewHealthFruit;
    this.viewHealthNut = viewHealthNut;
    this.viewHealthRedMeat = viewHealthRedMeat;
    this.viewHealthSeafood = viewHealthSeafood;
    this.viewHealthVegetable = viewHealthVegetable;
    this.viewHealthWhiteMeat = viewHealthWhiteMeat;
    this.viewTaste = viewTaste;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout parameters are built for that container, and attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_health_diet, parent, false);
    // A non-null parent is required when attachToParent is true; with a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDietBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early, id names the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, and the block ends
    // in a return, so control reaches the throw only on failure. Order decides the message: if
    // both dish_layout and title_bar are absent, dish_layout is reported because it is checked
    // first.
    missingId: {
      id = R.id.create_scroll;
      // A null result means no view under rootView carries this id; visibility does not affect the
      // search.
      NestedScrollView createScroll = ViewBindings.findChildViewById(rootView, id);
      if (createScroll == null) {
        break missingId;
      }

      id = R.id.dish_layout;
      LinearLayoutCompat dishLayout = ViewBindings.findChildViewById(rootView, id);
      if (dishLayout == null) {
        break missingId;
      }

      id = R.id.food_layout;
      LinearLayoutCompat foodLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodLayout == null) {
        break missingId;
      }

      id = R.id.food_table_layout;
      LinearLayoutCompat foodTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodTableLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_dish;
      // An included layout is fetched as a plain View and wrapped by its nested binding before the
      // next id is checked.
      View viewDish = ViewBindings.findChildViewById(rootView, id);
      if (viewDish == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewDish = ViewFlowLayoutBinding.bind(viewDish);

      id = R.id.view_eat;
      View viewEat = ViewBindings.findChildViewById(rootView, id);
      if (viewEat == null) {
        break missingId;
      }
      ViewTitleEditLayoutBinding binding_viewEat = ViewTitleEditLayoutBinding.bind(viewEat);

      id = R.id.view_flow;
      View viewFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewFlow == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewFlow = ViewFlowLayoutBinding.bind(viewFlow);

      id = R.id.view_flow_title;
      TextView viewFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowTitle == null) {
        break missingId;
      }

      id = R.id.view_gpt_result;
      View viewGptResult = ViewBindings.findChildViewById(rootView, id);
      if (viewGptResult == null) {
        break missingId;
      }
      ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

      // The seven health input rows are checked in this order, and the first one absent is the one
      // the exception names.
      id = R.id.view_health_carbon_water;
      View viewHealthCarbonWater = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthCarbonWater == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewHealthCarbonWater = ViewInputTitleBinding.bind(viewHealthCarbonWater);

      id = R.id.view_health_fruit;
      View viewHealthFruit = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthFruit == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewHealthFruit = ViewInputTitleBinding.bind(viewHealthFruit);

      id = R.id.view_health_nut;
      View viewHealthNut = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthNut == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewHealthNut = ViewInputTitleBinding.bind(viewHealthNut);

      id = R.id.view_health_red_meat;
      View viewHealthRedMeat = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthRedMeat == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewHealthRedMeat = ViewInputTitleBinding.bind(viewHealthRedMeat);

      id = R.id.view_health_seafood;
      View viewHealthSeafood = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthSeafood == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewHealthSeafood = ViewInputTitleBinding.bind(viewHealthSeafood);

      id = R.id.view_health_vegetable;
      View viewHealthVegetable = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthVegetable == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewHealthVegetable = ViewInputTitleBinding.bind(viewHealthVegetable);

      id = R.id.view_health_white_meat;
      View viewHealthWhiteMeat = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthWhiteMeat == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewHealthWhiteMeat = ViewInputTitleBinding.bind(viewHealthWhiteMeat);

      id = R.id.view_taste;
      View viewTaste = ViewBindings.findChildViewById(rootView, id);
      if (viewTaste == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewTaste = ViewFlowLayoutBinding.bind(viewTaste);

      // Reached only when all eighteen lookups succeeded. The cast still throws ClassCastException
      // if the supplied root is not a LinearLayoutCompat.
      return new ActivityHealthDietBinding((LinearLayoutCompat) rootView, createScroll, dishLayout,
          foodLayout, foodTableLayout, titleBar, binding_viewDish, binding_viewEat, binding_viewFlow,
          viewFlowTitle, binding_viewGptResult, binding_viewHealthCarbonWater,
          binding_viewHealthFruit, binding_viewHealthNut, binding_viewHealthRedMeat,
          binding_viewHealthSeafood, binding_viewHealthVegetable, binding_viewHealthWhiteMeat,
          binding_viewTaste);
    }
    // Turns the numeric id into its package:type/name form, so the message names food_layout, for
    // example, rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
