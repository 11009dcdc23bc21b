/*
 * Static holders for the shared atlas, its two regions and the font, all null until
 * MelodySquaresGame.a() assigns them.
 */
package com.renvetor.melodysquares;

public final class Assets {
	public static com.badlogic.gdx.graphics.g2d.c atlas;
	public static com.badlogic.gdx.graphics.g2d.c.b titleRegion;
	public static com.badlogic.gdx.graphics.g2d.c.b logoRegion;
	public static com.badlogic.gdx.graphics.g2d.b font;
	private final String tag = "Assets";
}
