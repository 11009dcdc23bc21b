// Stand-in for the game engine's texture atlas (the engine is not part of this project): it reads
// the atlas text and finds a region by name with its size.
package com.badlogic.gdx.graphics.g2d;

import com.a.a.h.h;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class c {
	private final Map<String, b> regions = new HashMap<String, b>();

	public c(h.FileHandle file) {
		com.a.a.d.a page = null;
		String region = null;
		for (String line : new String(file.readBytes(), StandardCharsets.UTF_8).split("\n")) {
			String text = line.trim();
			if (text.isEmpty()) {
				page = null;
			} else if (!text.contains(":")) {
				if (page == null) {
					page = new com.a.a.d.a(file.sibling(text));
				} else {
					region = text;
				}
			} else if (region != null && text.startsWith("size:")) {
				String[] size = text.substring(5).split(",");
				regions.put(region, new b(page, Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
			}
		}
	}

	/** The region of that name, or null. */
	public b a(String name) {
		return regions.get(name);
	}

	public static final class b {
		private final com.a.a.d.a texture;
		public final int width, height;

		public b(com.a.a.d.a texture, int width, int height) {
			this.texture = texture;
			this.width = width;
			this.height = height;
		}

		public com.a.a.d.a a() {
			return texture;
		}
	}
}
