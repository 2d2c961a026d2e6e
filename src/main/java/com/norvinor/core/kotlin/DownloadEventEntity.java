/*
 * Declares an empty final class with no fields or methods.
 */
package com.norvinor.core.kotlin;

public final class DownloadEventEntity {
}
