/*
 * Fits the 480x640 virtual screen into the window undistorted and centred, using the sizes from
 * com.a.a.h.h.b.c() and d(). This runs once, on first use, so those sizes must be set by then;
 * later window changes are not seen.
 */
package com.renvetor.melodysquares;

/**
 * The 480x640 virtual screen fitted and centred in the window, computed when first read.
 */
public final class ScreenLayout {
	public static int viewportX, viewportY, viewportWidth, viewportHeight;
	public static float offsetX, offsetY, scaleX, scaleY;

	static {
		// For example, a 320x470 window gives fit 2/3, a 320x427 viewport at (0, 21), and both
		// scales about 1.5.
		float fit = Math.min(com.a.a.h.h.b.c() / 480f, com.a.a.h.h.b.d() / 640f);
		viewportWidth = Math.round(480 * fit);
		viewportHeight = Math.round(640 * fit);
		viewportX = (com.a.a.h.h.b.c() - viewportWidth) / 2;
		viewportY = (com.a.a.h.h.b.d() - viewportHeight) / 2;
		offsetX = viewportX;
		offsetY = viewportY;
		scaleX = 480f / viewportWidth;
		scaleY = 640f / viewportHeight;
	}
}
