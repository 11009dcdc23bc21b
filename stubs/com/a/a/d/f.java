// Stand-in for the game engine's colour (the engine is not part of this project).
package com.a.a.d;

import com.a.a.h.h;

public final class f {
	public final float red, green, blue, alpha;

	private f(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/** The colour text is drawn in: white. */
	public static f a() {
		return new f(1, 1, 1, 1);
	}

	/** The screen width. */
	public static float c() {
		return h.b.c();
	}
}
