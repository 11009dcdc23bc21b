package com.a.a.l;

import java.util.Random;

/**
 * Random pick.
 */
public final class b {
	private static final Random random = new Random();

	/** A random int from 0 to n, both included. */
	public static int a(int n) {
		return random.nextInt(n + 1);
	}
}
