package com.renvetor.melodysquares;

/**
 * Layout in the fixed 480x640 virtual screen; every field stays null until loadMenus runs, and
 * each call rebuilds them all.
 */
public final class MenuLayout {
	public static com.a.a.a.a multiAddInstruction;
	public static com.a.a.a.a multiFailInstruction;
	public static com.a.a.a.a multiWinInstruction;
	public static com.a.a.a.a playerText;
	public static com.a.a.a.i playerNumber;
	public static com.a.a.a.a bottomMenu;
	public static com.a.a.a.a bottomSetup;
	
	public static com.a.a.a.b background;
	public static com.a.a.a.h titleLogo;
	public static com.a.a.a.h ofLogo;
	public static com.a.a.a.a onlineScoresButton;
	public static com.a.a.a.g singlePlayerButton;
	public static com.a.a.a.g multiPlayerButton;
	public static com.a.a.a.g improviseButton;
	public static com.a.a.a.g settingsButton;
	public static com.a.a.a.g twoTimesTwoButton;
	public static com.a.a.a.g threeTimesThreeButton;
	public static com.a.a.a.g twoMultiPlayersButton;
	public static com.a.a.a.g threeMultiPlayersButton;
	public static com.a.a.a.g fourMultiPlayersButton;
	public static com.a.a.a.f placeholderGrid;
	public static com.a.a.a.f twoByTwoGrid;
	public static com.a.a.a.f threeByThreeGrid;
	public static com.a.a.a.a rememberInstruction;
	public static com.a.a.a.a playInstruction;
	public static com.a.a.a.a nextLevelInstruction;
	public static com.a.a.a.a tryAgainInstruction;
	public static com.a.a.a.a failedInstruction;
	public static com.a.a.a.a levelText;
	public static com.a.a.a.i levelNumber;
	public static com.a.a.a.a multiStartInstruction;
	public static com.a.a.a.a multiWaitInstruction;
	public static com.a.a.a.a multiPlayInstruction;

	// 9 squares give a 3x3 grid, anything else a 2x2 grid
	private static com.a.a.a.f createGrid(int availableHeight) {
		// Any value other than 9, including 4, gives 2x2; each array holds one entry per square.
		int gridSize = availableHeight == 9 ? 3 : 2;
		return gridSize == 2 ? new com.a.a.a.f(2, 2,
				new float[] { 1f, 1f, 0.4f, 0.4f },
				new float[] { 0.4f, 1f, 1f, 0.4f },
				new float[] { 0.4f, 0.4f, 0.4f, 1f },
				new float[] { 1f, 1f, 1f, 1f }) :
					new com.a.a.a.f(3, 3, new float[] { 1f, 1f, 1f, 0.4f, 0.4f, 0.2f, 0.7f, 0.7f, 0.7f },
							new float[] { 0.4f, 0.7f, 1f, 1f, 1f, 0.4f, 0.4f, 0.2f, 0.4f },
							new float[] { 0.4f, 0.4f, 0.4f, 0.4f, 1f, 1f, 1f, 0.2f, 0.2f },
							new float[] { 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f });
	}
	
