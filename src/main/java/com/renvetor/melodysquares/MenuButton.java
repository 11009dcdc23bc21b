/*
 * A coloured rectangle with white, size-32 text centred in it, plus a hit test. x, y, width and
 * height are public, but the label was built from their values once. Moving or resizing the button
 * afterwards leaves the label where it was.
 */
package com.renvetor.melodysquares;

/**
 * Menu button: a filled box with its label centred.
 */
public final class MenuButton {
	public float x, y, width, height;
	private final float red, green, blue;
	private final TextBox label;

	public MenuButton(float x, float y, float width, float height, float red, float green, float blue, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.red = red;
		this.green = green;
		this.blue = blue;
		label = new TextBox(x, y, width, height, 1, 1, 1, 32, 0, text);
	}

	public void draw() {
		Renderer.spriteBatch.a();
		Renderer.spriteBatch.fill(x, y, width, height, red, green, blue, 1);
		label.draw();
		Renderer.spriteBatch.b();
	}

	/** True inside the box. */
	public boolean contains(float px, float py) {
		// Edges count, so a point exactly on x + width still hits.
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}
}
