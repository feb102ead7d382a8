package com.elvovex.lib.color;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * HsbColor represents a color in RGB format as HSB - hue, saturation, brightness and alpha.
 */
public final class HsbColor {
	
	public static final ObjectSerializer SERIALIZER = new HsbColorSerializer();
	
	/**
	 * Hue is a fraction of a full turn. For example, 0.5 is 180 degrees.
	 */
	float hue; // range: 0...1 (these are ranges 0...360 degrees)
	float saturation; // range: 0...1 (these are written in ranges 0.0-1.0)
	float brightness; // range: 0...1 (these are written in ranges 0.0-1.0)
	float alpha; // range: 0.0...1.0 (0 = completely transparent, 1 = completely opaque)
	
	public HsbColor() {
		this(0.0f, 0.0f, 0.0f, 1.0f);
	}
	
	public HsbColor(float hue, float saturation, float brightness, float alpha) {
		setHue(hue);
		setSaturation(saturation);
		setBrightness(brightness);
		setAlpha(alpha);
	}
	
	public static HsbColor fromRgb(int rgb) {
		HsbColor hsb = new HsbColor();
		hsb.setRgb(rgb);
		return hsb;
	}
	
	public void setRgb(int rgb){
		// get components at 0.0->1.0 (*255)
		float r = ((rgb >>> 16) & 0x000000ff) / 255.0f;
		float g = ((rgb >>> 8) & 0x000000ff) / 255.0f;
		float b = ((rgb >>> 0) & 0x000000ff) / 255.0f;
		
		// get maximum and minimum RGB component values
		float max = MathUtil.max(MathUtil.max(r, g), b);
		float min = MathUtil.min(MathUtil.min(r, g), b);
		
		// saturation is normalized [0, 1]
		float delta = max - min;
		// Black has max 0, which would divide by zero, so it gets saturation 0.
		float saturation = max == 0.0f ? 0.0f : (max - min) / max;
		
		// calculate hue and brightness
		float hue;
		if (delta != 0.0) {
			if (r == max) {
				hue = (g - b) / delta;
			} else if (g == max) {
				hue = 2.0f + (b - r) / delta;
			} else {
				hue = 4.0f + (r - g) / delta;
			}
			hue *= 60;
			// Red-dominant colors with b > g give a negative hue, which is shifted into 0..360.
			if (hue < 0) {
				hue += 360;
			}
		} else {
			hue = 0.0f;
		}
		
		this.hue = hue / 360.0f;
		this.saturation = saturation;
		// Brightness is the largest channel, so pure red gives 1.0.
		this.brightness = max;
		this.alpha = ((rgb >>> 24) & 0x000000ff) / 255.0f; // alpha conversion is linear!
	}
	
	public int toRgb() {
		float r,g,b;
		
		// no saturation: gray of the given brightness
		if (this.saturation == 0.0f) {
			r = brightness;
			g = brightness;
			b = brightness;
			
		} else {
			// get back top 360 degrees (hue needs to be 0..360 * 6 below)
			float hue = this.hue * 360;
			// A hue of exactly 360 would give hueIndex 6; it is folded to 0.
			if (hue == 360) {
				hue = 0;
			}
			
			float sat = this.saturation;
			float bright = this.brightness;
			
			float f = 0;
			int hueIndex = 0;
			float q, t, p;
			
			hue = hue / 60;
			hueIndex = (int) hue;
			// f is the position within the 60-degree sector. For example, hue 90 gives index 1 and
			// f 0.5.
			f = hue - hueIndex;
			
			p = bright * (1 - sat);
			q = bright * (1 - sat * f);
			t = bright * (1 - sat * (1 - f));
			
			switch (hueIndex) {
			case 0:
				r = bright;
				g = t;
				b = p;
				break;
			case 1:
				r = q;
				g = bright;
				b = p;
				break;
			case 2:
				r = p;
				g = bright;
				b = t;
				break;
			case 3:
				r = p;
				g = q;
				b = bright;
				break;
			case 4:
				r = t;
				g = p;
				b = bright;
				break;
			default:
				r = bright;
				g = p;
				b = q;
				break;
			}
		}
		
		// colors are mixed using rounding (instead of cutting: int(color * 255f))
		return (((int)((b * 255.0f) + 0.5f) & 0xff) << 0) + ( (((int)((r * 255.0f) + 0.5f) & 0xff) << 16) + ( (((int)((g * 255.0f) + 0.5f) & 0xff) << 8) + (((MathUtil.roundHalfUp(alpha * 255f)) & 0xff) << 24)));
	}
	
	public float getHue() {
		return hue;
	}
	
	public void setHue(float hue) {
		// Hue wraps instead of clamping. For example, 1.25 becomes 0.25 and -0.25 becomes 0.75.
		this.hue = hue % 1.0f;
		// keep negative offsets inside 0...1
		if (this.hue < 0.0f) {
			this.hue += 1.0f;
		}
	}
	
	public float getSaturation() {
		return saturation;
	}
	
	/**
	 * Saturation is clamped to 0..1.
	 */
	public void setSaturation(float saturation) {
		if (saturation < 0.0f) {
			saturation = 0.0f;
		} else if (saturation > 1.0f) {
			saturation = 1.0f;
		}
		
		this.saturation = saturation;
	}
	
	public float getBrightness() {
		return brightness;
	}
	
	public void setBrightness(float brightness) {
		if (brightness < 0.0f) {
			brightness = 0.0f;
		} else if (brightness > 1.0f) {
			brightness = 1.0f;
		}
		
		this.brightness = brightness;
	}
	
	public float getAlpha() {
		return alpha;
	}
	
	public void setAlpha(float alpha) {
		if (alpha < 0.0f) {
			alpha = 0.0f;
		} else if (alpha > 1.0f) {
			alpha = 1.0f;
		}
		
		this.alpha = alpha;
	}
	
}
