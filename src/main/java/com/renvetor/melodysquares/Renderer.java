/*
 * Draws the current screen each frame from the shared MelodyGame state and MenuLayout's widgets,
 * inside a viewport and scissor box taken from ScreenLayout. setupViewport applies that box and a
 * fixed 480x640 size to the shared spriteBatch. The constructor creates the batch first, and
 * MelodySquaresGame.b() calls setupViewport again later. Each render clears the whole surface,
 * then picks widgets by screen, menu screen, game mode and round or turn state.
 */
package com.renvetor.melodysquares;

import javax.microedition.khronos.opengles.GL10;

public final class Renderer {
	/**
	 * Static so that setupViewport can reach it; it is null until a Renderer is built, so
	 * setupViewport must not run before that.
	 */
	public static com.badlogic.gdx.graphics.g2d.e spriteBatch;
	private final String tag = "Renderer";
	private MelodyGame state;
	private final float[][] squareColors = { 
			{ 0.75f, 0.25f, 0.25f, 0.75f }, 
			{ 0.25f, 0.75f, 0.25f, 0.75f }, 
			{ 0.25f, 0.25f, 0.75f, 0.75f }};
	private float[] colorBuffer = new float[4];

	public Renderer(MelodyGame state) {
		this.state = state;
		// Created before setupViewport, which dereferences it; each new Renderer replaces the
		// shared batch.
		spriteBatch = new com.badlogic.gdx.graphics.g2d.e(100);
		setupViewport();
	}
	
	public static void setupViewport() {
		// Viewport and scissor use the same ScreenLayout rectangle, so nothing is drawn outside
		// it.
		com.a.a.h.h.f.glViewport(ScreenLayout.viewportX,
				ScreenLayout.viewportY,
				ScreenLayout.viewportWidth,
				ScreenLayout.viewportHeight);
		com.a.a.h.h.f.glScissor(ScreenLayout.viewportX,
				ScreenLayout.viewportY,
				ScreenLayout.viewportWidth,
				ScreenLayout.viewportHeight);
		com.a.a.h.h.f.glEnable(GL10.GL_SCISSOR_TEST);
		// Fixed 480x640 virtual screen
		spriteBatch.c().a(480f, 640f);
	}

