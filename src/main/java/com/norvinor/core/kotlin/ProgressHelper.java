/*
 * An empty final class that declares no fields or methods.
 */
package com.norvinor.core.kotlin;

public final class ProgressHelper {
}
