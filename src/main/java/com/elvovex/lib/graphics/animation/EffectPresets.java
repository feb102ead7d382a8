/*
 * Builds ready-made particle effects from fixed settings. createSpark and createTrail each return
 * one emitter that draws a generated shape, while createFountain decodes the two embedded images
 * into sprites and joins two emitters in a ParticleGroup. Every emitter pairs a RampCurve color
 * ramp over 500 age units with UnitScaling, an initializer and a position updater. The embedded
 * byte arrays are decoded from Base64 once, when the class loads, and shared by all calls.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.codec.ByteDecoder;

/*
 * Collection of effect presets.
 * 
 */
public final class EffectPresets {
	
	/**
	 * Encoded sprite for the fountain's stars; createFountain passes these bytes through
	 * ByteDecoder.decode and then Pict.fromBytes on every call.
	 */
	public static final byte[] spriteData = Base64Codec.decode(
			"T3AAAACtAAAAAAAlhIlQTkcNChoKAAAADUlIRFIgBQYBCAYYjW8m5Rx0SURBAGj1jVQIHQFpAJb/AP//GgEaFgNWBC0QdhAuVgWGCEYExgAGAhpfFQA6FUKZTgAAAICrdBqLtAAAAABJRU5ErkJggg==");

	/**
	 * Encoded sprite for the fountain's trail, decoded the same way as spriteData.
	 */
	public static final byte[] trailData = Base64Codec.decode(
			"T18JAABkEAAAAAAlgIlQTkcNChoKAAAADUlIRFIgIAYBCAYYc3p69AAAECtJAEBAmERBVAgdASAQ3+8Af39/fwIAfX19AIODg08OAICAgAEGCAYCfn6+ggD2fgYBAxEqABYBA5ESAMdAAAEQAxAEenp6AtUBBXV1dQGKiooAMAYGAoMQLAAGAQOREgCxAgCARiCCgoIGA0YWBBAKEA18fHwNjIyMFqurqyShoaEdm5ubI1AfrICOjo4LFQIJgAUSDG8uAP8+AAYBBQIChoaGBbkDhjwRUBkQIJSUlDLNzQAA1NfNW9PT03m7u7tE4uLifaysrC4FAhqAEBBGKoZEhkwDmUAAAZkDBZkDACAIoBCwsLApmJiYL4+Pjz6FAUl7e3tQuQNsvLy8k7i4uJn9BVsAVT2IqKiobo2NjU3gLxAiEBgQDBAGBhNLMgDrPgDGTwiBgYEQdQEb0tIAQAGA0mPv7++/t7e3lnZ2dqUpBKkQoYWFhbeysrLGtbW1uISAqriAhIS7d3d3mckEVvBHECgQGsZqgICAz0IA2z4Axk0HJQEQubm5OpycBBAAgJxRbQVuxMTEp5mZmbIQ26Ojo+6kpKTkp6en96mpqfrRAIAK/tHR/6qqqvCQkJDekZGRvwEBfgEBPiAqiYmJHckEBoYGkGohW30AhiuCKgCADgUBHc7Ozm+FAXLdBYQtBq9JBNPZ2dn/3Nzc/9bW1v+2trb/EABU7cLCwv/9Bf/V1dX/ra2t+6+vr/99BqjlClvgN50GRRkEBoUIEEY3BwFAgd9AAIYnlrkWgICALY0FVYeHh4aioqLMs7Oz74kD/+UJ/+bm5v/aWFgF/dra/0YbmQT/KQz/np6eSiJRCPmw1AEBdwUCPoiIiCswFFEBRiAGGJrHy0AAqoICwAcQEeQg1EHBB3sQvKampugtBv8lCv/Hx8f/6Ojo/9vb20ohRxX06gYC1QFKH66urkYi9GUC1MkEqPUKaIuLizFBARMSF6rFdiCGJw20GP0FMUUJhrQqgAGDprEH5w0F8LEP/7+/v/+0tLT/zQ0KAfDw8P/u7u6KQcZi5eXl/5YIAPrVlpb62QTWlZWVrbGxsY95eXk3AQErYQGGQC8OAmYfRgZGihnZEzo9DYNlEaACAICJoKCgvcUJ6lEH/kYX3d3d/729vf/e3t7/4ODg/9jY2P/MGBVU38zM/6EHCgbs7OxGo/2lCvTgv5OTk5PtDnHtBisVAg4VAotQAnogxkVGHxTpAwKoMJwuzQSCurq61MbGxs59DdsJBPVVAf/19fXKW00O/+vr6woDBRLKYeTkBhVU3+RKodUK/6Wlpf8RAfQJBMulCsn09PTcAQFXBQIckQEKkQFaopY+xkaGqSB0qsYBsTj5A5GZE7ABELzhD/whB8pdz8/PymAGgQYDxcXF/9TU1Mpi7e3tSiHGYcOoVl+Fw8P/0P4FAt9tBtbZDEYxs1UCPUkFG3kMRrnKYhZ+RgQXECvBDj11AbWAgIDq8ICvpiEH4QEQ/wb5PQVGFf+zs7OKQGkDisPGZd/f3//X19dKJQYGBgNGozEI+x0Hz1V/Qcf9Bcn9DrRlA0dRCC8FAovnAg8WA0YgBv2LlwIL8AIwxQhIkZGRjAUC1Ia2oRfK3MTExMpYx+NB0G0GCn+GwePj44o9xmIGBIZC8fHxCoaFEorGVQL6srKy2/0Fpp+fn4JBCE6SxK3qA/7GfANmIIsgAy7lAVAVApTE1RkD+4Y7Rh5BCEoYRpzn5+f/8vLyShuGQEYoRiEGCAYMHVTVhgYBockMhk2RCP6zs7PsCQTCIMttDnkFAhuxAQ4QBFagxmAVEAveAkiDg4OqcYzicu0FwgEH+NkC/kYUBoHQ0NBKmcZcRh7p6elKIoY/yMjIymDVtQLLy8vKYIbFQdU+iOD9hoaG7HEJpWEBi4EBShAeEAadBkYgiwoCj70CRgaFGTWXl5dx9Qmzqam0DjjGqdRtFfpGGSD/QQf/EQeKvsZf6urq//f390ohRh7GXsrKykoexmDh4eFKK1C/qpyAgIDv2QOHWQVUIAuVA4bDBhxKICsCAhWFCCUNBkYFCnvdBKMlGeuz5Qk1Ao+3AsDAPIzb3cD/dQJKoEYhiRz/8/PzDwwCxmHBwcEKjCEQRiv80ItiAttxAcYAC5EDKRBGvMZ9BZ8IAqvq/8NGA9UBEWUBTSA73QWsvQXEIRfNi8EChj/GX4s4AsZjRiFGo8ZbxmZGp8bghj9GKZ2dnf85BWD1K6jddXV1twUCxl5bEDgQHxCGwY9MA1YfD/IE3QwNRQFM6QJD1dXVijCq8RfI+4eq+hb3RqLcGRxGIQsIApEIymSGRkYeBn6lpaX+0Q/5wQ/gFQPfcKcVAkZSHyMQi0oDisAGH4Mqj7dqIM0FFZqamjglAVklEk7pAlcNBqWmJRpGGsZXRiC+vr6KOMbZhkPFAf+1Ecbs/FX9Va3ZA+XBD9PgkXCJZQp/TQcGfpY+Rh/GfI9IA+ZgAeQcKQOC5RG9OQRUBRELCgJ1cJ5VV1WFXQbdDQ3saQP+YQ/+RiOGQMD8tQL8RQLepQLfuQPONROKyQtb9QGWZQqEk5OTfqiCoGQRAcZciz4Cs0gEyQIaAYCAgAnlAWHdBY0JAyqVAVzJycl3pGGKioqMhQqqFVQBlD0NyxUC5MkD8La2tuxhEP2FCt1VAsZArISEhIV4eHhFKQ04VQJFs+gPCqqzs39RAYk5BcbdZjxOIH0EGgHkAHZ2dgitDAkZAweioqJAEQ8tpDeVAV5VBUHVHQaJpQGyqQSinQauJQKfiQPUkZGRwFUKq7CwsGsdBz6wOQUCJz0fBkkEql9V0B7VAhYFAggQABYBz0AABgHUSgYVAgIVAgS0D2AYGQw6rQ2B5OTkkaEIW2kDqgr625h1AomtBWuAZeUCSvUBLPAeqKioJCALEI+9AwUCWh4Dk0AAUiEGbAUFAYZED5EHKqiq1yzZAzbRBy1NBk+AgICA7QY0bQYkaQxgzQ4SwA4hAQRGMBIRg5tAACIBAhUBAzUB6sH/+gapAwYwDAZ1EIsyBAudBSLn5+dLSQQPfQVSLlYxA6FAAKZEi98Di90Cj7EFaQQGmQsKXQZKKkcaAIOjQADzEQCAMgGLJAIDgFk8FQJGGU+NB/9AAP///wM9AgDvTa82LLRSdgAAAABJRU5ErkIAAACAYII=");
			
