package com.google.gson.internal;

/**
 * Stand-in for an R8-renamed class whose static field {@code e} is a shared placeholder object;
 * app.expandable.Licenses.wrap() puts it in place of a null value.
 */
public final class f {
    public static final Object e = new Object();

    private f() {
    }
}
