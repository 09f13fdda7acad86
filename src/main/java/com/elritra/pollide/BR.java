/*
 * Integer ids for bindable properties, which the mapper turns back into names.
 */
package com.elritra.pollide;

public class BR {
    public static final int _all = 0;
    public static final int ad = 1;
    public static final int poll = 2;
}
