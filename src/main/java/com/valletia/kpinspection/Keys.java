/*
 * Declares four native string getters; callers here append endpoint paths to getUrl's value.
 */
package com.valletia.kpinspection;

public class Keys {

    public static native String getApiKey();

    public static native String getUrl();

    public static native String getImageUrl();

    public static native String getHeader();
}
