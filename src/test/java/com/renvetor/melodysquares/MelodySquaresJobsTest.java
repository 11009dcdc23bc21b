/*
 * Drives the real activity end to end under Robolectric. Each test builds and resumes
 * MelodySquaresActivity, pulls out the MelodyGame by reflection, and plays it with pixel touches
 * and back keys while advancing the main looper, which runs the game's frames. Positions are given
 * on the 480x640 virtual screen with y pointing up, and are converted through ScreenLayout.
 * Results are read from game state, MenuLayout labels, preferences, the shadowed SoundPool,
 * toasts, started intents and the OpenFeint log tag. Toasts and dashboard calls pass through a
 * handler, so the looper is idled before they are checked.
 */
package com.renvetor.melodysquares;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MelodySquaresJobsTest {
	private ActivityController<MelodySquaresActivity> controller;
	private MelodySquaresActivity activity;
	private MelodyGame game;
	private SharedPreferences prefs;

	@Before
	public void start() throws Exception {
		// setup() runs create, start and resume, so the game exists and frames are scheduled
		// before any test body runs.
		controller = Robolectric.buildActivity(MelodySquaresActivity.class).setup();
		activity = controller.get();
		// The game sits two private fields deep: AndroidApplication's listener is the
		// MelodySquaresGame, and its game field holds the MelodyGame. Renaming either field breaks
		// every test here.
		game = (MelodyGame) field(field(activity, AndroidApplication.class, "listener"), MelodySquaresGame.class, "game");
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Test
	public void startReachesTheMainMenuAndWritesTheNineNoteFiles() {
		// 100 ms of looper time runs about six 16 ms frames.
		frames(100);
		assertEquals(MelodyGame.Screen.MAINMENU, game.screen);
		assertEquals(MelodyGame.MenuScreen.MAIN, game.menuScreen);
		// Key 0 and octave 60 in Major give nine notes from 60, in steps of 2, 2, 1, 2, 2, 2, 1,
		// 2. That is one note per square of the 3x3 grid, each written as its number plus .mid.
		assertArrayEquals(new int[] { 60, 62, 64, 65, 67, 69, 71, 72, 74 }, NoteLoader.notes);
		for (int note : NoteLoader.notes) {
			assertTrue(activity.getFileStreamPath(note + ".mid").exists());
		}
		System.out.println("Started: " + game.screen + " " + game.menuScreen);
	}

	@Test
	public void mainMenuOpensItsMenusAndBackStepsOutThenEnds() {
		// Back leaves submenus one level at a time, and from the main menu it finishes the
		// activity. Opening settings starts another activity and leaves this one running.
		tap(MenuLayout.singlePlayerButton);
		assertEquals(MelodyGame.MenuScreen.SINGLE, game.menuScreen);
		back();
		tap(MenuLayout.multiPlayerButton);
		assertEquals(MelodyGame.MenuScreen.MULTINUMPLAYER, game.menuScreen);
		tap(MenuLayout.twoMultiPlayersButton);
		assertEquals(MelodyGame.MenuScreen.MULTISIZE, game.menuScreen);
		back();
		assertEquals(MelodyGame.MenuScreen.MULTINUMPLAYER, game.menuScreen);
		back();
		tap(MenuLayout.improviseButton);
		assertEquals(MelodyGame.MenuScreen.IMPROVISESIZE, game.menuScreen);
		back();
		assertEquals(MelodyGame.MenuScreen.MAIN, game.menuScreen);
		tap(MenuLayout.settingsButton);
		assertEquals(MelodySquaresPreferenceActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchMappingFitsTheVirtualScreenCentredInTheWindow() {
		// Robolectric's window is 320x470: the 480x640 screen is scaled by 2/3 and centred vertically.
		float fit = 320f / 480, top = (470 - 640 * fit) / 2;
		// A touch 5 pixels above the fitted area lands in the empty band outside it and must
		// change nothing.
		touch(5, top - 5);
		assertEquals(MelodyGame.MenuScreen.MAIN, game.menuScreen);
		// Virtual (240, 395) becomes pixel (160, top + 245 * 2/3), because virtual y runs up from
		// the bottom while pixel y runs down.
		touch(240 * fit, top + (640 - 395) * fit);
		assertEquals(MelodyGame.MenuScreen.SINGLE, game.menuScreen);
	}

	@Test
	public void singlePlayerRepeatsLevelsAndSavesANewHighScore() throws Exception {
		tap(MenuLayout.singlePlayerButton);
		tap(MenuLayout.twoTimesTwoButton);
		assertEquals(MelodyGame.Screen.GAME, game.screen);
		// The sequence is played back before input opens, so the test waits for PLAY.
		waitFor(MelodyGame.RoundState.PLAY);
		int first = game.sequence.get(0);
		assertTrue(played(first));
		// (240, 600) is above the grid, so during PLAY it does nothing; once a round ends, the
		// same tap moves on.
		tap(240, 600);
		assertEquals(MelodyGame.RoundState.PLAY, game.roundState);
		tapSquare(first);
		assertEquals(MelodyGame.RoundState.NEXTLEVEL, game.roundState);
		tap(240, 600);
		assertEquals(2, game.sequence.size());
		assertEquals("2", MenuLayout.levelNumber.text);
		waitFor(MelodyGame.RoundState.PLAY);
		// (first + 1) % 4 always differs from the first note, wrapping 3 to 0, so this tap misses.
		int wrong = (first + 1) % 4;
		tapSquare(wrong);
		// A first miss gives TRYAGAIN and replays the same level; a second miss ends the game at
		// FAILED.
		assertEquals(MelodyGame.RoundState.TRYAGAIN, game.roundState);
		tap(240, 600);
		waitFor(MelodyGame.RoundState.PLAY);
		tapSquare(wrong);
		assertEquals(MelodyGame.RoundState.FAILED, game.roundState);
		// The level reached, 2, beats the stored 0, so it is saved and a toast is posted; idling
		// the looper delivers it.
		assertEquals(2, prefs.getLong("singleTwoTimesTwoHighScore", 0));
		shadowOf(getMainLooper()).idle();
		assertEquals("New record! Level 2 !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void singlePlayerOnThreeByThreeKeepsAHigherHighScore() throws Exception {
		// A stored 5 outranks the level 1 reached here, so the score stays and no toast appears.
		prefs.edit().putLong("singleThreeTimesThreeHighScore", 5).commit();
		tap(MenuLayout.singlePlayerButton);
		tap(MenuLayout.threeTimesThreeButton);
		waitFor(MelodyGame.RoundState.PLAY);
		int wrong = (game.sequence.get(0) + 1) % 9;
		tapSquare(wrong);
		tap(240, 600);
		waitFor(MelodyGame.RoundState.PLAY);
		tapSquare(wrong);
		assertEquals(MelodyGame.RoundState.FAILED, game.roundState);
		assertEquals(5, prefs.getLong("singleThreeTimesThreeHighScore", 0));
		shadowOf(getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void multiPlayerTakesOutWhoMissesUntilOneWins() {
		// Three players share one sequence. Player 1 starts it, and each following player repeats
		// it and then adds a note; a miss takes that player out.
		tap(MenuLayout.multiPlayerButton);
		tap(MenuLayout.threeMultiPlayersButton);
		tap(MenuLayout.twoTimesTwoButton);
		assertEquals(MelodyGame.TurnState.FIRSTNOTE, game.turnState);
		assertEquals("1", MenuLayout.playerNumber.text);
		tapSquare(0);
		assertEquals(MelodyGame.TurnState.FINISHADDING, game.turnState);
		tap(240, 600);
		assertEquals("2", MenuLayout.playerNumber.text);
		// Player 2 must repeat [0] but taps 1, so player 2 is out.
		tapSquare(1);
		assertEquals(MelodyGame.TurnState.FAILED, game.turnState);
		tap(240, 600);
		// Player 2 is out in the middle of the order: player 3 is next.
		assertEquals("3", MenuLayout.playerNumber.text);
		assertEquals(MelodyGame.TurnState.PLAY, game.turnState);
		tapSquare(0);
		assertEquals(MelodyGame.TurnState.ADDNOTE, game.turnState);
		tapSquare(1);
		tap(240, 600);
		assertEquals("1", MenuLayout.playerNumber.text);
		// Player 1 must repeat [0, 1] but starts with 1 and is out, leaving player 3 as the
		// winner.
		tapSquare(1);
		tap(240, 600);
		assertEquals(MelodyGame.TurnState.WON, game.turnState);
		assertEquals("3", MenuLayout.playerNumber.text);
		// After a win, a tap starts a new game with all three players back and player 1 first.
		tap(240, 600);
		assertEquals(MelodyGame.TurnState.FIRSTNOTE, game.turnState);
		assertEquals(3, game.players.size());
		assertEquals("1", MenuLayout.playerNumber.text);
	}

	@Test
	public void improviseFlashesAndPlaysTheTappedSquare() {
		tap(MenuLayout.improviseButton);
		tap(MenuLayout.threeTimesThreeButton);
		// Square 8 is the last square of the 3x3 grid; only its note file is played, not square
		// 0's.
		tapSquare(8);
		assertTrue(played(8));
		assertFalse(played(0));
	}

	@Test
	public void bottomBarGoesBackToTheMenuOrOpensSettings() {
		tap(MenuLayout.improviseButton);
		tap(MenuLayout.twoTimesTwoButton);
		// On the bottom bar at virtual y 15, x 60 opens settings and keeps the game screen, while
		// x 420 returns to the main menu.
		tap(60, 15);
		assertEquals(MelodySquaresPreferenceActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MelodyGame.Screen.GAME, game.screen);
		tap(420, 15);
		assertEquals(MelodyGame.Screen.MAINMENU, game.screen);
		assertEquals(MelodyGame.MenuScreen.MAIN, game.menuScreen);
	}

	@Test
	public void notesFollowTheSettingsWhenTheGameResumes() throws Exception {
		// Minor in key 2 from octave 72 starts at 74 and steps 2, 1, 2, 2, 1, 2, 2, 2. Instrument
		// 40 becomes the program byte.
		prefs.edit().putString("melody_scale", "Minor").putString("melody_key", "2")
				.putString("melody_octave", "72").putString("melody_instrument", "40").commit();
		// The directory makes writing 76.mid fail, so square 1, which plays 76, stays silent while
		// the other notes still load.
		assertTrue(activity.getFileStreamPath("76.mid").mkdir()); // 76.mid can't be written
		// Pausing and resuming calls the game's resume, which rebuilds the notes and their files
		// from the current settings.
		controller.pause().resume();
		assertArrayEquals(new int[] { 74, 76, 77, 79, 81, 82, 84, 86, 88 }, NoteLoader.notes);
		byte[] file = Files.readAllBytes(activity.getFileStreamPath("77.mid").toPath());
		// Bytes 24 and 27 are the program and the note. Before them come 14 header bytes and 8
		// track-header bytes, then delta 0, 0xC0, program, delta 0, 0x90, note.
		assertEquals(40, file[24]);
		assertEquals(77, file[27]);
		tap(MenuLayout.improviseButton);
		tap(MenuLayout.twoTimesTwoButton);
		tapSquare(2);
		assertTrue(played(2));
		tapSquare(1);
		assertFalse(played(1));
	}

	@Test
	public void settingsScreenShowsScoresSummariesReadmeAndLinks() {
		// The titles show each stored high score, or 0 when none is stored. The key summary
		// follows the chosen value, so 2 shows D.
		prefs.edit().putLong("singleTwoTimesTwoHighScore", 7).commit();
		tap(MenuLayout.settingsButton);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		MelodySquaresPreferenceActivity settings = Robolectric
				.buildActivity(MelodySquaresPreferenceActivity.class, intent).setup().get();
		assertEquals("2 x 2 high score: 7", settings.findPreference("singleTwoTimesTwoHighScore").getTitle());
		assertEquals("3 x 3 high score: 0", settings.findPreference("singleThreeTimesThreeHighScore").getTitle());
		assertEquals("C", settings.findPreference("melody_key").getSummary());
		((ListPreference) settings.findPreference("melody_key")).setValue("2");
		shadowOf(getMainLooper()).idle();
		assertEquals("D", settings.findPreference("melody_key").getSummary());

		// click calls the preference's listener directly instead of going through the list view.
		click(settings.findPreference("readme"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		String text = ((TextView) dialog.findViewById(R.id.readme_dialog_text)).getText().toString();
		assertTrue(text.startsWith(settings.getString(R.string.readme_content)));
		click(settings.findPreference("copyright"));
		assertEquals("http://www.renvetor.com", shadowOf(settings).getNextStartedActivity().getDataString());
		click(settings.findPreference("rate"));
		assertEquals("http://market.android.com/details?id=com.renvetor.melodysquares",
				shadowOf(settings).getNextStartedActivity().getDataString());

		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(settings.getString(R.string.wait_while_loading), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlineScoresOpenTheDashboardAndOptionsLogOutOnlyInDevMode() {
		// On the main menu, virtual (400, 10) near the bottom right opens the leaderboards and
		// (10, 10) near the bottom left requests a logout. Both go through the handler, so the
		// looper is idled before the OpenFeint log is counted.
		tap(400, 10);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, openFeintLogs("openLeaderboards"));
		// devMode is static, so setting it here decides what the next tap does; a logout is logged
		// only while it is true.
		MelodySquaresApplication.devMode = false;
		tap(10, 10);
		shadowOf(getMainLooper()).idle();
		assertEquals(0, openFeintLogs("logoutUser"));
		MelodySquaresApplication.devMode = true;
		tap(10, 10);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, openFeintLogs("logoutUser"));
	}

	/**
	 * type may be a superclass of owner's class; the field is read from the class that declares
	 * it.
	 */
	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * Counts entries under the OpenFeint tag whose message equals this one exactly.
	 */
	private static long openFeintLogs(String message) {
		return ShadowLog.getLogsForTag("OpenFeint").stream().filter(log -> log.msg.equals(message)).count();
	}

	/**
	 * A square counts as played when the shadowed SoundPool played the path loadSound used for its
	 * note. A reflection failure becomes a test failure.
	 */
	private boolean played(int square) {
		try {
			SoundPool soundPool = (SoundPool) field(activity, MelodySquaresActivity.class, "soundPool");
			String path = activity.getFileStreamPath(NoteLoader.notes[square] + ".mid").getPath();
			return shadowOf(soundPool).wasPathPlayed(path);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static void click(Preference preference) {
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	/**
	 * Advances the paused main looper's clock by millis, running every task that falls due,
	 * including the 16 ms frames.
	 */
	private void frames(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs frames until the round reaches state; the sequence plays in real time. */
	private void waitFor(MelodyGame.RoundState state) throws InterruptedException {
		long end = System.currentTimeMillis() + 6000;
		while (game.roundState != state && System.currentTimeMillis() < end) {
			Thread.sleep(40);
			frames(20);
		}
		assertEquals(state, game.roundState);
	}

	private void back() {
		// Goes through dispatchKeyEvent so the key reaches the activity's onKeyDown as a real key
		// would.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** A touch at a screen pixel. */
	private void touch(float x, float y) {
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// 20 ms of frames after the touch let the game act on it before the test checks.
		frames(20);
	}

	/** A tap at a point of the 480x640 virtual screen. */
	private void tap(float x, float y) {
		// Virtual to pixel: x / scaleX + offsetX, and y is flipped as height - 1 - offsetY - y /
		// scaleY. In a 320x470 window, virtual (240, 0) becomes pixel (160, 448).
		touch(x / ScreenLayout.scaleX + ScreenLayout.offsetX,
				com.a.a.h.h.b.d() - 1 - ScreenLayout.offsetY - y / ScreenLayout.scaleY);
	}

	private void tap(MenuButton button) {
		// Taps the button's centre.
		tap(button.x + button.width / 2, button.y + button.height / 2);
	}

	private void tapSquare(int square) {
		// Scans the virtual screen bottom up in steps of 5. The first point found lies within 5
		// units of the square's lower-left corner, so the tap moves 10 units inward to clear the
		// edge. The 2x2 and 3x3 squares are 215 and 140 wide, so the tap stays inside.
		for (int y = 0; y < 640; y += 5) {
			for (int x = 0; x < 480; x += 5) {
				if (MenuLayout.placeholderGrid.squareAt(x, y) == square) {
					tap(x + 10, y + 10);
					return;
				}
			}
		}
		throw new AssertionError("no square " + square);
	}
}
