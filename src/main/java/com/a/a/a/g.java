package com.a.a.a;

import com.renvetor.melodysquares.Renderer;

/**
 * Menu button: a filled box with its label centred.
 */
public final class g {
	public float a_3, b_3, c, d_2;
	private final float red, green, blue;
	private final a label;

	public g(float x, float y, float width, float height, float red, float green, float blue, String text) {
		a_3 = x;
		b_3 = y;
		c = width;
		d_2 = height;
		this.red = red;
		this.green = green;
		this.blue = blue;
		label = new a(x, y, width, height, 1, 1, 1, 32, 0, text);
	}

	public void a() {
		Renderer.spriteBatch.a();
		Renderer.spriteBatch.fill(a_3, b_3, c, d_2, red, green, blue, 1);
		label.a();
		Renderer.spriteBatch.b();
	}

	/** True inside the box. */
	public boolean a(float x, float y) {
		return x >= a_3 && x <= a_3 + c && y >= b_3 && y <= b_3 + d_2;
	}
}
