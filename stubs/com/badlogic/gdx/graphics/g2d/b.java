// Stand-in for the game engine's bitmap font (the engine is not part of this project): it reads
// its file and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.a.a.h.h;

public final class b {
	public enum b_2 { LEFT, CENTER, RIGHT }

	private final c.b region;

	public b(h.FileHandle file) {
		region = new c.b(new com.a.a.d.a(file), 0, 0);
	}

	/** The font's region. */
	public c.b b() {
		return region;
	}

	/** Sets the colour. */
	public void a(com.a.a.d.f colour) {
		setColor(colour.red, colour.green, colour.blue, colour.alpha);
	}

	/** Sets the font up for drawing; the stand-in has nothing to set. */
	public void a() {
	}

	public void setColor(float red, float green, float blue, float alpha) {
	}

	public void setScale(float scale) {
	}

	/** Draws text with its top at y, aligned within width from x. */
	public void draw(e batch, String text, float x, float y, float width, b_2 alignment) {
	}
}
