package com.a.a.a;

import com.renvetor.melodysquares.Assets;
import com.renvetor.melodysquares.Renderer;

/**
 * Text i_2 at (x, y) in colour (e, f, g, h).
 */
public final class i {
	private final float x, y;
	public float e, f, g, h;
	public String i_2;
	private final com.badlogic.gdx.graphics.g2d.b.b_2 alignment;

	public i(float x, float y, float red, float green, float blue, float alpha, String text,
			com.badlogic.gdx.graphics.g2d.b.b_2 alignment) {
		this.x = x;
		this.y = y;
		e = red;
		f = green;
		g = blue;
		h = alpha;
		i_2 = text;
		this.alignment = alignment;
	}

	public void a() {
		Assets.font.setScale(1);
		Assets.font.setColor(e, f, g, h);
		Assets.font.draw(Renderer.spriteBatch, i_2, x, y, 0, alignment);
	}
}
