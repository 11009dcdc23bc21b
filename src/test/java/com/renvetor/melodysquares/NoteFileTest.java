/*
 * Checks NoteFile's bytes exactly for program 40 and note 77. These are the header with division
 * 480 as 0x01 0xE0, a 16-byte track, and the note-off delta 480 as the variable-length pair 0x83
 * 0x60. ByteArrayOutputStream still returns its bytes after write closes it.
 */
package com.renvetor.melodysquares;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class NoteFileTest {
	@Test
	public void writesOneStandardMidiFileWithProgramNoteOnNoteOffAndEnd() throws Exception {
		NoteFile file = new NoteFile();
		file.setProgram(40);
		file.setNote(77);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		file.write(out);
		assertArrayEquals(new byte[] { 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 1, (byte) 0xE0,
				'M', 'T', 'r', 'k', 0, 0, 0, 16,
				0, (byte) 0xC0, 40,
				0, (byte) 0x90, 77, 100,
				(byte) 0x83, 0x60, (byte) 0x80, 77, 0,
				0, (byte) 0xFF, 0x2F, 0 }, out.toByteArray());
	}
}
