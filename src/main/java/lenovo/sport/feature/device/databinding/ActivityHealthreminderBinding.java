/*
 * Binds the views of the activity_healthreminder layout to typed final fields, so callers reach
 * each row, switch and text view without doing their own id lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind resolves every id beneath that root in a fixed order. The
 * private constructor only stores what bind found, so an instance exists only when all of the
 * views were present. A single missing view stops binding with a NullPointerException naming that
 * view's resource id, and no partial binding is ever returned.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

/**
 * Holds one reference per view id of the layout, plus the root. Every field is final and set once
 * in the constructor, so a binding stays tied to the view tree it was built from; a new tree needs
 * a new call to bind or inflate.
 */
public final class ActivityHealthreminderBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is kept private so the ViewBinding interface
     * method is the only way to reach it, and it is typed LinearLayout because bind casts the root
     * it is given to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.banner. Like every field below, it is never null once the object
     * exists, because bind refuses to construct the binding while any lookup returns null.
     */
    @NonNull
    public final RelativeLayout banner;

    /**
     * The ll fields are the LinearLayout containers found under the ll_ ids. Each name follows its
     * id with the underscore removed and camel case applied, so llBookRepeat maps to
     * R.id.ll_bookRepeat. Because bind looks each view up by that R constant, renaming an id in
     * the layout changes which field and lookup must follow it.
     */
    @NonNull
    public final LinearLayout llBook;

    @NonNull
    public final LinearLayout llBookRepeat;

    @NonNull
    public final LinearLayout llDrink;

    @NonNull
    public final LinearLayout llEat;

    @NonNull
    public final LinearLayout llEatRepeat;

    @NonNull
    public final LinearLayout llEndDrink;

    @NonNull
    public final LinearLayout llEndSit;

    @NonNull
    public final LinearLayout llHr;

    /**
     * llIntervalBook through llIntervalWalk share their name suffixes with the tvInterval text
     * views further down. The binding itself does not relate the two sets; it only holds both
     * references.
     */
    @NonNull
    public final LinearLayout llIntervalBook;

    @NonNull
    public final LinearLayout llIntervalDrink;

    @NonNull
    public final LinearLayout llIntervalEat;

    @NonNull
    public final LinearLayout llIntervalHr;

    @NonNull
    public final LinearLayout llIntervalLook;

    @NonNull
    public final LinearLayout llIntervalSit;

    @NonNull
    public final LinearLayout llIntervalSport;

    @NonNull
    public final LinearLayout llIntervalWalk;

    @NonNull
    public final LinearLayout llLook;

    @NonNull
    public final LinearLayout llSit;

    @NonNull
    public final LinearLayout llSport;

    @NonNull
    public final LinearLayout llSportRepeat;

    @NonNull
    public final LinearLayout llStartDrink;

    @NonNull
    public final LinearLayout llStartSit;

    @NonNull
    public final LinearLayout llWalk;

    @NonNull
    public final LinearLayout llWalkRepeat;

    /**
     * Eight Switch fields, one for each of the suffixes Book, Drink, Eat, Hr, Look, Sit, Sport and
     * Walk. This class only exposes them, so listeners and checked state are left to the code that
     * owns the binding.
     */
    @NonNull
    public final Switch mSwitchBook;

    @NonNull
    public final Switch mSwitchDrink;

    @NonNull
    public final Switch mSwitchEat;

    @NonNull
    public final Switch mSwitchHr;

    @NonNull
    public final Switch mSwitchLook;

    @NonNull
    public final Switch mSwitchSit;

    @NonNull
    public final Switch mSwitchSport;

    @NonNull
    public final Switch mSwitchWalk;

    /**
     * Typed as MyTitleBar from the commonui module, so bind's lookup for R.id.mTopBar yields that
     * type through the generic return of findChildViewById. A view of another class under that id
     * would fail with a ClassCastException at that assignment.
     */
    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * tv1 to tv24 are declared and passed in text order (tv1, tv10 ... tv19, tv2, tv20 ... tv24,
     * tv3 ... tv9), not numeric order. Keep this in mind when matching positions in the long
     * constructor argument list.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv10;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv13;

    @NonNull
    public final TextView tv14;

    @NonNull
    public final TextView tv15;

    @NonNull
    public final TextView tv16;

    @NonNull
    public final TextView tv17;

    @NonNull
    public final TextView tv18;

    @NonNull
    public final TextView tv19;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv20;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv23;

    @NonNull
    public final TextView tv24;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    /**
     * From here on, the text views carry the tv_ ids in the same camel-cased form as the ll
     * fields; for example, tvEndDrink comes from R.id.tv_endDrink.
     */
    @NonNull
    public final TextView tvDrink;

    @NonNull
    public final TextView tvEndDrink;

    @NonNull
    public final TextView tvEndSit;

    @NonNull
    public final TextView tvIntervalBook;

    @NonNull
    public final TextView tvIntervalDrink;

    @NonNull
    public final TextView tvIntervalEat;

    @NonNull
    public final TextView tvIntervalHr;

    @NonNull
    public final TextView tvIntervalLook;

    @NonNull
    public final TextView tvIntervalSit;

    @NonNull
    public final TextView tvIntervalSport;

    @NonNull
    public final TextView tvIntervalWalk;

    @NonNull
    public final TextView tvLook;

    /**
     * tvRepeat fields exist only for Book, Eat, Sport and Walk, the same four suffixes that have
     * llRepeat rows above.
     */
    @NonNull
    public final TextView tvRepeatBook;

    @NonNull
    public final TextView tvRepeatEat;

    @NonNull
    public final TextView tvRepeatSport;

    @NonNull
    public final TextView tvRepeatWalk;

    @NonNull
    public final TextView tvSit;

    /**
     * Start and end fields exist only for Drink and Sit. llStartDrink, llEndDrink, llStartSit and
     * llEndSit each have a text view of the same suffix among these fields.
     */
    @NonNull
    public final TextView tvStartDrink;

    @NonNull
    public final TextView tvStartSit;

    /**
     * Private, so the only path to an instance is bind, which has already checked each argument
     * for null. The parameter order must match the argument order at the return in bind: many
     * parameters share a type, so a swap would still compile but would bind the wrong view to a
     * field.
     */
    private ActivityHealthreminderBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout banner, @NonNull LinearLayout llBook,
            @NonNull LinearLayout llBookRepeat, @NonNull LinearLayout llDrink,
            @NonNull LinearLayout llEat, @NonNull LinearLayout llEatRepeat,
            @NonNull LinearLayout llEndDrink, @NonNull LinearLayout llEndSit,
            @NonNull LinearLayout llHr, @NonNull LinearLayout llIntervalBook,
            @NonNull LinearLayout llIntervalDrink, @NonNull LinearLayout llIntervalEat,
            @NonNull LinearLayout llIntervalHr, @NonNull LinearLayout llIntervalLook,
            @NonNull LinearLayout llIntervalSit, @NonNull LinearLayout llIntervalSport,
            @NonNull LinearLayout llIntervalWalk, @NonNull LinearLayout llLook,
            @NonNull LinearLayout llSit, @NonNull LinearLayout llSport,
            @NonNull LinearLayout llSportRepeat, @NonNull LinearLayout llStartDrink,
            @NonNull LinearLayout llStartSit, @NonNull LinearLayout llWalk,
            @NonNull LinearLayout llWalkRepeat, @NonNull Switch mSwitchBook,
            @NonNull Switch mSwitchDrink, @NonNull Switch mSwitchEat, @NonNull Switch mSwitchHr,
            @NonNull Switch mSwitchLook, @NonNull Switch mSwitchSit, @NonNull Switch mSwitchSport,
            @NonNull Switch mSwitchWalk, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1,
            @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
            @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv15,
            @NonNull TextView tv16, @NonNull TextView tv17, @NonNull TextView tv18,
            @NonNull TextView tv19, @NonNull TextView tv2, @NonNull TextView tv20,
            @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv23,
            @NonNull TextView tv24, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
            @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvDrink,
            @NonNull TextView tvEndDrink, @NonNull TextView tvEndSit,
            @NonNull TextView tvIntervalBook, @NonNull TextView tvIntervalDrink,
            @NonNull TextView tvIntervalEat, @NonNull TextView tvIntervalHr,
            @NonNull TextView tvIntervalLook, @NonNull TextView tvIntervalSit,
            @NonNull TextView tvIntervalSport, @NonNull TextView tvIntervalWalk,
            @NonNull TextView tvLook, @NonNull TextView tvRepeatBook, @NonNull TextView tvRepeatEat,
            @NonNull TextView tvRepeatSport, @NonNull TextView tvRepeatWalk,
            @NonNull TextView tvSit, @NonNull TextView tvStartDrink, @NonNull TextView tvStartSit) {
        // Plain assignments with no checks. The views stay part of the inflated tree, and the
        // binding only references them.
        this.rootView = rootView;
        this.banner = banner;
        this.llBook = llBook;
        this.llBookRepeat = llBookRepeat;
        this.llDrink = llDrink;
        this.llEat = llEat;
        this.llEatRepeat = llEatRepeat;
        this.llEndDrink = llEndDrink;
        this.llEndSit = llEndSit;
        this.llHr = llHr;
        this.llIntervalBook = llIntervalBook;
        this.llIntervalDrink = llIntervalDrink;
        this.llIntervalEat = llIntervalEat;
        this.llIntervalHr = llIntervalHr;
        this.llIntervalLook = llIntervalLook;
        this.llIntervalSit = llIntervalSit;
        this.llIntervalSport = llIntervalSport;
        this.llIntervalWalk = llIntervalWalk;
        this.llLook = llLook;
        this.llSit = llSit;
        this.llSport = llSport;
        this.llSportRepeat = llSportRepeat;
        this.llStartDrink = llStartDrink;
        this.llStartSit = llStartSit;
        this.llWalk = llWalk;
        this.llWalkRepeat = llWalkRepeat;
        this.mSwitchBook = mSwitchBook;
        this.mSwitchDrink = mSwitchDrink;
        this.mSwitchEat = mSwitchEat;
        this.mSwitchHr = mSwitchHr;
        this.mSwitchLook = mSwitchLook;
        this.mSwitchSit = mSwitchSit;
        this.mSwitchSport = mSwitchSport;
        this.mSwitchWalk = mSwitchWalk;
        this.mTopBar = mTopBar;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.tv2 = tv2;
        this.tv20 = tv20;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv23 = tv23;
        this.tv24 = tv24;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvDrink = tvDrink;
        this.tvEndDrink = tvEndDrink;
        this.tvEndSit = tvEndSit;
        this.tvIntervalBook = tvIntervalBook;
        this.tvIntervalDrink = tvIntervalDrink;
        this.tvIntervalEat = tvIntervalEat;
        this.tvIntervalHr = tvIntervalHr;
        this.tvIntervalLook = tvIntervalLook;
        this.tvIntervalSit = tvIntervalSit;
        this.tvIntervalSport = tvIntervalSport;
        this.tvIntervalWalk = tvIntervalWalk;
        this.tvLook = tvLook;
        this.tvRepeatBook = tvRepeatBook;
        this.tvRepeatEat = tvRepeatEat;
        this.tvRepeatSport = tvRepeatSport;
        this.tvRepeatWalk = tvRepeatWalk;
        this.tvSit = tvSit;
        this.tvStartDrink = tvStartDrink;
        this.tvStartSit = tvStartSit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view that was passed to bind, as a LinearLayout. When the binding came
        // from inflate, this is the newly inflated layout root, never the parent.
        return rootView;
    }

    /**
     * Convenience form for when no container is known. Without a parent, the root gets no layout
     * params generated by a container and is not attached anywhere.
     */
    @NonNull
    public static ActivityHealthreminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the only combination that is
        // valid without a container.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it directly.
     */
    @NonNull
    public static ActivityHealthreminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. The inflater then returns the
        // inflated root itself rather than the parent, which is what bind needs. Passing parent
        // still lets the inflater build layout params suited to that container.
        View root = inflater.inflate(R.layout.activity_healthreminder, parent, false);
        // Attaching after inflation adds the root as the last child of parent. This happens before
        // any view is looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a required view is missing, the root is already in
        // parent when bind throws.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout and which contains all the ids below.
     * rootView comes either from inflate or from a caller that inflated the layout itself.
     */
    @NonNull
    public static ActivityHealthreminderBinding bind(@NonNull View rootView) {
        // Holds the resource currently being looked up. It is declared outside the labeled block
        // so its value survives a break and can be named in the exception.
        int id;
        // Labeled block used as a forward jump: any failed lookup breaks out past the return,
        // straight to the throw at the end. The return is therefore reached only when every lookup
        // succeeded.
        missingId: {
            // Each step sets id before searching, so that on failure id names exactly the view
            // that was missing rather than the one checked before it.
            id = R.id.banner;
            // findChildViewById returns null when no view with that id is found beneath rootView.
            // Its result takes the declared local type, here RelativeLayout.
            RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
            // The first null ends the search and later ids are not looked up, so only one missing
            // view is ever reported, even when several are absent.
            if (banner == null) {
                break missingId;
            }

            // The lookups run in alphabetical order of field name, from banner through tvStartSit.
            // That order decides which missing view gets reported first.
            id = R.id.ll_book;
            LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
            if (llBook == null) {
                break missingId;
            }

            id = R.id.ll_bookRepeat;
            LinearLayout llBookRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llBookRepeat == null) {
                break missingId;
            }

            id = R.id.ll_drink;
            LinearLayout llDrink = ViewBindings.findChildViewById(rootView, id);
            if (llDrink == null) {
                break missingId;
            }

            id = R.id.ll_eat;
            LinearLayout llEat = ViewBindings.findChildViewById(rootView, id);
            if (llEat == null) {
                break missingId;
            }

            id = R.id.ll_eatRepeat;
            LinearLayout llEatRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llEatRepeat == null) {
                break missingId;
            }

            id = R.id.ll_endDrink;
            LinearLayout llEndDrink = ViewBindings.findChildViewById(rootView, id);
            if (llEndDrink == null) {
                break missingId;
            }

            id = R.id.ll_endSit;
            LinearLayout llEndSit = ViewBindings.findChildViewById(rootView, id);
            if (llEndSit == null) {
                break missingId;
            }

            id = R.id.ll_hr;
            LinearLayout llHr = ViewBindings.findChildViewById(rootView, id);
            if (llHr == null) {
                break missingId;
            }

            id = R.id.ll_intervalBook;
            LinearLayout llIntervalBook = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalBook == null) {
                break missingId;
            }

            id = R.id.ll_intervalDrink;
            LinearLayout llIntervalDrink = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalDrink == null) {
                break missingId;
            }

            id = R.id.ll_intervalEat;
            LinearLayout llIntervalEat = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalEat == null) {
                break missingId;
            }

            id = R.id.ll_intervalHr;
            LinearLayout llIntervalHr = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalHr == null) {
                break missingId;
            }

            id = R.id.ll_intervalLook;
            LinearLayout llIntervalLook = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalLook == null) {
                break missingId;
            }

            id = R.id.ll_intervalSit;
            LinearLayout llIntervalSit = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalSit == null) {
                break missingId;
            }

            id = R.id.ll_intervalSport;
            LinearLayout llIntervalSport = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalSport == null) {
                break missingId;
            }

            id = R.id.ll_intervalWalk;
            LinearLayout llIntervalWalk = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalWalk == null) {
                break missingId;
            }

            id = R.id.ll_look;
            LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
            if (llLook == null) {
                break missingId;
            }

            id = R.id.ll_sit;
            LinearLayout llSit = ViewBindings.findChildViewById(rootView, id);
            if (llSit == null) {
                break missingId;
            }

            id = R.id.ll_sport;
            LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
            if (llSport == null) {
                break missingId;
            }

            id = R.id.ll_sportRepeat;
            LinearLayout llSportRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llSportRepeat == null) {
                break missingId;
            }

            id = R.id.ll_startDrink;
            LinearLayout llStartDrink = ViewBindings.findChildViewById(rootView, id);
            if (llStartDrink == null) {
                break missingId;
            }

            id = R.id.ll_startSit;
            LinearLayout llStartSit = ViewBindings.findChildViewById(rootView, id);
            if (llStartSit == null) {
                break missingId;
            }

            id = R.id.ll_walk;
            LinearLayout llWalk = ViewBindings.findChildViewById(rootView, id);
            if (llWalk == null) {
                break missingId;
            }

            id = R.id.ll_walkRepeat;
            LinearLayout llWalkRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llWalkRepeat == null) {
                break missingId;
            }

            // Switch lookups follow the LinearLayout ones. Each result is assigned to Switch, so a
            // view of another class under these ids fails at the assignment rather than at the
            // null check.
            id = R.id.mSwitchBook;
            Switch mSwitchBook = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchBook == null) {
                break missingId;
            }

            id = R.id.mSwitchDrink;
            Switch mSwitchDrink = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchDrink == null) {
                break missingId;
            }

            id = R.id.mSwitchEat;
            Switch mSwitchEat = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchEat == null) {
                break missingId;
            }

            id = R.id.mSwitchHr;
            Switch mSwitchHr = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchHr == null) {
                break missingId;
            }

            id = R.id.mSwitchLook;
            Switch mSwitchLook = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchLook == null) {
                break missingId;
            }

            id = R.id.mSwitchSit;
            Switch mSwitchSit = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchSit == null) {
                break missingId;
            }

            id = R.id.mSwitchSport;
            Switch mSwitchSport = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchSport == null) {
                break missingId;
            }

            id = R.id.mSwitchWalk;
            Switch mSwitchWalk = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchWalk == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // Text view lookups begin here. A TextView subclass under these ids still binds,
            // because the result is only assigned to TextView.
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv10;
            TextView tv10 = ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv12;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv13;
            TextView tv13 = ViewBindings.findChildViewById(rootView, id);
            if (tv13 == null) {
                break missingId;
            }

            id = R.id.tv14;
            TextView tv14 = ViewBindings.findChildViewById(rootView, id);
            if (tv14 == null) {
                break missingId;
            }

            id = R.id.tv15;
            TextView tv15 = ViewBindings.findChildViewById(rootView, id);
            if (tv15 == null) {
                break missingId;
            }

            id = R.id.tv16;
            TextView tv16 = ViewBindings.findChildViewById(rootView, id);
            if (tv16 == null) {
                break missingId;
            }

            id = R.id.tv17;
            TextView tv17 = ViewBindings.findChildViewById(rootView, id);
            if (tv17 == null) {
                break missingId;
            }

            id = R.id.tv18;
            TextView tv18 = ViewBindings.findChildViewById(rootView, id);
            if (tv18 == null) {
                break missingId;
            }

            id = R.id.tv19;
            TextView tv19 = ViewBindings.findChildViewById(rootView, id);
            if (tv19 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv20;
            TextView tv20 = ViewBindings.findChildViewById(rootView, id);
            if (tv20 == null) {
                break missingId;
            }

            id = R.id.tv21;
            TextView tv21 = ViewBindings.findChildViewById(rootView, id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tv22;
            TextView tv22 = ViewBindings.findChildViewById(rootView, id);
            if (tv22 == null) {
                break missingId;
            }

            id = R.id.tv23;
            TextView tv23 = ViewBindings.findChildViewById(rootView, id);
            if (tv23 == null) {
                break missingId;
            }

            id = R.id.tv24;
            TextView tv24 = ViewBindings.findChildViewById(rootView, id);
            if (tv24 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            id = R.id.tv_drink;
            TextView tvDrink = ViewBindings.findChildViewById(rootView, id);
            if (tvDrink == null) {
                break missingId;
            }

            id = R.id.tv_endDrink;
            TextView tvEndDrink = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDrink == null) {
                break missingId;
            }

            id = R.id.tv_endSit;
            TextView tvEndSit = ViewBindings.findChildViewById(rootView, id);
            if (tvEndSit == null) {
                break missingId;
            }

            id = R.id.tv_intervalBook;
            TextView tvIntervalBook = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalBook == null) {
                break missingId;
            }

            id = R.id.tv_intervalDrink;
            TextView tvIntervalDrink = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalDrink == null) {
                break missingId;
            }

            id = R.id.tv_intervalEat;
            TextView tvIntervalEat = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalEat == null) {
                break missingId;
            }

            id = R.id.tv_intervalHr;
            TextView tvIntervalHr = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalHr == null) {
                break missingId;
            }

            id = R.id.tv_intervalLook;
            TextView tvIntervalLook = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalLook == null) {
                break missingId;
            }

            id = R.id.tv_intervalSit;
            TextView tvIntervalSit = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalSit == null) {
                break missingId;
            }

            id = R.id.tv_intervalSport;
            TextView tvIntervalSport = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalSport == null) {
                break missingId;
            }

            id = R.id.tv_intervalWalk;
            TextView tvIntervalWalk = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalWalk == null) {
                break missingId;
            }

            // Worked case: if tv_look is missing and tv_sit, checked later, is also absent, the
            // block is left here. The exception then names only tv_look.
            id = R.id.tv_look;
            TextView tvLook = ViewBindings.findChildViewById(rootView, id);
            if (tvLook == null) {
                break missingId;
            }

            id = R.id.tv_repeatBook;
            TextView tvRepeatBook = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatBook == null) {
                break missingId;
            }

            id = R.id.tv_repeatEat;
            TextView tvRepeatEat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatEat == null) {
                break missingId;
            }

            id = R.id.tv_repeatSport;
            TextView tvRepeatSport = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatSport == null) {
                break missingId;
            }

            id = R.id.tv_repeatWalk;
            TextView tvRepeatWalk = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatWalk == null) {
                break missingId;
            }

            id = R.id.tv_sit;
            TextView tvSit = ViewBindings.findChildViewById(rootView, id);
            if (tvSit == null) {
                break missingId;
            }

            id = R.id.tv_startDrink;
            TextView tvStartDrink = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDrink == null) {
                break missingId;
            }

            // Last lookup. Getting past it means every required view was found.
            id = R.id.tv_startSit;
            TextView tvStartSit = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSit == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a root of another type throws ClassCastException
            // here, after all lookups have passed. The arguments go in the exact order of the
            // constructor parameters.
            return new ActivityHealthreminderBinding((LinearLayout) rootView, banner, llBook,
                    llBookRepeat, llDrink, llEat, llEatRepeat, llEndDrink, llEndSit, llHr,
                    llIntervalBook, llIntervalDrink, llIntervalEat, llIntervalHr, llIntervalLook,
                    llIntervalSit, llIntervalSport, llIntervalWalk, llLook, llSit, llSport,
                    llSportRepeat, llStartDrink, llStartSit, llWalk, llWalkRepeat, mSwitchBook,
                    mSwitchDrink, mSwitchEat, mSwitchHr, mSwitchLook, mSwitchSit, mSwitchSport,
                    mSwitchWalk, mTopBar, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18,
                    tv19, tv2, tv20, tv21, tv22, tv23, tv24, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
                    tvDrink, tvEndDrink, tvEndSit, tvIntervalBook, tvIntervalDrink, tvIntervalEat,
                    tvIntervalHr, tvIntervalLook, tvIntervalSit, tvIntervalSport, tvIntervalWalk,
                    tvLook, tvRepeatBook, tvRepeatEat, tvRepeatSport, tvRepeatWalk, tvSit,
                    tvStartDrink, tvStartSit);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name of
        // the form package:id/entry, for example one ending in id/tv_look, so the message points
        // at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a binding with absent views.
        // concat only appends the resource name to the fixed message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
