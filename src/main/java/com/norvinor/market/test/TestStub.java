/*
 * Declares an empty final class with no members.
 */
package com.norvinor.market.test;

public final class TestStub {
}
