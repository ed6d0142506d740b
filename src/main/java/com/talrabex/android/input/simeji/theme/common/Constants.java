package com.talrabex.android.input.simeji.theme.common;

/**
 * Not final, so tests can switch it before launch and must reset it afterwards.
 */
public class Constants {
    /**
     * True in the Japanese input build; false in this global build.
     */
    public static boolean INPUT_TYPE_JA = false;
}
