/*
 * Declares an empty final class with no members or behavior.
 */
package com.norvinor.core.utils;

public final class ReservedUtils {
}
