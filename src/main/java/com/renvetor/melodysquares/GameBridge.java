package com.renvetor.melodysquares;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Houses platform specific methods
 */
public interface GameBridge {

	void exit();
	
	/**
	 * params may be null; callers pass null when there is nothing to attach.
	 */
	void logEvent(String event, Map params);
	
	void showMessage(String message);
	
	void showOnlineScores();
	
	void openSettings();

	String getScale();

	int getOctave();

	int getKey();

	int getInstrument();

	void showOptions();

	/**
	 * The high-score slot: MelodyGame passes 1 for the 3x3 grid and 0 otherwise.
	 */
	void saveHighScore(int slot, long level);

	long getHighScore(int slot);

	byte[] captureImage(int x, int y, int w, int h, int alpha, float red, float green, float blue, String symbolStr, int[] colors);

	FileOutputStream openOutput(String file) throws FileNotFoundException;

	void setVolume(int value);

	String getString2(int resId);
	
	void loadSound(int note, String file);

	/**
	 * Plays the note that loadSound loaded for that MIDI note number.
	 */
	void playNote(int note);

}
