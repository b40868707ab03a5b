/*
 * Scans the generic superclass of each class from the screen upward, stopping at the base class or
 * once both classes are found. The first match nearest the screen wins.
 */
package lenovo.sport.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;

/**
 * Finds the ViewModel and ViewBinding classes that a screen names as type arguments of its base
 * class, walking up the superclasses until both are found (a screen may extend a subclass of the
 * base, generic or not).
 */
final class BindingReflect {

    private BindingReflect() {
    }

    /** Returns {vmClass, vbClass}; vmClass falls back to BaseViewModel, vbClass may be null. */
    static Class<?>[] find(Class<?> start, Class<?> base) {
        Class<?> vm = null;
        Class<?> vb = null;
        Class<?> c = start;
        while (c != null && c != base && (vm == null || vb == null)) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    // Type variables give null and are skipped: in Page extends Mid<PageBinding>,
                    // where Mid<VB> extends BaseActivity<MidVM, VB>, Page has already supplied the
                    // binding by the time Mid is read.
                    Class<?> ac = arg instanceof Class ? (Class<?>) arg
                            : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                    if (ac == null) continue;
                    if (vb == null && ViewBinding.class.isAssignableFrom(ac)) vb = ac;
                    else if (vm == null && BaseViewModel.class.isAssignableFrom(ac)) vm = ac;
                }
            }
            c = c.getSuperclass();
        }
        // A null binding class tells the base classes to skip inflation.
        return new Class<?>[]{vm == null ? BaseViewModel.class : vm, vb};
    }
}
