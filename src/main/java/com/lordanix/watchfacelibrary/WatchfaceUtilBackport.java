/*
 * An empty final class that declares no fields, methods or behaviour.
 */
package com.lordanix.watchfacelibrary;

public final class WatchfaceUtilBackport {
}