	public final void render(MelodyGame.Screen s) {
		// Clear the whole surface, then restrict drawing to the viewport again
		com.a.a.h.h.f.glScissor(0, 0, com.a.a.h.h.b.c(), com.a.a.h.h.b.d());
		com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
		com.a.a.h.h.f.glScissor(ScreenLayout.viewportX, ScreenLayout.viewportY, ScreenLayout.viewportWidth,
				ScreenLayout.viewportHeight);
		// Screens other than MAINMENU and GAME get only the clear.
		switch (s) {
		case MAINMENU:
			com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
			// The blend function is set here while blending stays off for the background.
			com.a.a.h.h.f.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
			MenuLayout.background.draw();
			// MAIN shows the title, logo, online-scores text and four buttons; MULTINUMPLAYER
			// shows the player-count buttons; any other menu screen shows the grid-size buttons
			// together with settings.
			if (state.menuScreen == MelodyGame.MenuScreen.MAIN) {
				// Title, logo and text boxes are drawn between spriteBatch.a() and
				// spriteBatch.b(), and the buttons after b().
				spriteBatch.a();
				MenuLayout.titleLogo.draw();
				MenuLayout.ofLogo.draw();
				MenuLayout.onlineScoresButton.draw();
				spriteBatch.b();
				MenuLayout.singlePlayerButton.draw();
				MenuLayout.multiPlayerButton.draw();
				MenuLayout.improviseButton.draw();
				MenuLayout.settingsButton.draw();
			} else if (state.menuScreen == MelodyGame.MenuScreen.MULTINUMPLAYER) {
				spriteBatch.a();
				MenuLayout.titleLogo.draw();
				spriteBatch.b();
				MenuLayout.twoMultiPlayersButton.draw();
				MenuLayout.threeMultiPlayersButton.draw();
				MenuLayout.fourMultiPlayersButton.draw();
			} else {
				spriteBatch.a();
				MenuLayout.titleLogo.draw();
				spriteBatch.b();
				MenuLayout.twoTimesTwoButton.draw();
				MenuLayout.threeTimesThreeButton.draw();
				MenuLayout.settingsButton.draw();
			}
			break;
		case GAME:
			// All three game modes repeat one sequence: clear, then background and grid with
			// blending off, then blending on for the text overlays.
			if ( state.gameMode == MelodyGame.GameMode.SINGLE ) {
				com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
				com.a.a.h.h.f.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
				MenuLayout.background.draw();
				MenuLayout.placeholderGrid.draw();
				com.a.a.h.h.f.glEnable(GL10.GL_BLEND);
				spriteBatch.a();
				// A round state outside these five draws no instruction line, but the level and
				// bottom text still appear.
				if ( state.roundState == MelodyGame.RoundState.REMEMBER ) {
					MenuLayout.rememberInstruction.draw();
				} else if ( state.roundState == MelodyGame.RoundState.PLAY ) {
					MenuLayout.playInstruction.draw();
				} else if ( state.roundState == MelodyGame.RoundState.NEXTLEVEL ) {
					MenuLayout.nextLevelInstruction.draw();
				} else if ( state.roundState == MelodyGame.RoundState.TRYAGAIN ) {
					MenuLayout.tryAgainInstruction.draw();
				} else if ( state.roundState == MelodyGame.RoundState.FAILED ) {
					MenuLayout.failedInstruction.draw();
				}
				MenuLayout.levelText.draw();
				MenuLayout.levelNumber.draw();
				MenuLayout.bottomMenu.draw();
				MenuLayout.bottomSetup.draw();
				spriteBatch.b();
			} else if ( state.gameMode == MelodyGame.GameMode.MULTI ) {
				com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
				com.a.a.h.h.f.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
				MenuLayout.background.draw();
				MenuLayout.placeholderGrid.draw();
				com.a.a.h.h.f.glEnable(GL10.GL_BLEND);
				spriteBatch.a();
				// Same pattern keyed on turnState, with the player label in place of the level
				// label.
				if ( state.turnState == MelodyGame.TurnState.FIRSTNOTE ) {
					MenuLayout.multiStartInstruction.draw();
				} else if ( state.turnState == MelodyGame.TurnState.FINISHADDING ) {
					MenuLayout.multiWaitInstruction.draw();
				} else if ( state.turnState == MelodyGame.TurnState.PLAY ) {
					MenuLayout.multiPlayInstruction.draw();
				} else if ( state.turnState == MelodyGame.TurnState.ADDNOTE ) {
					MenuLayout.multiAddInstruction.draw();
				} else if ( state.turnState == MelodyGame.TurnState.FAILED ) {
					MenuLayout.multiFailInstruction.draw();
				} else if ( state.turnState == MelodyGame.TurnState.WON ) {
					MenuLayout.multiWinInstruction.draw();
				}
				MenuLayout.playerText.draw();
				MenuLayout.playerNumber.draw();
				MenuLayout.bottomMenu.draw();
				MenuLayout.bottomSetup.draw();
				spriteBatch.b();
			} else if ( state.gameMode == MelodyGame.GameMode.IMPROVISE ) {
				com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
				com.a.a.h.h.f.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
				MenuLayout.background.draw();
				MenuLayout.placeholderGrid.draw();
				com.a.a.h.h.f.glEnable(GL10.GL_BLEND);
				spriteBatch.a();
				MenuLayout.bottomMenu.draw();
				MenuLayout.bottomSetup.draw();
				spriteBatch.b();
			}
			break;
		default:
			break;
		}
		// Leaves the scissor box on the viewport, as setupViewport set it.
		com.a.a.h.h.f.glScissor(ScreenLayout.viewportX, ScreenLayout.viewportY, ScreenLayout.viewportWidth,
				ScreenLayout.viewportHeight);
	}
}
