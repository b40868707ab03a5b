/*
 * Declares a single no-argument share operation for implementers to provide.
 */
package lenovo.sport.commonui

interface ShareView {
    fun share()
}
