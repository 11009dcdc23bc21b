package com.renvetor.melodysquares;

import javax.microedition.khronos.opengles.GL10;

public final class Renderer {
	/**
	 * Shared by all instances and replaced by each constructor; setupViewport reads it, so calling
	 * that before any Renderer exists throws NullPointerException.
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
		// Created before setupViewport, which reads it.
		spriteBatch = new com.badlogic.gdx.graphics.g2d.e(100);
		setupViewport();
	}
	
	/**
	 * Applies ScreenLayout's current values to both glViewport and the scissor box;
	 * MelodySquaresGame.b() calls it again so both follow later changes to those values.
	 */
	public static void setupViewport() {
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
		switch (s) {
		case MAINMENU:
			com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
			// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA; the function is set here
			// while blending stays off for the background.
			com.a.a.h.h.f.glBlendFunc(770, 771);
			com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
			MenuLayout.background.a();
			if (state.menuScreen == MelodyGame.MenuScreen.MAIN) {
				// The title logo is drawn on every menu screen, between spriteBatch.a() and b();
				// the buttons after b() are drawn outside that pair.
				spriteBatch.a();
				MenuLayout.titleLogo.a();
				MenuLayout.ofLogo.a();
				MenuLayout.onlineScoresButton.a();
				spriteBatch.b();
				MenuLayout.singlePlayerButton.a();
				MenuLayout.multiPlayerButton.a();
				MenuLayout.improviseButton.a();
				MenuLayout.settingsButton.a();
			} else if (state.menuScreen == MelodyGame.MenuScreen.MULTINUMPLAYER) {
				spriteBatch.a();
				MenuLayout.titleLogo.a();
				spriteBatch.b();
				MenuLayout.twoMultiPlayersButton.a();
				MenuLayout.threeMultiPlayersButton.a();
				MenuLayout.fourMultiPlayersButton.a();
			} else {
				spriteBatch.a();
				MenuLayout.titleLogo.a();
				spriteBatch.b();
				MenuLayout.twoTimesTwoButton.a();
				MenuLayout.threeTimesThreeButton.a();
				MenuLayout.settingsButton.a();
			}
			break;
		case GAME:
			if ( state.gameMode == MelodyGame.GameMode.SINGLE ) {
				com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
				com.a.a.h.h.f.glBlendFunc(770, 771);
				com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
				MenuLayout.background.a();
				MenuLayout.placeholderGrid.a();
				// Background and grid draw with blending off; everything after this point is
				// blended.
				com.a.a.h.h.f.glEnable(GL10.GL_BLEND);
				spriteBatch.a();
				// An unlisted roundState draws no instruction but still draws the level and bottom
				// bar.
				if ( state.roundState == MelodyGame.RoundState.REMEMBER ) {
					MenuLayout.rememberInstruction.a();
				} else if ( state.roundState == MelodyGame.RoundState.PLAY ) {
					MenuLayout.playInstruction.a();
				} else if ( state.roundState == MelodyGame.RoundState.NEXTLEVEL ) {
					MenuLayout.nextLevelInstruction.a();
				} else if ( state.roundState == MelodyGame.RoundState.TRYAGAIN ) {
					MenuLayout.tryAgainInstruction.a();
				} else if ( state.roundState == MelodyGame.RoundState.FAILED ) {
					MenuLayout.failedInstruction.a();
				}
				MenuLayout.levelText.a();
				MenuLayout.levelNumber.a();
				MenuLayout.bottomMenu.a();
				MenuLayout.bottomSetup.a();
				spriteBatch.b();
			} else if ( state.gameMode == MelodyGame.GameMode.MULTI ) {
				com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
				com.a.a.h.h.f.glBlendFunc(770, 771);
				com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
				MenuLayout.background.a();
				MenuLayout.placeholderGrid.a();
				com.a.a.h.h.f.glEnable(GL10.GL_BLEND);
				spriteBatch.a();
				if ( state.turnState == MelodyGame.TurnState.FIRSTNOTE ) {
					MenuLayout.multiStartInstruction.a();
				} else if ( state.turnState == MelodyGame.TurnState.FINISHADDING ) {
					MenuLayout.multiWaitInstruction.a();
				} else if ( state.turnState == MelodyGame.TurnState.PLAY ) {
					MenuLayout.multiPlayInstruction.a();
				} else if ( state.turnState == MelodyGame.TurnState.ADDNOTE ) {
					MenuLayout.multiAddInstruction.a();
				} else if ( state.turnState == MelodyGame.TurnState.FAILED ) {
					MenuLayout.multiFailInstruction.a();
				} else if ( state.turnState == MelodyGame.TurnState.WON ) {
					MenuLayout.multiWinInstruction.a();
				}
				MenuLayout.playerText.a();
				MenuLayout.playerNumber.a();
				MenuLayout.bottomMenu.a();
				MenuLayout.bottomSetup.a();
				spriteBatch.b();
			} else if ( state.gameMode == MelodyGame.GameMode.IMPROVISE ) {
				com.a.a.h.h.f.glClear(GL10.GL_COLOR_BUFFER_BIT);
				com.a.a.h.h.f.glBlendFunc(770, 771);
				com.a.a.h.h.f.glDisable(GL10.GL_BLEND);
				MenuLayout.background.a();
				MenuLayout.placeholderGrid.a();
				com.a.a.h.h.f.glEnable(GL10.GL_BLEND);
				spriteBatch.a();
				MenuLayout.bottomMenu.a();
				MenuLayout.bottomSetup.a();
				spriteBatch.b();
			}
			break;
		// Screens other than MAINMENU and GAME show only the cleared surface.
		default:
			break;
		}
		// Leaves the scissor on the viewport when the frame ends.
		com.a.a.h.h.f.glScissor(ScreenLayout.viewportX, ScreenLayout.viewportY, ScreenLayout.viewportWidth,
				ScreenLayout.viewportHeight);
	}
}
