// Stand-in for the game engine's sprite batch (the engine is not part of this project): it draws
// nothing.
package com.badlogic.gdx.graphics.g2d;

public final class e {
	private final Projection projection = new Projection();

	/**
	 * The size is ignored here; in libGDX it sets how many sprites the batch buffers before
	 * flushing.
	 */
	public e(int size) {
	}

	/** Begin. */
	public void a() {
	}

	/** End. */
	public void b() {
	}

	public Projection c() {
		return projection;
	}

	public void draw(c.b region, float x, float y, float width, float height) {
	}

	public void fill(float x, float y, float width, float height, float red, float green, float blue, float alpha) {
	}

	public static final class Projection {
		public float width, height;

		/** Sets the virtual screen size. */
		public void a(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}
}
