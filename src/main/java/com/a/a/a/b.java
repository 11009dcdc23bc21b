package com.a.a.a;

import com.renvetor.melodysquares.Renderer;

/**
 * Background: a dark fill sWidth wide over the screen's height.
 */
public final class b {
	private final float width;

	public b(float sWidth) {
		width = sWidth;
	}

	public void a() {
		Renderer.spriteBatch.a();
		Renderer.spriteBatch.fill(0, 0, width, 640, 0.1f, 0.1f, 0.15f, 1);
		Renderer.spriteBatch.b();
	}
}
