/*
 * Holds the package-scoped C2D_MESSAGE permission name as a compile-time constant string.
 */
package com.obritro.classic9;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE="com.obritro.classic9.permission.C2D_MESSAGE";
    }
}
