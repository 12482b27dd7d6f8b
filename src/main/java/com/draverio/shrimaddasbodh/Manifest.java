/*
 * Holds the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.draverio.shrimaddasbodh;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.draverio.shrimaddasbodh.permission.C2D_MESSAGE";
    }
}
