/*
 * An empty final class: it declares no fields or methods.
 */
package com.norvinor.core.kotlin;

public final class FocusInterceptHelper {
}
