package com.ralnenia.invitation;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int app_banner=0x7f060054;
        public static final int app_icon=0x7f060055;
    }
    public static final class style {
        /** Theme selector for the default Unity activity. */
        public static final int UnityThemeSelector=0x7f0c0114;
        /** Theme selector for the default Unity activity with a translucent background. */
        public static final int UnityThemeSelector_Translucent=0x7f0c0115;
    }
    public static final class string {
        /** The name of the Android application. */
        public static final int app_name=0x7f0b001d;
    }
}
