/*
 * Places cols*rows equal squares in the band between y 50 and 500, centred across the 480-wide
 * screen. Hit tests and drawing go to each Square, and all squares draw inside one a()/b() pair of
 * the batch. The colour arrays need at least cols*rows entries.
 */
package com.renvetor.melodysquares;

import java.util.ArrayList;

/**
 * Grid of cols x rows squares between the instruction line and the bottom bar; square i has
 * colour i and is counted from the top left, row by row.
 */
public final class Grid {
	private static final float TOP = 500, BOTTOM = 50, GAP = 5;
	public final ArrayList<Square> squares = new ArrayList<Square>();

	public Grid(int cols, int rows, float[] reds, float[] greens, float[] blues, float[] alphas) {
		// The cell is the tighter of the two fits. For 3x3 that is min(160, 150) = 150, so left is
		// 15, and square 0 sits at (20, 355) and is 140 wide.
		float cell = Math.min(480f / cols, (TOP - BOTTOM) / rows);
		float left = (480 - cell * cols) / 2;
		for (int i = 0; i < cols * rows; i++) {
			// Each square is inset by GAP and shrunk by 2*GAP, which leaves neighbours 2*GAP
			// apart.
			squares.add(new Square(i, left + (i % cols) * cell + GAP, TOP - (i / cols + 1) * cell + GAP, cell - 2 * GAP,
					reds[i], greens[i], blues[i], alphas[i]));
		}
	}

	/** The index of the square at (x, y), or -1. */
	public int squareAt(float x, float y) {
		// The gaps between squares belong to no square.
		for (int i = 0; i < squares.size(); i++) {
			if (squares.get(i).contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	public void draw() {
		Renderer.spriteBatch.a();
		for (Square square : squares) {
			square.draw();
		}
		Renderer.spriteBatch.b();
	}
}
