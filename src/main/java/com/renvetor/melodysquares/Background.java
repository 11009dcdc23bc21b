/*
 * Paints one opaque, nearly black blue-grey rectangle from the origin, width wide and 640 high,
 * between the sprite batch's a() and b() calls.
 */
package com.renvetor.melodysquares;

/**
 * Background: a dark fill sWidth wide over the screen's height.
 */
public final class Background {
	private final float width;

	public Background(float sWidth) {
		width = sWidth;
	}

	public void draw() {
		Renderer.spriteBatch.a();
		Renderer.spriteBatch.fill(0, 0, width, 640, 0.1f, 0.1f, 0.15f, 1);
		Renderer.spriteBatch.b();
	}
}
