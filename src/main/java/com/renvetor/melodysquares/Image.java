/*
 * Draws a region at a fixed corner and sets its height once from the region's own height-to-width
 * ratio: a 200x100 region given width 120 draws 60 high. Changing width later leaves height as it
 * was.
 */
package com.renvetor.melodysquares;

/**
 * Image: the region at (x, y), width wide, its height kept to the region's aspect.
 */
public final class Image {
	private final float x, y;
	public float width, height;
	private final com.badlogic.gdx.graphics.g2d.c.b region;

	public Image(float x, float y, float width, com.badlogic.gdx.graphics.g2d.c.b region) {
		this.x = x;
		this.y = y;
		this.width = width;
		height = width * region.height / region.width;
		this.region = region;
	}

	public void draw() {
		Renderer.spriteBatch.draw(region, x, y, width, height);
	}
}
