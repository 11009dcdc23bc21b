/*
 * Draws one line of text at a fixed point in its own colour and alignment. The shared font is
 * first reset to scale 1, because TextBox.draw leaves its own scale on it. Colour and text are
 * public and may change between frames.
 */
package com.renvetor.melodysquares;

/**
 * Text at (x, y) in colour (red, green, blue, alpha).
 */
public final class Label {
	private final float x, y;
	public float red, green, blue, alpha;
	public String text;
	private final com.badlogic.gdx.graphics.g2d.b.b_2 alignment;

	public Label(float x, float y, float red, float green, float blue, float alpha, String text,
			com.badlogic.gdx.graphics.g2d.b.b_2 alignment) {
		this.x = x;
		this.y = y;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
		this.text = text;
		this.alignment = alignment;
	}

	public void draw() {
		Assets.font.setScale(1);
		Assets.font.setColor(red, green, blue, alpha);
		Assets.font.draw(Renderer.spriteBatch, text, x, y, 0, alignment);
	}
}
