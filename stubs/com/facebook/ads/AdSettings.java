/** Stand-in for Facebook Audience Network's AdSettings: keeps the data processing options. */
package com.facebook.ads;

public final class AdSettings {
    public static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) { dataProcessingOptions = options; }
}
