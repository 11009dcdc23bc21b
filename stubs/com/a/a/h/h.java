// Stand-in for the game engine's globals (the engine is not part of this project); the Android
// host stand-in, AndroidApplication, fills them.
package com.a.a.h;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class h {
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL f;

	public static final class Graphics {
		private final int width, height;
		private final float density;
		public float deltaTime;

		public Graphics(int width, int height, float density) {
			this.width = width;
			this.height = height;
			this.density = density;
		}

		public int c() {
			return width;
		}

		public int d() {
			return height;
		}

		/** Seconds since the previous frame. */
		public float e() {
			return deltaTime;
		}

		public float f() {
			return density;
		}
	}

	public static final class Input {
		public g handler;
		public boolean catchBackKey;

		public void a(g handler) {
			this.handler = handler;
		}

		/** Catches the back key. */
		public void a() {
			catchBackKey = true;
		}
	}

	public static final class Files {
		private final AssetManager assets;

		public Files(AssetManager assets) {
			this.assets = assets;
		}

		/** A handle on an asset of the app. */
		public FileHandle b(String path) {
			return new FileHandle(assets, path);
		}
	}

	public static final class FileHandle {
		private final AssetManager assets;
		private final String path;

		FileHandle(AssetManager assets, String path) {
			this.assets = assets;
			this.path = path;
		}

		public FileHandle sibling(String name) {
			return new FileHandle(assets, path.substring(0, path.lastIndexOf('/') + 1) + name);
		}

		/** Throws when the app has no such asset. */
		public byte[] readBytes() {
			try (InputStream in = assets.open(path)) {
				return in.readAllBytes();
			} catch (IOException e) {
				throw new RuntimeException("Couldn't read " + path, e);
			}
		}
	}

	/** Draws nothing. */
	public static final class GL {
		public void glViewport(int x, int y, int width, int height) {
		}

		public void glScissor(int x, int y, int width, int height) {
		}

		public void glEnable(int capability) {
		}

		public void glDisable(int capability) {
		}

		public void glClear(int mask) {
		}

		public void glBlendFunc(int source, int destination) {
		}
	}
}
