// Stand-in for the game engine's input handler (the engine is not part of this project).
package com.a.a.h;

public interface g {
	/** Key down. */
	boolean a(int keyCode);

	/** Touch down, in screen pixels with y from the top. */
	boolean a(int x, int y);
}
