/*
 * Same lazy pattern as IconResourceA but over a different embedded string: Base64Codec decodes
 * DATA at class initialization, and getImage turns those bytes into a Pict through ByteDecoder and
 * Pict.fromBytes on the first success, caching it in a static field.
 */
package com.elvovex.lib.boot.config2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.pict.Pict;

final class IconResourceB {

	private static Pict image;
	
	public static Pict getImage() {
		// Only a null cache starts a build, so after one success the stored Pict is returned on
		// every call.
		if (image == null) { 
			try {
				image = Pict.fromBytes(ByteDecoder.decode(DATA)); 
			} catch (TaskException e) {
				Log2.debug("Error obtaining pict.", e);
				// On failure the cache stays null, so the next call tries again, and this call
				// returns null to its caller.
				return null;
			}
		}
		return image;
	}

	public static final byte[] DATA =  Base64Codec.decode("T5EDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAACBSURBVAgdARQK6/UAJ1eWcCdWl/UmVpf/AzQCAPglVpfTJshgGIxWlkQFApf2A54mAAMbAgAuXJveAIOeIgCDHAIAKViY/wO9QAAGAQD29vb/gzwCAFog7te+UAQExP/u1boKAe8w9PDrWgnx8vT/vsvcCgHl6e7/zdbjCgPZ4OkaCQAACIjm6u//v8zd/7HB1v+9ytz/8PHzGgfs7vH/xNDfCg3t7/IBABCT00AA8+rf/+i8jf/bhSn/2XsW/+OjYFoJssHXykvVCP/npQFCbCIgAuKkCgSkt9EKCIukxf8tW5rqVsbR4AoH9fX2/1F3qxoGu8nb00AAFgGAIiKFpbDC/8iQVSUCKBoFYYOySg92lLyKMChXmFoZssJOJywFAo+mx/8AOAKAo7bQ/3yYvv/q7fEKD0YcZiaMpcbzQADR2uX/KleV/8ePVf/ywBgQsOfb/+Dl7IqrRg/N1+QKAVYT6ezw/5CoxwoDMl+c/8/Y5CoTBgFkRAwAiIWzCghfgrEKAmCDsfNAAMZMOWWg/zNclP/aybj/kqnISg5VeqwRwUWICgiqu9MKBDtmoQoE09vm/zH1AQYFRip3mQTq7fAKB9Xc5/+hEf8zYI4RELGdSjYGCQYD9PX140AABgFykbpKC46jwv9EbqUKA6y91AoHh6HEmjQWDNJAI+Kc2ub/XYCwmkZj2QMGBn6avwoEepa9SjY0YZ0KBEYm70AAq7yOOYZCCgJknxN3wL6KwgYHZYbOVIGcwToOBgWWOesRCMZlBgQ/aqP/T3aqSrEGBKkZBe9AAMbUVpqKQqYjIiDmXo6mwMfS4Uqok6rJkMf/RZJLZYe0/56yzgoDKlmZSiQGAS9dTiBGqSNgcIDvQAAGAU91qUoLK1qZ/+Lm7QoFpsDH0uD/pRUCVikWAVh8rv/h5+3/GhHxh0NSKpR1AhYVuMfaCgVOdKmDj0AA2+HqjzgC09zmGgWLLgIGBQYBBgMGdoa+tsXZ/37EhpG3EBYLxmsWCsZiFhDu8PIKBdDZ5YOPQACDMgIAAAt7AoM8AgAA2XwYA58iAAMbAgB8GP4JBBfXA9AFkAOfJACDGwIA1QDZeRU92XsV1jT+A5wkAIMWAgAGG9XhATzgUSmxOIC4MMkoAEkAAACARU5ErkJggg==");
}
