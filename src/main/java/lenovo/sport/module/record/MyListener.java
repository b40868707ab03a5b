/*
 * Package-private callback with a single method that takes no arguments and returns nothing.
 */
package lenovo.sport.module.record;

interface MyListener{
    void callback();
}
