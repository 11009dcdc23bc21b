package com.a.a.a;

import com.renvetor.melodysquares.Renderer;

import java.util.ArrayList;

/**
 * Grid of cols x rows squares between the instruction line and the bottom bar; square i has
 * colour i and is counted from the top left, row by row.
 */
public final class f {
	private static final float TOP = 500, BOTTOM = 50, GAP = 5;
	public final ArrayList<e> e = new ArrayList<e>();

	public f(int cols, int rows, float[] reds, float[] greens, float[] blues, float[] alphas) {
		float cell = Math.min(480f / cols, (TOP - BOTTOM) / rows);
		float left = (480 - cell * cols) / 2;
		for (int i = 0; i < cols * rows; i++) {
			e.add(new e(i, left + (i % cols) * cell + GAP, TOP - (i / cols + 1) * cell + GAP, cell - 2 * GAP,
					reds[i], greens[i], blues[i], alphas[i]));
		}
	}

	/** The index of the square at (x, y), or -1. */
	public int a(float x, float y) {
		for (int i = 0; i < e.size(); i++) {
			if (e.get(i).contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	public void a() {
		Renderer.spriteBatch.a();
		for (e square : e) {
			square.draw();
		}
		Renderer.spriteBatch.b();
	}
}
