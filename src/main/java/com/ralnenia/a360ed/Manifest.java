package com.ralnenia.a360ed;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Generated from the manifest; the permission name is prefixed by the app package.
         */
        public static final String C2D_MESSAGE="com.ralnenia.a360ed.permission.C2D_MESSAGE";
    }
}
