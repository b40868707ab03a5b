/*
 * Receives the single result of an asynchronous unzip: true only if every entry was extracted.
 */
package com.lordanix.siflicore.util;

/** Outcome of {@link UnzipHelper#unzipAsync}. */
public interface IFileUnzipCallback {
    void onComplete(boolean success);
}
