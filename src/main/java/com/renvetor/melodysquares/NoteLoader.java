/*
 * Builds the nine note numbers for the chosen scale, shifts them by the platform's key and octave,
 * then writes a one-note MIDI file per note and registers each with the platform.
 */
package com.renvetor.melodysquares;

import java.io.IOException;

public final class NoteLoader {
	public static int[] notes;
	
	public static void loadNotes() {
		// Any scale name other than exactly "Minor" gives the major list; the two lists differ
		// only at 64/63, 69/68 and 71/70.
		if ( MelodySquaresGame.platform.getScale().equals("Minor") ) {
			notes = new int[] { 60, 62, 63, 65, 67, 68, 70, 72, 74 };
		} else {
			notes = new int[] { 60, 62, 64, 65, 67, 69, 71, 72, 74 };
		}
		
		int key = MelodySquaresGame.platform.getKey();
		int octave = MelodySquaresGame.platform.getOctave();
		
		for (int i = 0; i < notes.length; i++) {
			// With key + octave = 72 every note rises by 12, so 60 becomes 72.
			notes[i] += key + octave - 60;
		}
		
		int toneSelect = MelodySquaresGame.platform.getInstrument();
		
		// Writes one MIDI file per note and registers it with the platform once written
		for (int i = 0; i < notes.length; i++) {
			String fileName = Integer.toString(notes[i]) + ".mid";
			NoteFile sound = new NoteFile();
			sound.setProgram(toneSelect);
			sound.setNote(notes[i]);
			try {
				sound.write(MelodySquaresGame.platform.openOutput(fileName));
				MelodySquaresGame.platform.loadSound(notes[i], fileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
