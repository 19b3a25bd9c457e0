/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.welvolix.second.en;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.super.rich.sea.permission.C2D_MESSAGE";
    }
}
