/*
 * Holds one named int constant in a final class that cannot be instantiated.
 */
package com.chinalwb.are;

public final class R$xml {
    public static final int main_split_config = 2132148233;

    private R$xml() {
    }
}
