// Stand-in for the game engine's application listener (the engine is not part of this project).
package com.a.a.h;

public interface d {
	/** Create. */
	void a();

	/** Resize. */
	void b();

	/** Render one frame. */
	void c();

	/** Resume. */
	void d();
}