	/**
	 * Create a sparkling explosion effect.
	 */
	public static ParticleEmitter createSpark(int size) {
		// The ramp mixes from start 0 toward the given end color while age is below 500, then
		// holds end. With size 10, Drift gives x of -30 plus a random factor times 60, y of -50
		// plus one times 20, and z fixed at 0.
		return ParticleEmitter.create(
	            Pict.fromBitmap(ImageDrawing.createCircle(size, size, true)),
				RampCurve.create(1090486304, 0, 500), 
				UnitScaling.create(),
				null,
				0, 0,
				Integer.MAX_VALUE,
				0, 200,
				400, 500,
				1000,
				ConstantInitializer.create(),
				Drift.create(size * -3, size * -5, 0, size * 6, size * 2, 0),
				new ParticleModifier[] {
					AttractorModifier.create(0, size * -1, 0, size * 30)
				});
	}
	
	/**
	 * Create a sparkling trail passing in a loop effect.
	 */
	public static ParticleEmitter createTrail(int size) {
	    // Orbit keeps its angle in the instance, so each call gets its own: every apply puts the
	    // particle on a circle of radius 7*size and steps the angle by a full turn divided by the
	    // emitter's maxCount, so maxCount placements complete one loop. No modifiers are given.
	    return ParticleEmitter.create(
	            Pict.fromBitmap(ImageDrawing.createCross(size)),
				RampCurve.create(-1610567953, 44783, 500), 
				UnitScaling.create(),
				null,
				0, 0, 
				500,
				0, 32,
				Integer.MAX_VALUE,
				1000, 1000,	
				EllipseInitializer.create(-size, -size, size * 2, size * 2),
				Orbit.create(size * 7),
				new ParticleModifier[] {
				}
   		);
	}
	
