/*
 * Exposes one shared instance, built by the static initializer at class load.
 */
package com.renlato.vpn;

public final class Constants
{
    public final static Constants INSTANCE;
    private Constants() {
    }

    static {
        Constants instance = new Constants();
        INSTANCE = instance;
    }
}
