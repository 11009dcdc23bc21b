/*
 * A square remembers when flash last ran. flash plays NoteLoader.notes[index] through
 * MelodySquaresGame.platform, and draw lightens the square for FLASH_MILLIS afterwards. now must
 * come from System.currentTimeMillis, the clock that draw compares against.
 */
package com.renvetor.melodysquares;

/**
 * Square of the grid; square i plays NoteLoader.notes[i].
 */
public final class Square {
	private static final long FLASH_MILLIS = 300;
	private final int index;
	private final float x, y, size, red, green, blue, alpha;
	private long flashStart;

	Square(int index, float x, float y, float size, float red, float green, float blue, float alpha) {
		this.index = index;
		this.x = x;
		this.y = y;
		this.size = size;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/** Flashes the square from now and plays its note. */
	public void flash(long now) {
		flashStart = now;
		MelodySquaresGame.platform.playNote(NoteLoader.notes[index]);
	}

	boolean contains(float px, float py) {
		return px >= x && px <= x + size && py >= y && py <= y + size;
	}

	void draw() {
		// A flashing square is drawn part way to white.
		float light = System.currentTimeMillis() - flashStart < FLASH_MILLIS ? 0.6f : 0;
		Renderer.spriteBatch.fill(x, y, size, size, red + (1 - red) * light, green + (1 - green) * light,
				blue + (1 - blue) * light, alpha);
	}
}
