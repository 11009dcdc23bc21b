package com.a.a.a;

import com.renvetor.melodysquares.Assets;
import com.renvetor.melodysquares.Renderer;

/**
 * Text box: the text at fontSize in the box, aligned right (1), centred (0) or left (-1).
 */
public final class a {
	public float a_3, b_3, c, d_2;
	private final float red, green, blue;
	private final int fontSize;
	private final com.badlogic.gdx.graphics.g2d.b.b_2 alignment;
	private final String text;

	public a(float x, float y, float width, float height, float red, float green, float blue,
			int fontSize, int align, String text) {
		a_3 = x;
		b_3 = y;
		c = width;
		d_2 = height;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.fontSize = fontSize;
		alignment = align > 0 ? com.badlogic.gdx.graphics.g2d.b.b_2.RIGHT
				: align < 0 ? com.badlogic.gdx.graphics.g2d.b.b_2.LEFT : com.badlogic.gdx.graphics.g2d.b.b_2.CENTER;
		this.text = text;
	}

	public void a() {
		// The font is 32 high at scale 1; the text is centred vertically in the box.
		Assets.font.setScale(fontSize / 32f);
		Assets.font.setColor(red, green, blue, 1);
		Assets.font.draw(Renderer.spriteBatch, text, a_3, b_3 + (d_2 + fontSize) / 2, c, alignment);
	}
}
