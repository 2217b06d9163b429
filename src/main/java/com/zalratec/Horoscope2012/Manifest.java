/*
 * Holds the app's C2D_MESSAGE permission name as a string constant for code to reference.
 */
package com.zalratec.Horoscope2012;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zalratec.Horoscope2012.permission.C2D_MESSAGE";
    }
}
