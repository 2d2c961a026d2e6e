/*
 * Declares a final class with an empty body and no members.
 */
package com.norvinor.core.kotlin;

public final class ResultHolder {
}
