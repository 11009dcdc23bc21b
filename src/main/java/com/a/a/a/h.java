package com.a.a.a;

import com.renvetor.melodysquares.Renderer;

/**
 * Image: the region at (x, y), width wide, its height kept to the region's aspect.
 */
public final class h {
	private final float x, y;
	public float c, d_2;
	private final com.badlogic.gdx.graphics.g2d.c.b region;

	public h(float x, float y, float width, com.badlogic.gdx.graphics.g2d.c.b region) {
		this.x = x;
		this.y = y;
		c = width;
		d_2 = width * region.height / region.width;
		this.region = region;
	}

	public void a() {
		Renderer.spriteBatch.draw(region, x, y, c, d_2);
	}
}