	public static void loadMenus() {
		float sWidth = com.a.a.d.f.c();
		background = new com.a.a.a.b(sWidth);
		titleLogo = new com.a.a.a.h(30, 505, 420,
				Assets.titleRegion);
		ofLogo = new com.a.a.a.h(438, 2, 40,
				Assets.logoRegion);
		// Size derives from ofLogo, so ofLogo must be built first.
		onlineScoresButton = new com.a.a.a.a(0,
				-6, 480 - ofLogo.c - 10, ofLogo.d_2 + 10, 0.75f, 0.75f,
				0.75f, 30, 1,
				MelodySquaresGame.platform.getString2(R.string.online_scores));
		singlePlayerButton = new com.a.a.a.g(75, 365, 330, 60, 0.58f, 0.22f,
				0.22f, 
				MelodySquaresGame.platform.getString2(R.string.single_player_menu));
		// Each menu button's second argument is the previous button's b_3 minus 85, so the column
		// must be built top to bottom in this order.
		multiPlayerButton = new com.a.a.a.g(singlePlayerButton.a_3, singlePlayerButton.b_3 - 85,
				singlePlayerButton.c, singlePlayerButton.d_2, 0.58f, 0.58f,
				0.22f, 
				MelodySquaresGame.platform.getString2(R.string.multi_player_menu));
		improviseButton = new com.a.a.a.g(singlePlayerButton.a_3,
				multiPlayerButton.b_3 - 85, singlePlayerButton.c,
				singlePlayerButton.d_2, 0.22f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.improvise_menu));
		settingsButton = new com.a.a.a.g(singlePlayerButton.a_3,
				improviseButton.b_3 - 85, singlePlayerButton.c,
				singlePlayerButton.d_2, 0.22f, 0.22f, 0.58f, 
				MelodySquaresGame.platform.getString2(R.string.setting_menu));
		// Reuses singlePlayerButton's place; Renderer shows these on a different menu screen, so
		// they never overlap.
		twoTimesTwoButton = new com.a.a.a.g(singlePlayerButton.a_3, singlePlayerButton.b_3,
				singlePlayerButton.c, singlePlayerButton.d_2, 0.58f,
				0.22f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.two_times_two_menu));
		threeTimesThreeButton = new com.a.a.a.g(twoTimesTwoButton.a_3,
				twoTimesTwoButton.b_3 - 85, singlePlayerButton.c,
				singlePlayerButton.d_2, 0.58f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.three_times_three_menu));
		twoMultiPlayersButton = new com.a.a.a.g(singlePlayerButton.a_3, singlePlayerButton.b_3,
				singlePlayerButton.c, singlePlayerButton.d_2, 0.58f,
				0.22f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.two_multi_players_menu));
		threeMultiPlayersButton = new com.a.a.a.g(twoMultiPlayersButton.a_3,
				twoMultiPlayersButton.b_3 - 85, singlePlayerButton.c,
				singlePlayerButton.d_2, 0.58f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.three_multi_players_menu));
		fourMultiPlayersButton = new com.a.a.a.g(threeMultiPlayersButton.a_3,
				threeMultiPlayersButton.b_3 - 85, singlePlayerButton.c,
				singlePlayerButton.d_2, 0.22f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.four_multi_players_menu));

		// All single and multi instructions share this rectangle; Renderer draws at most one of
		// them per frame.
		rememberInstruction = new com.a.a.a.a(20, 510, 440, 40, 0.8f, 0.8f, 0.8f,
				32, 0, 
				MelodySquaresGame.platform.getString2(R.string.remember_instruction));
		playInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.play_instruction));
		nextLevelInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.next_level_instruction));
		tryAgainInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.try_again_instruction));
		failedInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.failed_instruction));
		
	    levelText = new com.a.a.a.a( 165, 570, 100, 34, 0.8f, 0.8f, 0.8f, 30, 1, MelodySquaresGame.platform.getString2(R.string.level_text));
	    // Placed 6 past levelText.a_3 + levelText.c; the extra 3 applies only when the level
	    // string is exactly "LEVEL". "3" is the initial text.
	    levelNumber = new com.a.a.a.i(levelText.a_3 + levelText.c + 6, 7 + levelText.b_3 + ((MelodySquaresGame.platform.getString2(R.string.level_text).equals("LEVEL") == true) ? 3 : 0), 1, 1, 1, 1, "3", com.badlogic.gdx.graphics.g2d.b.b_2.LEFT);
		
		multiStartInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_start_instruction));
		multiWaitInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_wait_for_next_instruction));
		multiPlayInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_play_instruction));
		multiAddInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_add_instruction));
		multiFailInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_fail_instruction));
		multiWinInstruction = new com.a.a.a.a(rememberInstruction.a_3,
				rememberInstruction.b_3, rememberInstruction.c,
				rememberInstruction.d_2, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_win_instruction));
		playerText = new com.a.a.a.a( 165, 570, 100, 34, 0.8f, 0.8f, 0.8f, 30, 1, MelodySquaresGame.platform.getString2(R.string.player_text));
		// Same offset as levelNumber without the "LEVEL" adjustment.
		playerNumber = new com.a.a.a.i(playerText.a_3 + playerText.c + 6, 7 + playerText.b_3, 0.8f, 0.8f, 0.8f, 0.8f, "3", com.badlogic.gdx.graphics.g2d.b.b_2.LEFT);
		// bottomMenu and bottomSetup share one rectangle and differ in the ninth argument and
		// text; Renderer draws both every game frame.
		bottomMenu = new com.a.a.a.a(8, 2, 464, 40, 0.7f, 0.7f, 0.7f, 30,
					1, 
					MelodySquaresGame.platform.getString2(R.string.bottom_menu));
		bottomSetup = new com.a.a.a.a(8, 2, 464, 40, 0.7f, 0.7f, 0.7f, 30,
				-1, 
				MelodySquaresGame.platform.getString2(R.string.bottom_setup));

		
		// 4 gives 2x2, 9 gives 3x3.
		twoByTwoGrid = createGrid(4);
		threeByThreeGrid = createGrid(9);
	}

}
