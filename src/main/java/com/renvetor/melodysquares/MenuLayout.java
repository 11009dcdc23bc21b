/*
 * Builds the menu and game-screen widgets as static fields that Renderer draws. Labels come from
 * the platform bridge and images from the title and logo regions in Assets, so both must be ready
 * before loadMenus runs. Positions fit a 480-unit-wide layout, and many widgets copy the rectangle
 * of one built earlier, so construction order matters. Instruction boxes that share one rectangle
 * are drawn one at a time, chosen by game state. Calling loadMenus again replaces the widgets it
 * builds with fresh objects, which picks up changed strings.
 */
package com.renvetor.melodysquares;

public final class MenuLayout {
	public static TextBox multiAddInstruction;
	public static TextBox multiFailInstruction;
	public static TextBox multiWinInstruction;
	public static TextBox playerText;
	public static Label playerNumber;
	public static TextBox bottomMenu;
	public static TextBox bottomSetup;
	
	public static Background background;
	public static Image titleLogo;
	public static Image ofLogo;
	public static TextBox onlineScoresButton;
	public static MenuButton singlePlayerButton;
	public static MenuButton multiPlayerButton;
	public static MenuButton improviseButton;
	public static MenuButton settingsButton;
	public static MenuButton twoTimesTwoButton;
	public static MenuButton threeTimesThreeButton;
	public static MenuButton twoMultiPlayersButton;
	public static MenuButton threeMultiPlayersButton;
	public static MenuButton fourMultiPlayersButton;
	public static Grid placeholderGrid;
	public static Grid twoByTwoGrid;
	public static Grid threeByThreeGrid;
	public static TextBox rememberInstruction;
	public static TextBox playInstruction;
	public static TextBox nextLevelInstruction;
	public static TextBox tryAgainInstruction;
	public static TextBox failedInstruction;
	public static TextBox levelText;
	public static Label levelNumber;
	public static TextBox multiStartInstruction;
	public static TextBox multiWaitInstruction;
	public static TextBox multiPlayInstruction;

	// 9 squares give a 3x3 grid, anything else a 2x2 grid
	private static Grid createGrid(int squares) {
		int gridSize = squares == 9 ? 3 : 2;
		// Each of the four arrays holds one value per square, so its length must equal rows times
		// columns: 4 here and 9 in the 3x3 branch.
		return gridSize == 2 ? new Grid(2, 2,
				new float[] { 1f, 1f, 0.4f, 0.4f },
				new float[] { 0.4f, 1f, 1f, 0.4f },
				new float[] { 0.4f, 0.4f, 0.4f, 1f },
				new float[] { 1f, 1f, 1f, 1f }) :
					new Grid(3, 3, new float[] { 1f, 1f, 1f, 0.4f, 0.4f, 0.2f, 0.7f, 0.7f, 0.7f },
							new float[] { 0.4f, 0.7f, 1f, 1f, 1f, 0.4f, 0.4f, 0.2f, 0.4f },
							new float[] { 0.4f, 0.4f, 0.4f, 0.4f, 1f, 1f, 1f, 0.2f, 0.2f },
							new float[] { 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f });
	}
	
