/*
 * Declares a final class whose body is empty, with no members.
 */
package com.norvinor.core.kotlin;

public final class MenuHelper {
}
