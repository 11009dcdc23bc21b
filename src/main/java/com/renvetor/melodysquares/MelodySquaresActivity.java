/*
 * Hosts the game on Android and answers its GameBridge calls. Settings come from the default
 * shared preferences as strings, and high scores are longs stored under one key per grid size.
 * Note sounds are files in the app's private storage, loaded into a SoundPool and keyed by MIDI
 * note. Toasts, the dashboard and the OF_LOGOUT request are not carried out in the calling method;
 * they are posted to ActivityMessageHandler as MessageType ordinals. loadSound must have run for a
 * note before playNote can sound it.
 */
package com.renvetor.melodysquares;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.openfeint.api.ui.Dashboard;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Map;

public class MelodySquaresActivity extends AndroidApplication implements GameBridge {
	/**
	 * Messages carry only the ordinal, so the order of these constants is part of what the handler
	 * receives.
	 */
	enum MessageType { SHOW_TOAST_MESSAGE, OF_OPEN_DASHBOARD, OF_LOGOUT }

	private final String tag = "MelodySquares";
	private ActivityMessageHandler handler;
	private SharedPreferences prefs;
	private SoundPool soundPool;
	/** Sound pool ids by MIDI note number. */
	private final SparseIntArray sounds = new SparseIntArray();
	/**
	 * A value from 0 to 1, set from a percentage by setVolume and used for both channels in
	 * playNote.
	 */
	private float volume = 1f;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new ActivityMessageHandler(this);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Up to nine streams play at once on the music stream. The handler, preferences and pool
		// exist before initialize, because the game receives this activity as its bridge there and
		// may call back at once.
		soundPool = new SoundPool(9, AudioManager.STREAM_MUSIC, 0);
		initialize(new MelodySquaresGame(this), false);
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	void openLeaderboards() {
		Dashboard.openLeaderboards();
	}

	@Override
	public void exit() {
		finish();
	}

	@Override
	public void logEvent(String event, Map params) {
		// A null params logs the event alone; otherwise a space and the map's toString follow the
		// event.
		Log.i(tag, params == null ? event : event + " " + params);
	}

	@Override
	public void showMessage(String message) {
		// The text travels as the Message's obj.
		handler.obtainMessage(MessageType.SHOW_TOAST_MESSAGE.ordinal(), message).sendToTarget();
	}

	@Override
	public void showOnlineScores() {
		handler.sendEmptyMessage(MessageType.OF_OPEN_DASHBOARD.ordinal());
	}

	@Override
	public void openSettings() {
		startActivity(new Intent(this, MelodySquaresPreferenceActivity.class));
	}

	@Override
	public String getScale() {
		return prefs.getString("melody_scale", "Major");
	}

	@Override
	public int getOctave() {
		// Octave, key and instrument are stored as strings and parsed here, so a non-numeric value
		// throws NumberFormatException. With nothing stored they give 60, 0 and 0.
		return Integer.parseInt(prefs.getString("melody_octave", "60"));
	}

	@Override
	public int getKey() {
		return Integer.parseInt(prefs.getString("melody_key", "0"));
	}

	@Override
	public int getInstrument() {
		return Integer.parseInt(prefs.getString("melody_instrument", "0"));
	}

	@Override
	public void showOptions() {
		handler.sendEmptyMessage(MessageType.OF_LOGOUT.ordinal());
	}

	@Override
	public void saveHighScore(int slot, long level) {
		// commit writes synchronously, so the score is stored before this returns.
		prefs.edit().putLong(highScoreKey(slot), level).commit();
	}

	@Override
	public long getHighScore(int slot) {
		return prefs.getLong(highScoreKey(slot), 0l);
	}

	private static String highScoreKey(int slot) {
		// Slot 1 is the 3x3 score; every other slot, 0 included, shares the 2x2 key.
		return slot == 1 ? "singleThreeTimesThreeHighScore" : "singleTwoTimesTwoHighScore";
	}

	@Override
	public byte[] captureImage(int x, int y, int w, int h, int alpha, float red, float green, float blue,
			String symbolStr, int[] colors) {
		// Draws symbolStr with its baseline at (x, y) onto a blank w x h bitmap. It copies the
		// pixels row by row into colors, which must hold at least w*h entries, and returns the
		// same bitmap as PNG bytes.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Channels from 0 to 1 become 0 to 255 by truncation, so 0.5 gives 127; alpha is passed as
		// already 0 to 255.
		paint.setColor(Color.argb(alpha, (int) (red * 255), (int) (green * 255), (int) (blue * 255)));
		new Canvas(bitmap).drawText(symbolStr, x, y, paint);
		bitmap.getPixels(colors, 0, w, 0, 0, w, h);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		return png.toByteArray();
	}

	@Override
	public FileOutputStream openOutput(String file) throws FileNotFoundException {
		// The file lands in the app's private files directory, where getFileStreamPath in
		// loadSound looks, so a note written here can be loaded by the same name.
		return openFileOutput(file, MODE_PRIVATE);
	}

	/**
	 * For example, 75 gives 0.75. The new volume applies to notes played after this call.
	 */
	@Override
	public void setVolume(int value) {
		// value is a percentage
		volume = value / 100f;
	}

	@Override
	public String getString2(int resId) {
		return getString(resId);
	}

	@Override
	public void loadSound(int note, String file) {
		// A reload after the settings change replaces the note's earlier sound.
		soundPool.unload(sounds.get(note));
		// SparseIntArray gives 0 for a note not loaded yet, so a first load unloads id 0, which
		// holds nothing. SoundPool loads asynchronously, so a play that comes right after this may
		// be silent.
		sounds.put(note, soundPool.load(getFileStreamPath(file).getPath(), 1));
	}

	@Override
	public void playNote(int note) {
		// Priority 1, no loop, normal rate. A note that was never loaded passes 0 here.
		soundPool.play(sounds.get(note), volume, volume, 1, 0, 1f);
	}
}