	/**
	 * Needs MelodySquaresGame.platform set and Assets loaded; MelodySquaresGame calls it at
	 * startup and again from d().
	 */
	public static void loadMenus() {
		float sWidth = com.a.a.d.f.c();
		background = new Background(sWidth);
		// x 30 plus width 420 leaves 30 on each side of the 480 width, so the title is centred.
		titleLogo = new Image(30, 505, 420,
				Assets.titleRegion);
		// 438 + 40 = 478, which puts this logo at the right edge.
		ofLogo = new Image(438, 2, 40,
				Assets.logoRegion);
		// Fills the strip to the left of ofLogo, so ofLogo must exist first: a 40-wide logo gives
		// 480 - 40 - 10 = 430 as the width, and the height is ofLogo.height + 10.
		onlineScoresButton = new TextBox(0,
				-6, 480 - ofLogo.width - 10, ofLogo.height + 10, 0.75f, 0.75f,
				0.75f, 30, 1,
				MelodySquaresGame.platform.getString2(R.string.online_scores));
		// x 75 with width 330 centres the column (75 + 330 + 75 = 480); every later button copies
		// this x, width and height.
		singlePlayerButton = new MenuButton(75, 365, 330, 60, 0.58f, 0.22f,
				0.22f, 
				MelodySquaresGame.platform.getString2(R.string.single_player_menu));
		// Each menu button's second argument is the previous button's y minus 85, so the column
		// must be built top to bottom in this order.
		multiPlayerButton = new MenuButton(singlePlayerButton.x, singlePlayerButton.y - 85,
				singlePlayerButton.width, singlePlayerButton.height, 0.58f, 0.58f,
				0.22f, 
				MelodySquaresGame.platform.getString2(R.string.multi_player_menu));
		// The y values run 365, 280, 195 and 110 for single player, multi player, improvise and
		// settings.
		improviseButton = new MenuButton(singlePlayerButton.x,
				multiPlayerButton.y - 85, singlePlayerButton.width,
				singlePlayerButton.height, 0.22f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.improvise_menu));
		settingsButton = new MenuButton(singlePlayerButton.x,
				improviseButton.y - 85, singlePlayerButton.width,
				singlePlayerButton.height, 0.22f, 0.22f, 0.58f, 
				MelodySquaresGame.platform.getString2(R.string.setting_menu));
		// The grid-size buttons reuse the first two slots, 365 and 280. Renderer shows them on a
		// different menu screen from the main buttons, with settingsButton still at 110 below
		// them.
		twoTimesTwoButton = new MenuButton(singlePlayerButton.x, singlePlayerButton.y,
				singlePlayerButton.width, singlePlayerButton.height, 0.58f,
				0.22f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.two_times_two_menu));
		threeTimesThreeButton = new MenuButton(twoTimesTwoButton.x,
				twoTimesTwoButton.y - 85, singlePlayerButton.width,
				singlePlayerButton.height, 0.58f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.three_times_three_menu));
		// The player-count buttons take slots 365, 280 and 195, again on a menu screen of their
		// own.
		twoMultiPlayersButton = new MenuButton(singlePlayerButton.x, singlePlayerButton.y,
				singlePlayerButton.width, singlePlayerButton.height, 0.58f,
				0.22f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.two_multi_players_menu));
		threeMultiPlayersButton = new MenuButton(twoMultiPlayersButton.x,
				twoMultiPlayersButton.y - 85, singlePlayerButton.width,
				singlePlayerButton.height, 0.58f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.three_multi_players_menu));
		fourMultiPlayersButton = new MenuButton(threeMultiPlayersButton.x,
				threeMultiPlayersButton.y - 85, singlePlayerButton.width,
				singlePlayerButton.height, 0.22f, 0.58f, 0.22f, 
				MelodySquaresGame.platform.getString2(R.string.four_multi_players_menu));

		// Spans x 20 to 460 at y 510. The instruction boxes below copy this rectangle, so this one
		// must be built first, and Renderer draws at most one of them per frame.
		rememberInstruction = new TextBox(20, 510, 440, 40, 0.8f, 0.8f, 0.8f,
				32, 0, 
				MelodySquaresGame.platform.getString2(R.string.remember_instruction));
		playInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.play_instruction));
		nextLevelInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.next_level_instruction));
		tryAgainInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.try_again_instruction));
		failedInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.failed_instruction));
		
	    // Spans x 165 to 265 at y 570, the same rectangle as playerText; Renderer draws levelText
	    // in single mode and playerText in multiplayer.
	    levelText = new TextBox( 165, 570, 100, 34, 0.8f, 0.8f, 0.8f, 30, 1, MelodySquaresGame.platform.getString2(R.string.level_text));
	    // Placed 6 past levelText.x + levelText.width; the extra 3 applies only when the level
	    // string is exactly "LEVEL". "3" is the initial text.
	    levelNumber = new Label(levelText.x + levelText.width + 6, 7 + levelText.y + ((MelodySquaresGame.platform.getString2(R.string.level_text).equals("LEVEL")) ? 3 : 0), 1, 1, 1, 1, "3", com.badlogic.gdx.graphics.g2d.b.b_2.LEFT);
		
		// Multiplayer instructions, one for each turn state that Renderer checks, all in the
		// shared instruction rectangle.
		multiStartInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_start_instruction));
		multiWaitInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_wait_for_next_instruction));
		multiPlayInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_play_instruction));
		multiAddInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_add_instruction));
		multiFailInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_fail_instruction));
		multiWinInstruction = new TextBox(rememberInstruction.x,
				rememberInstruction.y, rememberInstruction.width,
				rememberInstruction.height, 0.8f, 0.8f, 0.8f, 32, 0,
				MelodySquaresGame.platform.getString2(R.string.multi_win_instruction));
		// Uses its own literal coordinates rather than copying levelText, so moving one does not
		// move the other.
		playerText = new TextBox( 165, 570, 100, 34, 0.8f, 0.8f, 0.8f, 30, 1, MelodySquaresGame.platform.getString2(R.string.player_text));
		// Like levelNumber it lands at x 271, y 577, but with no "LEVEL" adjustment.
		playerNumber = new Label(playerText.x + playerText.width + 6, 7 + playerText.y, 0.8f, 0.8f, 0.8f, 0.8f, "3", com.badlogic.gdx.graphics.g2d.b.b_2.LEFT);
		// bottomMenu and bottomSetup share the strip from x 8 to 472 at y 2 and are drawn together
		// in every game mode; they differ in text and in the ninth argument, 1 against -1.
		bottomMenu = new TextBox(8, 2, 464, 40, 0.7f, 0.7f, 0.7f, 30,
					1, 
					MelodySquaresGame.platform.getString2(R.string.bottom_menu));
		bottomSetup = new TextBox(8, 2, 464, 40, 0.7f, 0.7f, 0.7f, 30,
				-1, 
				MelodySquaresGame.platform.getString2(R.string.bottom_setup));

		
		// createGrid(4) takes the 2x2 branch, as any count other than 9 would.
		twoByTwoGrid = createGrid(4);
		threeByThreeGrid = createGrid(9);
	}

}
