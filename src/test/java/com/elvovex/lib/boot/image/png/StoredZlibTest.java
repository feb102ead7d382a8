package com.elvovex.lib.boot.image.png;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.junit.Test;

public class StoredZlibTest {

	private static byte[] inflate(byte[] zlib) throws DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(zlib);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		while (!inflater.finished()) {
			int n = inflater.inflate(chunk);
			assertTrue("stream ended early", n > 0 || inflater.finished());
			out.write(chunk, 0, n);
		}
		assertEquals("trailing bytes after the zlib stream", 0, inflater.getRemaining());
		inflater.end();
		return out.toByteArray();
	}

	@Test
	public void storedStreamInflatesBackAcrossBlockBoundaries() throws DataFormatException {
		// 70000 bytes: two full 32000-byte stored blocks and a final one of 6000
		byte[] data = new byte[70000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 31 + (i >> 8));
		}
		byte[] zlib = StoredZlib.deflateStored(data);

		// 2 header bytes, 5 header bytes per block, the data itself, 4 Adler-32 bytes
		assertEquals(2 + 3 * 5 + data.length + 4, zlib.length);
		// the Inflater also checks the header check bits and the Adler-32 trailer
		assertArrayEquals(data, inflate(zlib));
	}

	@Test
	public void emptyInputIsOneEmptyFinalBlock() throws DataFormatException {
		byte[] zlib = StoredZlib.deflateStored(new byte[0]);
		assertEquals(2 + 5 + 4, zlib.length);
		assertEquals(0, inflate(zlib).length);
	}

}
