/*
 * Empty final class in the util package; it declares no members.
 */
package com.lordanix.siflicore.util;

public final class ByteUtil$$ExternalSyntheticBackport0 {
}
