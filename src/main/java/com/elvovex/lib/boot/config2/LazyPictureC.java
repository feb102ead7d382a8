/*
 * Supplies one fixed picture from bytes embedded in the class. Base64Codec turns the text into
 * pictureData when the class loads, and getPicture builds a Pict from that array on first use and
 * caches it. A failed build is logged and yields null without being cached, so each later call
 * retries the whole decode.
 */
package com.elvovex.lib.boot.config2;

import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.pict.Pict;

public final class LazyPictureC {

	/**
	 * Cache for the built picture; it stays null until a build succeeds.
	 */
	private static Pict picture = null;
	public static final byte[] pictureData = Base64Codec.decode("T5wEAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAFCBSURBVAgdARQK6/UAMHDGcDBvxfUQ/wM0AgD4ENMxccdEALALIIIwb8b0A5wkAIMeAgDWBQIDnyIAgxwCAPyDvkAA/wBLgs3/rMXoCgGXt+IaA2iW1f96DAiAgKLaGgRbAgChveX/nLrjCgOevOT/lbbh/6nD5xoInrvk/6TA5hEFAIAKA5S04RoGcJzXTiCldHuj2v9cjdH/+/z+/4Sq3f9XitD/AIgAgNPh8//a5fX/TYPNSiZ4odkKBlmM0f/A0+3/ToTN/1mL0ADBCKD/VYnP/9Hf8goD8PX7/3egBgm2zOsKCa/H6P/e6Pb/TKUDsgBAEIDJ6f/Y5PT/gKfc/5q5404g1uLz/1rEe6Ta/7jN6/9ynYAAAIzX/2CQ0v+rmQKauOP/YZHT/4is3v9kk9T/mbiOSEYRUIXOAgAAoP8GD3Se2P+nwub/P3rJ/5274/+Ss+H//////3mi2Yo+UsCAAJqHz//X4/RKL0YhxNbu/22Z1l4giq7e/0mBzP9TpF/lAUYguM4CAgCG60oOVYjP/63G6M9AAEN8yv+NsN//T4TO/8vb8Eogxl+jv+X/AABgi+vx+f81csb/ZpTU/zd0x/+gveT/bNUBxmtbqQVqIFSVAd3n9awBAIP/3BCGPlgtBdVpA8ZllbXh/7rP7P+PseD/b5rXylvGV77S7f9jUAURjJPT/9klAq6NBZ/xB0ytBuHq9/9WqQNQhs6KQ8/e8v+3WQUGFXag2ezx/6D/+o0Hhlt3MFogRhjGUV2O0kobBgGGPQZxRpMWBUsCAEaVJgRGIwZ6BgO0y+r/NBkEouMBwYlJBBYIlrbiGgMGi0og248BO3fI/z55ySoBMXDF/zZNBSYFBgQ9eB4EOHXHiPHEgf87di4POXXISiMWBDJxxgoFBgPfQABGmLvQnjfJ2vAKgAYGpj3I2fD/7PKCA86++hoExdfv//E5DBYExmvu8/r/wtXuCgSGxIbYvNEOCO9AADwZBAb3BgHGaMZTXcA3YOyP0v9+pdsKdgsAAgZ/BgYGk5tAhserxOf/RH3LCg6GwpGz4EqeBgTJxQJGrB8fEICG2AYE70AAxldGnWmX1Yo5hrSGxIY9BvmDqdz/SH/MShxCe8r/Z5XU/0iA+H/Hscz/1t0NBgsGD4a/hjqG1AsWAoZVBgoGB0Yl70AAP5EG1lLG54er3UoexuNGFs3d8cpThrtuwLt/wJrW/+fu+Iq4RqPG9tZg1JDGb4ZOgRUSi04CBgSGSe9AAAbw1mBGFcHU7v/S4PLK3Q0AHoEGA4sREUaU6fD5/73R7f/F1u//yrEIRhwWDsZgzdzxCgOnweb/7PEgev/f+v+ivuUKBMDU7eNAAFExD8ZJJgGGskppAxYExl2GxhYEj88CMg0mAQYIC4cCFgTGa0Yg/dtCAIEBdYADMAIA/AAvb8XXA54iAAMcAgDG1QAuccQ9NNYQ/oObJAADFwIAsQHG1S9vxDxPdUAAAID3wUR2IfXJKABJRU5ErkJggg==");
	
	public static Pict getPicture() {
		if (picture == null) {
			try {
				// Two stages: ByteDecoder.decode unpacks pictureData, then Pict.fromBytes parses
				// the result. A TaskException thrown here is caught below.
				picture = Pict.fromBytes(ByteDecoder.decode(pictureData));
			} catch (TaskException exception) {
				// Logged only at debug level, so a broken picture reaches the caller as a null
				// return rather than as an exception.
				Log2.debug("Error obtaining pict.", exception);
				return null;
			}
		}
		return picture;
	}
	
}
