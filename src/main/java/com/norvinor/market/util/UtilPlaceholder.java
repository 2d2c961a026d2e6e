/*
 * Declares an empty final class with no fields or methods.
 */
package com.norvinor.market.util;

public final class UtilPlaceholder {
}
