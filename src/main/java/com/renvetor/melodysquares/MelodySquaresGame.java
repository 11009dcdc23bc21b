/*
 * Connects the platform callbacks to the game: a() loads the shared graphics, notes and menus and
 * builds the game and its renderer, c() steps the game at a fixed rate and draws its screen, and
 * d() rebuilds notes and menus.
 */
package com.renvetor.melodysquares;

public final class MelodySquaresGame implements com.a.a.h.d {
	/**
	 * Static so NoteLoader and MenuLayout can read it; the constructor must have set it before a()
	 * runs.
	 */
	public static GameBridge platform;
	private MelodyGame game;
	private Renderer renderer;
	private float accumulator;
	private final String tag = "MelodySquares";
	private float frameTime = 1 / 60f;
	
	public MelodySquaresGame( GameBridge platform ) {
		super();
		MelodySquaresGame.platform = platform;
	}
	
	@Override
	public final void a() {
		Assets.atlas = new com.badlogic.gdx.graphics.g2d.c(com.a.a.h.h.e.b("data/pack"));
		Assets.titleRegion = Assets.atlas.a("title");
		Assets.logoRegion = Assets.atlas.a("oflogo");
		Assets.font = new com.badlogic.gdx.graphics.g2d.b(com.a.a.h.h.e.b("data/arial32.fnt"));
		Assets.font.b().a().a(com.a.a.d.a.b.Linear, com.a.a.d.a.b.Linear);
		Assets.font.a(com.a.a.d.f.a());
		Assets.font.a();
		NoteLoader.loadNotes();
		MenuLayout.loadMenus();
		game = new MelodyGame();
		renderer = new Renderer(game);
	}

	@Override
	public final void b() {
		Renderer.setupViewport();
	}

	@Override
	public final void c() {
		// Fixed-step updates at 60 per second, then draw once
		accumulator += com.a.a.h.h.b.e();
		// A 0.04 s frame gives two updates and carries about 0.0067 s into the next frame.
		while (accumulator > frameTime) {
			game.update();
			accumulator -= frameTime;
		}
		renderer.render(game.screen);
	}

	@Override
	public final void d() {
		NoteLoader.loadNotes();
		MenuLayout.loadMenus();
	}
}
