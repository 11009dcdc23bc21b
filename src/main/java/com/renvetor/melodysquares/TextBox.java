/*
 * Draws fixed text in a box, always opaque, by scaling the shared font to fontSize over a base of
 * 32. The scale is left on Assets.font for later draws, which is why Label resets it.
 */
package com.renvetor.melodysquares;

/**
 * Text box: the text at fontSize in the box, aligned right (1), centred (0) or left (-1).
 */
public final class TextBox {
	public float x, y, width, height;
	private final float red, green, blue;
	private final int fontSize;
	private final com.badlogic.gdx.graphics.g2d.b.b_2 alignment;
	private final String text;

	public TextBox(float x, float y, float width, float height, float red, float green, float blue,
			int fontSize, int align, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.fontSize = fontSize;
		// Only the sign of align matters: 5 means right and -2 means left.
		alignment = align > 0 ? com.badlogic.gdx.graphics.g2d.b.b_2.RIGHT
				: align < 0 ? com.badlogic.gdx.graphics.g2d.b.b_2.LEFT : com.badlogic.gdx.graphics.g2d.b.b_2.CENTER;
		this.text = text;
	}

	public void draw() {
		// The font is 32 high at scale 1; the text is centred vertically in the box.
		Assets.font.setScale(fontSize / 32f);
		Assets.font.setColor(red, green, blue, 1);
		// For example, a box at y 100 with height 80 and fontSize 32 passes y 156, which is 16
		// above the box's middle at 140. fontSize 24 uses scale 0.75.
		Assets.font.draw(Renderer.spriteBatch, text, x, y + (height + fontSize) / 2, width, alignment);
	}
}