	/**
	 * Create a sparkling fountain trail effect. 
	 */
	public static ParticleGroup createFountain(int size) {
		// Both images are decoded again on each call, so each group gets its own Pict; a
		// TaskException from decoding is rethrown unchecked, so callers see a RuntimeException and
		// the method returns no group.
		Pict trailPict;
		try {
			trailPict = Pict.fromBytes(ByteDecoder.decode(trailData));
		} catch (TaskException e) {
			throw new RuntimeException(e);
		}
		// Drift here gives x and y of -40 plus a random factor times 80 and z of -20 plus one
		// times -4; a factor of 0.5 yields (0, 0, -22).
		ParticleEmitter trail = ParticleEmitter.create(
				trailPict, 
				RampCurve.create(1894933794, 281067712, 500), 
				UnitScaling.create(),
				null,
				size, 0, 
				1,
				4, 4,
				Integer.MAX_VALUE,
				700, 700,	
				EllipseInitializer.createPulsing(-10, -5, 20, 10, true),
				Drift.create(-40, -40, -20, 80, 80, -4),
				new ParticleModifier[] {
					OffsetModifier.create(0, 0, 500)
				}
		);
		
		Pict starsPict;
		try {
			starsPict = Pict.fromBytes(ByteDecoder.decode(spriteData));
		} catch (TaskException e) {
			throw new RuntimeException(e);
		}
		// Stars spread wider than the trail: a random factor of 0.5 in Drift yields (0, 0, -35),
		// from origin (-70, -70, -30) and range (140, 140, -10).
		ParticleEmitter stars = ParticleEmitter.create(
        		starsPict, 
        		RampCurve.create(-1057856222, 1073741824, 500),
        		UnitScaling.create(),
        		null, 
        		size, 0,
				1, 
				8, 8,
				Integer.MAX_VALUE,
				700, 700,
				ConstantInitializer.create(),
        		Drift.create(-70, -70, -30, 140, 140, -10),
        		new ParticleModifier[] {
        			OffsetModifier.create(0, 0, 1500)
        		});
		
		// Trail comes first, so ParticleGroup starts, resets and draws it before stars on every
		// loop over its children.
		return ParticleGroup.create(trail, stars);
	}
	
}
