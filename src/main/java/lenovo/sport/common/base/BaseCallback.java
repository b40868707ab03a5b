/*
 * Subclasses receive the result code and the value together in one abstract call.
 */
package lenovo.sport.common.base;

/**
 * Result callback used across the modules: {@code code} tells the state or the result
 * (each caller documents its codes), {@code t} carries the value.
 */
public abstract class BaseCallback<T> {

    public abstract void callback(int code, T t);
}
