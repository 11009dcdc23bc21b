/*
 * Writes a complete standard MIDI file for one note. A header chunk comes first, then a single
 * track that selects program and strikes note at velocity 100 on the first channel. It releases
 * the note one quarter note later. Call both setters before write: program and note start at 0 and
 * must lie in 0 to 127 to be valid MIDI data bytes.
 */
package com.renvetor.melodysquares;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Note file: one standard MIDI file (format 0, one track) that plays one note on one program.
 */
public final class NoteFile {
	/** Ticks per quarter note; the note lasts one quarter. */
	private static final int DIVISION = 480;
	private int program, note;

	public void setProgram(int program) {
		this.program = program;
	}

	public void setNote(int note) {
		this.note = note;
	}

	/** Writes the file to out and closes it. */
	public void write(OutputStream out) throws IOException {
		// The note-off delta 480 is written as a variable-length number. 480 = 3*128 + 96, so the
		// bytes are 0x83 (continuation bit plus 3), then 0x60.
		byte[] track = { 0, (byte) 0xC0, (byte) program, // program change
				0, (byte) 0x90, (byte) note, 100, // note on
				(byte) (0x80 | DIVISION >> 7), (byte) (DIVISION & 0x7F), (byte) 0x80, (byte) note, 0, // note off
				0, (byte) 0xFF, 0x2F, 0 }; // end of track
		try {
			// The header has length 6, then format, track count, and the division 480 as the
			// big-endian bytes 0x01 0xE0.
			out.write(new byte[] { 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, DIVISION >> 8, (byte) DIVISION });
			// Only the low byte of the 32-bit track length is filled, which holds because the
			// track is always 16 bytes.
			out.write(new byte[] { 'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.length });
			out.write(track);
		} finally {
			// out is closed even when a write throws, so each file needs a fresh stream.
			out.close();
		}
	}
}
