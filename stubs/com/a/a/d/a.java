// Stand-in for the game engine's texture (the engine is not part of this project): it reads its
// image and draws nothing.
package com.a.a.d;

import com.a.a.h.h;

public final class a {
	public enum b { Linear }

	public b minFilter, magFilter;

	public a(h.FileHandle file) {
		file.readBytes();
	}

	/** Sets the filter. */
	public void a(b minFilter, b magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}
}
