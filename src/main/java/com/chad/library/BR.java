/*
 * Fixed integer ids, one per name, numbered upward from zero.
 */
package com.chad.library;

public class BR {
	public static final int _all = 0;
	public static final int coolViewModel = 1;
	public static final int coolviewmodel = 2;
	public static final int index = 3;
	public static final int indexViewModel = 4;

}
