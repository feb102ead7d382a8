/*
 * Loads a text font description and its glyph page image, then measures, hit-tests, locates carets
 * in and draws strings with them. The constructor parses the description into a two-level glyph
 * table of 128 blocks of 512 slots, kerning pairs and derived metrics. Measurement methods sum
 * glyph advances and kerning per line and return one reused TextSpan. hitTest, measureBounds and
 * drawText all go through layoutRun, which wraps and aligns each line and passes it to layoutLine;
 * layoutLine recurses into bidi runs and finds a caret code, fills caret bounds or draws glyphs
 * through drawGlyph. Caret codes are twice the character index, and odd values mark the trailing
 * side of a character at a direction boundary.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.charset.CharsetAscii;
import com.elvovex.lib.charset.PixelWidthMapper;
import com.elvovex.lib.base.text.lines.LineReader;
import com.elvovex.lib.text.bidi.BidiSequence;
import com.elvovex.lib.text.bidi.ShapedSequenceFactory;
import com.elvovex.lib.text.bidi.TextDirection;
import com.elvovex.lib.text.bidi.TextRunBuilder;
import com.elvovex.lib.text.bidi.TextSequence;
import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.handle.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * A bitmap font for rendering text.
 */
public final class BitmapFont extends AbstractTextLayout {

	/**
	 * Candidates tried in order; the first one the font has supplies xHeight from its minChar.
	 */
	private static final char[] xHeightChars = {'x', 'e', 'a', 'o', 'n', 's', 'r', 'c', 'u', 'm', 'v', 'w', 'z'};
	/**
	 * Same search for capHeight, which in turn sets the default topGap.
	 */
	private static final char[] capHeightChars = {'M', 'N', 'B', 'D', 'C', 'E', 'F', 'K', 'A', 'G', 'H', 'I', 'J', 'L', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
	
	/**
	 * The blocks cover char codes 0 to 0xFFFF; a block is allocated only when a glyph lands in it,
	 * and getGlyph returns null for a missing block or slot.
	 */
	private SparseByteMap[][] glyphs = new SparseByteMap[128][];
	/**
	 * Every measure call returns this one object and overwrites it, so callers must read its
	 * fields before the next measurement.
	 */
	private final TextSpan metrics = new TextSpan();
	private final ShapedSequenceFactory runParser = ShapedSequenceFactory.create();
	private final TextRunBuilder runCache = TextRunBuilder.create(1024);

	/**
	 * Page image that every glyph region is drawn from; retain and release pass straight through
	 * to it.
	 */
	private Scalable target;
	private int lineHeight;
	private int base;
	private int maxBottom;
	private int maxAdvance;
	private String pageFile;
	/**
	 * Every mapping the constructor creates, in creation order, including the width-spacing
	 * glyphs.
	 */
	private List glyphList;
	private int defaultAdvance;
	private int xHeight;
	private int capHeight;
	/**
	 * Added above each drawn line; base minus capHeight unless replaced through setTopGap.
	 */
	private int topGap;

	/**
	 * Expects the first line to be skipped, the second to hold common values, the third page
	 * values, then char lines up to a "kernings " line, then kerning lines. The paddings are added
	 * to each parsed glyph's maxChar and shift, and missing keys throw RuntimeException.
	 */
	public BitmapFont(String path, Scalable target, int paddingHorizontal, int paddingVertical) {
		this.target = target;
		
		// process common
		LineReader commonReader = LineReader.of(path);
		// The first line is discarded unread.
		commonReader.readLine();
	
		String common = commonReader.readLine();	
		String[] commonValues = TextUtil.splitWords(common);
		// lineHeight must be the second token and base the third, e.g. "common lineHeight=32
		// base=26 ...".
		if (commonValues.length < 4) {
			throw new RuntimeException("Invalid font - common.length is too short (<4): " + commonValues.length);
		}
		if (!commonValues[1].startsWith("lineHeight=")) {
			throw new RuntimeException("Invalid font - no \"lineHeight=\".");
		}
		// substring(11) skips the eleven characters of "lineHeight=", so "lineHeight=32" gives 32.
		lineHeight = Integer.parseInt(commonValues[1].substring(11));
		if (!commonValues[2].startsWith("base=")) {
			throw new RuntimeException("Invalid font - no \"base=\".");
		}
		base = Integer.parseInt(commonValues[2].substring(5));
		maxBottom = 0;
		maxAdvance = 0;
	
		// process pages
		String page = commonReader.readLine();	
		String[] pageValues = TextUtil.splitWords(page);
		// Only the third token of the first page line is read, so one page file is recorded.
		if (!pageValues[2].startsWith("file=")) {
			throw new RuntimeException("Invalid font - no \"file=\".");
		}
		pageFile = new String(pageValues[2].substring(5));
	
		// pre-parse array
		int[] ints = new int[32];
	
		// continue reading list
		String line;
	
		// process char information
		glyphList = new ArrayList(20000);
		// Lines that are not "char " lines, such as a count line, are skipped; the "kernings "
		// header ends the loop and is consumed.
		while ((line = commonReader.readLine()) != null) {
			if (line.startsWith("kernings ")) {
				break;
			}
			
			if (line.startsWith("char ")) {
				SparseByteMap mapping = new SparseByteMap();
	
				// Values land by token position: for "char id=65 x=10 y=20 ..." ints[2] is 65,
				// ints[4] is 10, ints[6] is 20, and so on up to ints[16].
				parseLine(line, ints);
	
				int code = ints[2];
				// Codes above 0xFFFF do not fit the table and are dropped.
				if (code <= 0xFFFF) {

					// Example: code 20013 goes to block 20013/512 = 39, slot 20013&511 = 45.
					SparseByteMap[] block = glyphs[code/512];
					if (block == null) {
						block = new SparseByteMap[512];
						glyphs[code/512] = block;
					}
					block[code&511] = mapping;
					
					mapping.maxChar = (short) (ints[4] + paddingHorizontal);
					mapping.shift = (short) (ints[6] + paddingVertical);
					mapping.flags = (short) ints[8];
					mapping.minChar = (short) ints[10];
					mapping.mask = (short) ints[12];
					mapping.count = (short) ints[14];
					mapping.limit = (short) ints[16];
	
					glyphList.add(mapping);
	
					// maintain
					if (mapping.flags > 0 && mapping.minChar > 0) {
						// Only glyphs with positive flags and minChar count; since maxBottom
						// starts at 0 it never rises above 0.
						maxBottom = MathUtil.min(base+mapping.count, maxBottom);
					}
					// maxAdvance is the largest flags value, not the largest advance, and feeds
					// getCharWidth.
					if (mapping.flags > maxAdvance) {
						maxAdvance = mapping.flags; 
					}
				}
			}
		}
		
		// copy space glyph for remaining widths
		SparseByteMap space = getGlyph(' ');
		// Each pixel width i from 0 to getMaxWidth()-1 gets a char code from PixelWidthMapper
		// whose glyph reuses the space glyph's region and size with zero offsets and advances
		// exactly i pixels. These replace any glyph already parsed at those codes and exist before
		// kerning is read.
		for (int i = 0; i < PixelWidthMapper.getMaxWidth(); i++) {
			final SparseByteMap mapping = new SparseByteMap();
			
			final char c = PixelWidthMapper.toWidthChar(i);
			SparseByteMap[] block = glyphs[c/512];
			if (block == null) {
				block = new SparseByteMap[512];
				glyphs[c/512] = block;
			}
			block[c&511] = mapping;

			// Without a space glyph the region and size are all zero, so nothing visible is drawn.
			mapping.maxChar = space != null ? space.maxChar : 0;
			mapping.shift = space != null ? space.shift : 0;
			mapping.flags = space != null ? space.flags : 0;
			mapping.minChar = space != null ? space.minChar : 0;
			mapping.mask = 0;
			mapping.count = 0;
			mapping.limit = (short) i;

			glyphList.add(mapping);
		}
		
		// process kernings (stops at the first non-kerning line)
		while ((line = commonReader.readLine()) != null) {
			// The loop ends at the first line that is not a kerning pair, or at end of input.
			if (!line.startsWith("kerning ")) {
				break;
			}
			parseLine(line, ints);

			// For "kerning first=65 second=86 amount=-2", key is 65, with is 86 and ints[6] is -2;
			// the amount is stored on the first glyph and fetched later by lookup on the next
			// char.
			int key = ints[2];
			int with = ints[4];
			// Pairs with a code outside 0..0xFFFF, or whose first char has no glyph, are ignored.
			if (key >= 0 && key <= 0xFFFF && with >= 0 && with <= 0xFFFF) {
				SparseByteMap glyph = getGlyph((char) key);
				if (glyph != null) {
					glyph.store(with, ints[6]);
				}
			}
		}

		// read default advance
		defaultAdvance = space != null ? space.limit + space.flags : 1;

		// process x height
		SparseByteMap xGlyph = null;
		for (int i = 0; i < xHeightChars.length; i++) {
			xGlyph = getGlyph(xHeightChars[i]);
			if (xGlyph != null) {
				break;
			}
		}
		// xHeight falls back to 1 when none of the candidates exist; capHeight below does the
		// same.
		xHeight = xGlyph != null ? xGlyph.minChar : 1;
		
		// process cap height
		SparseByteMap capGlyph = null;
		for (int i = 0; i < capHeightChars.length; i++) {
			capGlyph = getGlyph(capHeightChars[i]);
			if (capGlyph != null) {
				break;
			}
		}
		// topGap then becomes base minus capHeight, e.g. base 26 and capHeight 20 give 6.
		capHeight = capGlyph != null ? capGlyph.minChar : 1;
		
		// initialize top gap
		topGap = base - capHeight;
	}

	/**
	 * Same as the four-argument constructor without padding.
	 */
	public BitmapFont(String path, Scalable page) {
		this(path, page, 0, 0);
	}
	
	@Override
	public void retain() {
		// retain target image
		target.retain();
	}
	
	@Override
	public void release() {
		// release target image
		target.release();
	}
	
	public int getLineHeight2() {
		return lineHeight;
	}

	/**
	 * Changes the row height for every later measurement and line step; glyphs are not rescaled.
	 */
	public void setLineHeight(int height) {
		lineHeight = height;
	}

	public int getTopGap() {
		return topGap;
	}
	
	/**
	 * Replaces the gap derived from capHeight for all later drawing and caret bounds.
	 */
	public void setTopGap(int value) {
		this.topGap = value;
	}
	
	/**
	 * Splits on space, tab and '='. Tokens are numbered from 0, and only even-numbered tokens
	 * after the first are parsed, so keys at odd positions are skipped. A token counts only when i
	 * > start, so runs of separators produce no empty tokens.
	 */
	private void parseLine(String line, int[] ints) {
		int end = line.length();
		int start = 0;
		int index = 0;
		for (int i = 0; i < end; i++) {
			final char c = line.charAt(i);
			
			if (c == ' ' || c == '\t' || c == '=') {
				if (i > start) {
					if (index > 0 && (index&1) == 0) {
						// read int data
						ints[index++] = parseInt(line, start, i);
					}
					else {
						index++;
					}
				}
				start = i + 1;
			}
		}
		// The last token has no trailing separator, so it is handled after the loop.
		if (end > start) {
			if (index > 0 && (index&1) == 0) {
				// read int data
				ints[index++] = parseInt(line, start, line.length());
			}
			else {
				index++;
			}
		}
	}

	/**
	 * Accepts only digits and '-'; any '-' in the range makes the result negative, and any other
	 * character throws. "-12" gives -12.
	 */
	private int parseInt(String line, int start, int end) {
		int value = 0;
		int neg = 0;
		
		for (; start < end; start++) {
			final char c = line.charAt(start);
			
			if (c == '-') {
				neg = 1;
			}
			else if (c >= '0' && c <= '9') {
				final int i = c - '0';
				value = value*10 + i;
			}
			else {
				throw new RuntimeException("Illegal character during parsing: " + ((char) c) + " (" + line + ")");
			}
		}

		return neg != 0 ? -value : value;
	}


	public static void drawText(final Callback callback, final Data fontData, final Data pageData) {
		// Uses the default scale mode.
		drawText(callback, fontData, pageData, Scalable.DEFAULT_MODE);
	}
	
	/**
	 * Requests the font text as ASCII and the page image with the given scale mode from one
	 * ResourceLoader. Both result holders and the callback go to a DeferredRenderer set as the
	 * loader's progress listener; nothing is returned directly.
	 */
	public static void drawText(final Callback callback, final Data fontData, final Data pageData, final ScaleMode scaleMode) {
		// execute loader
		ResourceLoader loader = new ResourceLoader();
		ValueHolder fontResult = loader.loadResourceWith(fontData, CharsetAscii.INSTANCE);
		ValueHolder pageResult = loader.loadResourceWithQuery(pageData, scaleMode);
		loader.setProgressListener(new DeferredRenderer(callback, fontResult, pageResult));
	}

	/**
	 * Aligns the glyphs of all given characters to the same width, e.g. for digit columns.
	 */
	public void alignGlyphs(CharSequence s) {
		// The first pass finds the largest advance among characters that have glyphs.
		short width = 0;
		final int len = s.length();
		for (int i = 0; i < len; i++) {
			final SparseByteMap glyph = getGlyph(s.charAt(i));
			if (glyph != null && glyph.limit > width) {
				width = glyph.limit;
			}
		}
		
		final int sLen = s.length();
		// The second pass centres each glyph in the common advance by shifting mask by half the
		// difference: advances 8 and 10 give width 10, so the 8 glyph's mask grows by 1. A
		// repeated character changes only on its first visit, since its advance then already
		// equals width. The change lasts for this font object.
		for (int i = 0; i < sLen; i++) {
			final SparseByteMap glyph = getGlyph(s.charAt(i));
			if (glyph != null) {
				glyph.mask += (width-glyph.limit)/2;
				glyph.limit = width;
				
				glyph.pages = null;
			}
		}
	}

	@Override
	public int getCharWidth(int len) {
		// Upper estimate: len times the largest flags value, not the sum of real advances.
		return len*maxAdvance;
	}

	@Override
	public int getTextWidth(final CharSequence str) {
		// Newlines split lines, and the widest line is returned.
		return measure(runParser.wrap(str)).start;
	}
	
	@Override
	public int getRangeWidth(final CharSequence str, final int from, final int to) {
		// from and to index the wrapped sequence; lines inside that range are measured and the
		// widest returned.
		return measureLines(runParser.wrap(str), from, to).start;
	}

	private SparseByteMap getGlyph(char c) {
		SparseByteMap[] block = glyphs[c/512];
		return block != null ? block[c&511] : null;
	}
	
	/**
	 * Returns the index of the next '\n' at or after start, or the length if there is none.
	 */
	private int findLineEnd(final CharSequence str, final int start) {
		final int end = str.length();
		
		for (int i = start; i < end; i++) {
			if (str.charAt(i) == '\n') {
				return i;
			}
		}
		
		return end;
	}
	
	/**
	 * Sums advances plus kerning between neighbouring glyphs, e.g. "AV" with advances 10 and 9 and
	 * a pair amount of -2 gives 17. Characters without a glyph add nothing and keep the previous
	 * glyph, so kerning joins the glyphs on either side of them.
	 */
	private int measureWidth(final CharSequence str, int start, final int end) {
		int width = 0;

		SparseByteMap sub = null;
		for (int i = start; i < end;) {
			final char c = str.charAt(i++);
			final SparseByteMap glyph = getGlyph(c);
			
			if (glyph != null) {
				// add kerning, if any
				if (sub != null) {
					width += sub.lookup(c);
				}
				width += glyph.limit;
				
				sub = glyph;
			}
			// invalid chars are ignored and keep the previous glyph for kerning
		}

		return width;
	}

	private TextSpan measure(CharSequence str) {
		return measureLines(str, 0, str.length());
	}

	private TextSpan measureLines(CharSequence str, int start, int end) {
		int rows = 0;
		int width = 0;

		int lineEnd;
		// Each pass measures from start to the next newline or end, then steps past the newline;
		// "ab\n" gives one row, because the trailing newline ends the loop.
		while (start < end) {
			// measure a line
			lineEnd = findLineEnd(str, start);
			if (lineEnd == -1 || lineEnd > end) {
				lineEnd = end;
			}
			width = MathUtil.max(width, measureWidth(str, start, lineEnd));
			rows++;
			start = lineEnd + 1;
		}

		// update values
		if (rows == 0) {
			rows = 1;
		}
		// start holds the width, end the height and index the row count.
		metrics.start = width;
		metrics.end = rows*lineHeight;
		metrics.index = rows;

		return metrics;
	}

	/**
	 * Like measureLines, but also breaks lines wider than width, preferring the last whitespace
	 * before the overflow.
	 */
	private TextSpan measureWrapped(CharSequence str, final int width) {
		int rows = 0;
		int lineWidth = 0;
		final int end = str.length();
		
		int lineEnd;
		for (int start = 0; start < end;) {
			// find line end
			lineEnd = findLineEnd(str, start);
			
			// find wrap index in line
			int wrapIndex = findWrapIndex(str, start, lineEnd, width);
			wrapIndex += start;

			// find proper line end
			if (wrapIndex < end) {
				int breakIndex = wrapIndex;
				while (breakIndex > start && !TextDirection.isWhitespace(str.charAt(breakIndex))) {
					breakIndex--;
				}
				// No whitespace between start and the overflow: cut at the overflow, taking at
				// least one character so the loop always advances.
				if (breakIndex == start) {
					// fallback: just a long word - break at character
					wrapIndex = wrapIndex != start ? wrapIndex : wrapIndex + 1;
					breakIndex = wrapIndex;
				}
				else {
					// remove whitespace
					wrapIndex = breakIndex + 1;
				}

				lineEnd = breakIndex;
			} else {
				// The rest fits; if not even one character fits, one is taken anyway.
				lineEnd = wrapIndex != start ? wrapIndex : wrapIndex + 1;
				wrapIndex = end;
			}

			// measure the line that fits into the width
			lineWidth = MathUtil.max(lineWidth, measureWidth(str, start, lineEnd));
			rows++;

			// step to next one
			start = wrapIndex;
		}

		// update values
		if (rows == 0) {
			rows = 1;
		}
		metrics.start = lineWidth;
		metrics.end = rows*lineHeight;
		metrics.index = rows;

		return metrics;
	}

	/**
	 * Returns how many characters from start fit in width, counting kerning, and stops before the
	 * first glyph whose advance would exceed it. Characters without a glyph are counted but take
	 * no space. Returns 0 when the first glyph alone is wider than width.
	 */
	private int findWrapIndex(CharSequence str, final int start, final int end, final int width) {
		int wrapWidth = 0;

		SparseByteMap sub = null;
		int i = start;
		while (i < end) {
			final char c = str.charAt(i);
			final SparseByteMap glyph = getGlyph((char) c);
			
			if (glyph != null) {
				// add kerning, if any
				if (sub != null) {
					wrapWidth += sub.lookup(c);
				}
				// wrap if width not enough
				if (wrapWidth + glyph.limit > width) {
					break;
				}
				wrapWidth += glyph.limit;
				
				sub = glyph;
			}
			// invalid chars are ignored and keep the previous glyph for kerning
			
			i++;
		}
		return i - start;
	}
	

	// does not depend on language (not common values, not real - but average)
	@Override
	public int getWidth() {
	    // Returns the line height, not a measured width.
	    return lineHeight;
	}
	
	@Override
	public int getTextHeight(CharSequence str) {
		return measure(runParser.wrap(str)).end;
	}
	
	@Override
	public int getPrefixHeight(CharSequence str, final int width) {
		// Height of the text once wrapped to width.
		return measureWrapped(runParser.wrap(str), width).end;
	}
	
	@Override
	public int getPrefixWidth(final CharSequence str, int width) {
		final TextSequence seq = runParser.wrap(str);
		
		// A negative width counts as 0.
		if (width < 0) {
			width = 0;
		}

		TextSpan dimensions = measure(seq);
		int widthEst;
		if (dimensions.index > 1) {
			// With several lines the estimate is (widest line × total height + rows × lineHeight ×
			// 10) / width, with width 0 treated as 1. Example: widest 200, three rows of 20 and
			// width 100 give (200×60 + 600)/100 = 126. A single line returns its own width.
			widthEst = (dimensions.start*dimensions.end + (dimensions.index*getLineHeight2()*10))/(width == 0 ? 1 : width);
		} else {
			widthEst = dimensions.start;
		}

		return widthEst;
	}
	
	

	/**
	 * Returns true if the font has a glyph for the given character.
	 */
	@Override
	public boolean isWrapChar(char c) {
		return getGlyph(c) != null;
	}
	
	@Override
	public int hitTest(final int hitX, final int hitY, final CharSequence str, Alignment horAlign, final Alignment verAlign, final int width, final int height) {
		// Returns the caret code for a point: 0 above the text, twice the length below it.
		return layoutRun(LayoutOperation.FIND_POS, hitX, hitY, null, -1, null, str, -1, horAlign, verAlign, false, false, 0, 0, width, height);
	}
	

	@Override
	public void measureBounds(TextBounds bounds, int index, CharSequence str, Alignment horAlign, Alignment verAlign, int width, int height) {
		// Writes the caret position for a location code, as hitTest returns, into bounds.
		layoutRun(LayoutOperation.FIND_LOC, -1, -1, bounds, index, null, str, -1, horAlign, verAlign, false, false, 0, 0, width, height);
	}
	

	@Override
	public final void drawText(Graphics2 g, CharSequence str, int color, Alignment horAlign, Alignment verAlign, int x, int y, int width, int height) {
		layoutRun(LayoutOperation.RENDER, -1, -1, null, -1, g, str, color, horAlign, verAlign, false, false, x, y, width, height);
	}
	
	private int layoutRun(final LayoutOperation op, int hitX, int hitY, TextBounds bounds, int location, Graphics2 g, CharSequence str, int color, Alignment horAlign, final Alignment verAlign, boolean beamOptimized, final boolean newbieMode, int x, int y, final int width, int height) {
		final BidiSequence seq = runCache.addSequence(runParser.wrap(str));

		// adapt for natural flow
		final TextDirection textDir = seq.getDirection();
		// NATURAL alignments become POPULAR or POPULAR_OPPOSITE by paragraph direction, so the
		// later switches handle only POPULAR, CENTRED and POPULAR_OPPOSITE.
		if (textDir == TextDirection.L2R) {
			switch (horAlign) {
				case NATURAL: horAlign = Alignment.POPULAR; break;
				case NATURAL_OPPOSITE: horAlign = Alignment.POPULAR_OPPOSITE; break;
				default: break;
			}
		} else {
			switch (horAlign) {
				case NATURAL: horAlign = Alignment.POPULAR_OPPOSITE; break;
				case NATURAL_OPPOSITE: horAlign = Alignment.POPULAR; break;
				default: break;
			}
		}
		
		// parse and layout characters from string
		final int lineHeight = getLineHeight2();
		final int seqLen = seq.length();
		
		// y moves by the free space under the wrapped height: box height 100 and three rows of 20
		// give +40 for the opposite side and +20 when centred. Unknown values are logged and leave
		// y unchanged.
		switch (verAlign) {
			case NATURAL:
			case POPULAR: break;
			case NATURAL_OPPOSITE:
			case POPULAR_OPPOSITE: y += height - measureWrapped(seq, width).end; break;
			case CENTRED: y += (height - measureWrapped(seq, width).end)/2; break;
			default: Log2.error("Font flow not known: " + verAlign);
		}

		int pos = 0;
		int lineEnd, wrapIndex, breakIndex;
		switch (op) {
			case FIND_POS:
				// A point above the box returns 0; otherwise hitX is clamped into the box, so
				// points beside the text hit the nearest line edge.
				if (hitY < y) {
					return 0;
				}
				else if (hitX < x) {
					hitX = x; 
				}
				else if (hitX > x + width - 1) {
					// clip to end of line
					hitX = x + width - 1;
				}
				break;
			case FIND_LOC:
				break;
			default:
				break;
		}
		
		// beam and render each line
		while (pos < seqLen) {
			// find line end
			lineEnd = findLineEnd(seq, pos);
			// find wrap index in line
			wrapIndex = findWrapIndex(seq, pos, lineEnd, width);
			wrapIndex += pos;
			
			// find proper line end
			if (wrapIndex < seqLen) {
				breakIndex = wrapIndex;
				while (breakIndex > pos && !TextDirection.isWhitespace(seq.charAt(breakIndex))) {
					breakIndex--;
				}
				// If no whitespace precedes the overflow, a second backward scan looks for a
				// character that isSpace accepts.
				if (breakIndex == pos) {
					// fall-back: just a long word - break at logical point
					breakIndex = wrapIndex;
					while (breakIndex > pos && !TextDirection.isSpace(seq.charAt(breakIndex))) {
						breakIndex--;
					}
				}
				// If neither scan found a break, the line is cut at the overflow, at least one
				// character long. Otherwise the line ends at the break and a whitespace break
				// character is skipped. In both cases wrapIndex moves past pos, so the loop
				// advances.
				if (breakIndex == pos && breakIndex != wrapIndex) {
					// fall-back: just a long word - break at character
					wrapIndex = wrapIndex != pos ? wrapIndex : wrapIndex + 1;
					lineEnd = wrapIndex;
				}
				else {
					// remove whitespace
					wrapIndex = breakIndex + (TextDirection.isWhitespace(seq.charAt(breakIndex)) ? 1 : 0);
					wrapIndex = wrapIndex != pos ? wrapIndex : wrapIndex + 1;
					lineEnd = breakIndex;
				}
			} else {
				lineEnd = wrapIndex != pos ? wrapIndex : wrapIndex + 1;
				wrapIndex = seqLen;
			}

			// render or beam line
			int offsetX;
			// offsetX is where the pen starts: the left edge for left-to-right, the right edge for
			// right-to-left, since layoutLine moves left from there. Box width 100 and line width
			// 40 give CENTRED 30 for left-to-right or 70 for right-to-left.
			switch (horAlign) {
				case POPULAR:
					offsetX = textDir == TextDirection.L2R ? 0 : measureWidth(seq, pos, lineEnd);
					break;
				case CENTRED: {
					int lineWidth = measureWidth(seq, pos, lineEnd);
					offsetX = textDir == TextDirection.L2R ? (width - lineWidth)/2 : (width + lineWidth)/2;
					break;
				}
				case POPULAR_OPPOSITE:
					offsetX = textDir == TextDirection.L2R ? width - measureWidth(seq, pos, lineEnd) : width;
					break;
				default: throw new RuntimeException("Font flow not implemented: " + horAlign);
			}
			
			final int lvl = 0;
			switch (op) {
				case FIND_POS:
					// Only the line whose band contains hitY is searched, and its result is
					// returned even when no glyph was hit.
					if (hitY < y + lineHeight) {
						return layoutLine(op, hitX, bounds, location, g, x + offsetX, y, seq, textDir, lvl, color, pos, lineEnd);
					}
					break;
				case FIND_LOC:
					// The first line whose end code, 2×lineEnd, is at least location holds the
					// caret.
					if (location <= lineEnd*2) {
						layoutLine(op, hitX, bounds, location, g, x + offsetX, y, seq, textDir, lvl, color, pos, lineEnd);
						return -1;
					}
					break;
				default: {
					// Drawing shifts each line down by topGap.
					layoutLine(op, hitX, bounds, location, g, x + offsetX, y + getTopGap(), seq, textDir, lvl, color, pos, lineEnd);
					
					if (horAlign == Alignment.POPULAR && seq.length() >= 2) {
						// optional: highlight background line if LE, RE is part of same [highlighted background] section
						if (lineEnd >= 1 && lineEnd < seq.length()) {
							CharAttributes before = seq.attributesAt(lineEnd - 1);
							CharAttributes after = seq.attributesAt(lineEnd);
							if (before != null && before.hasFillColor() && after != null && after.hasFillColor() && before.getFillColor() == after.getFillColor()) {
								final int breakLen = measureWidth(seq, pos, lineEnd);
								final SparseByteMap tile = getGlyph('\u25a0');
								if (tile != null) { // does the font even have one?
									final int color1 = before.getFillColor();
									g.drawImage(target, offsetX + x + breakLen, getTopGap() + y + 3, width - breakLen, lineHeight, tile.maxChar + 2, tile.shift + 2, tile.flags - 4, tile.minChar - 4, ColorMath.scaleRgb(color1, 0.75f));
								}
							}
						}
					}
					break;
				}
			}
			// Rows advance by lineHeight for every operation.
			y += lineHeight;

			// beam next
			pos = wrapIndex;
		}
		
		// return result
		switch (op) {
			case FIND_POS:
				// no hit
				return seq.length()*2;
			case FIND_LOC:
				// assign values
				switch (horAlign) {
					// The caret is past all text, so it is placed on the row after the last line.
					case POPULAR: bounds.offsetX = x; break;
					case CENTRED: bounds.offsetX = width/2; break;
					case POPULAR_OPPOSITE: bounds.offsetX = width; break;
					default: throw new RuntimeException("Font flow not implemented: " + horAlign);
				}
				bounds.offsetY = y;
				bounds.height = getLineHeight2() + getTopGap()/2;
				
				// finished
				return -1;
			default:
				// rendered - no result
				return -1;
		}
	}
	
	/**
	 * Walks pos up to len at embedding level lvl, and a lower level ends the walk. A higher level
	 * starts a nested run, which is measured, placed and handed to a recursive call with that
	 * run's direction and level. x is the pen: the left edge of the next glyph in left-to-right
	 * text, its right edge in right-to-left text.
	 */
	private int layoutLine(LayoutOperation op, int hitX, TextBounds bounds, int location, Graphics2 g, int x, final int y, final BidiSequence seq, final TextDirection textDir, final int lvl, final int color, int pos, final int len) {

		// optional BiDi - if present we split and call function recursively
		SparseByteMap sub = null;
		while (pos < len) {
			int level = seq.getLevelAt(pos);
			if (level < lvl) {
				// break when level lowers (done)
				break;
			}
			
			if (level > lvl) {
				TextDirection dir = seq.getDirectionAt(pos);
				int dirLvl = seq.getLevelAt(pos);

				// cut off section
				int len2 = 1;
				int pos2 = pos + 1;
				while (pos2 < len && seq.getLevelAt(pos2) >= dirLvl) {
					pos2++;
					len2++;
				}

				// format indented
				int width = measureWidth(seq, pos, pos + len2);
				// A run in the same direction starts at x. A right-to-left run inside
				// left-to-right text starts at its right edge, x+width, and a left-to-right run
				// inside right-to-left text at x-width. Example: a 30-pixel right-to-left run in
				// left-to-right text is drawn leftwards from x+30, then x moves on by 30.
				int offsetX = textDir == dir ? 0 : (dir == TextDirection.L2R ? -width : width);
				switch (op) {
					case FIND_POS:
						// Recurse only when hitX falls within the run's span; otherwise the run is
						// skipped.
						if ((dir == TextDirection.L2R && hitX >= x + offsetX && hitX <= x + offsetX + width) || (dir == TextDirection.R2L && hitX <= x + offsetX && hitX >= x + offsetX - width)) {
							// go recursive - done if hit
							return layoutLine(op, hitX, bounds, location, g, x + offsetX, y, seq, dir, dirLvl, color, pos, pos + len2);
						}
						break;
					case FIND_LOC:
						// The run holds the caret when location is below its end code.
						if (location < (pos+len2)*2) {
							return layoutLine(op, hitX, bounds, location, g, x + offsetX, y, seq, dir, dirLvl, color, pos, pos + len2);
						}
						break;
					default: {
						// render/beam sub line
						layoutLine(op, hitX, bounds, location, g, x + offsetX, y, seq, dir, dirLvl, color, pos, pos + len2);
						break;
					}
				}

				// update for further rendering/beaming
				if (textDir != TextDirection.L2R) {
					width = -width;
				}
				x += width;
				
				// continue after the section
				pos += len2;
				continue;
			}

			// render/beam char
			final char c = seq.charAt(pos++);
			final SparseByteMap glyph = getGlyph(c);
			
			// Right-to-left moves the pen left by kerning and advance before drawing, so x is
			// always the glyph's left edge: pen 100 with advance 10 draws at 90 and stays there.
			if (glyph != null) {
				// move back for RTL - and now update x hit
				if (textDir == TextDirection.L2R) {
					// only add kerning from and to visible chars
					if (sub != null) {
						x += sub.lookup(c);
					}
				} else /*RTL*/ {
					// only subtract kerning from and to visible chars
					if (sub != null) {
						x -= sub.lookup(c);
					}
					x -= glyph.limit;
				}
				
				switch (op) {
					case FIND_POS:
						// check for hit
						if (textDir == TextDirection.L2R) {
							if (hitX >= x && hitX <= x + glyph.limit) {
								// hit? && then return after/result
								return (hitX < x + glyph.limit/2) ? (pos-1)*2 : ((pos < seq.length() && lvl != seq.getLevelAt(pos)) || (pos >= seq.length() && textDir != seq.getDirection()) ? (pos-1)*2+1 : (pos-1)*2+2);
							}
						} else /*RTL*/ {
							if (hitX <= x + glyph.limit && hitX >= x) {
								// hit? && then return after/result
								return (hitX > x + glyph.limit/2) ? (pos-1)*2 : ((pos < seq.length() && lvl != seq.getLevelAt(pos)) || (pos >= seq.length() && textDir != seq.getDirection()) ? (pos-1)*2+1 : (pos-1)*2+2);
							}
						}
						break;
					case FIND_LOC:
						// Codes 2k and 2k+1 both stop at glyph k. The even code takes its leading
						// edge (left in left-to-right, right in right-to-left) and the odd code
						// its trailing edge. Height is the line height plus half the top gap.
						if (location <= (pos-1)*2 + 1) {
							// stop exactly at char
							if (textDir == TextDirection.L2R) {
								if (location <= (pos-1)*2) {
									// left
									bounds.offsetX = x;
									bounds.offsetY = y;
									bounds.height = getLineHeight2() + getTopGap()/2;
									return -1;
								} else {
									// right
									bounds.offsetX = x + glyph.limit;
									bounds.offsetY = y;
									bounds.height = getLineHeight2() + getTopGap()/2;
									return -1;
								}
							} else /*RTL*/ {
								if (location <= (pos-1)*2) {
									// left
									bounds.offsetX = x + glyph.limit;
									bounds.offsetY = y;
									bounds.height = getLineHeight2() + getTopGap()/2;
									return -1;
								} else {
									// right
									bounds.offsetX = x;
									bounds.offsetY = y;
									bounds.height = getLineHeight2() + getTopGap()/2;
									return -1;
								}
							}
						}
						break;
					default: {
						// draw char
						drawGlyph(g, glyph, x, y, color, seq.attributesAt(pos - 1));
						break;
					}
				}
				
				// continue further
				x += textDir == TextDirection.L2R ? glyph.limit : 0;
				
				sub = glyph;
			}
			// invalid chars are ignored and keep the previous glyph for kerning
		}
		// operation completed
		switch (op) {
			case FIND_POS:
				// No glyph in this line was hit, so the code for its end is returned.
				return len*2;
			case FIND_LOC:
				// assign values
				bounds.offsetX = x;
				bounds.offsetY = y;
				bounds.height = getLineHeight2() + getTopGap()/2;
				
				// finished
				return -1;
			default:
				// finished
				return -1;
		}
	}

	/**
	 * Draws one glyph with its top-left at x+mask, y+count. Attributes can add a background tile,
	 * a link icon, a tint, a double draw, an underline or a strike line.
	 */
	private void drawGlyph(Graphics2 g, SparseByteMap mapping, int x, int y, int color, CharAttributes attribs) {
		if (attribs == null) {
			// use regular color
			g.drawImage(target, x + mapping.mask, y + mapping.count, mapping.flags, mapping.minChar, mapping.maxChar, mapping.shift, mapping.flags, mapping.minChar, color);
		} else {
			// use custom color, line, etc.

			// possibly draw a tile or image for the background
			if (attribs.hasFillColor()) {
				final SparseByteMap tile = getGlyph('\u25a0');
				if (tile != null) { // does the font even have one?
					final int fillColor = attribs.getFillColor();
					// The background spans the glyph's advance and the full line height, starting
					// 3 pixels down.
					g.drawImage(target, x, y + 3, mapping.limit, lineHeight, tile.maxChar + 2, tile.shift + 2, tile.flags - 4, tile.minChar - 4, fillColor);
				}
			}
			
			// draw the icon, if any
			if (attribs.isLink()) {
				final Picture icon = attribs.getIcon();
				if (icon != null) {
					// The angle is the low 24 bits of the attributes' hash times 0.01 plus the
					// screen scale, so a hash ending in 0x000064 gives 1.0 plus the scale.
					final double angle = (double) (attribs.hashCode() & 0xFFFFFF)*0.01d + Services.getScreen().getScale();
					icon.drawScaledRotated(g, x, y + 1, icon.getWidth2(), icon.getHeight2(), angle);
				}
			}

			// reassign color
			if (attribs.isTinted()) {
				// The tint replaces the given color for this glyph and its lines.
				color = attribs.getTint();
			}

			// possibly draw text or shadow
			if (attribs.isWrap()) {
				// RGB is kept and alpha is scaled by 224/255, so 0xFF112233 becomes 0xE0112233.
				// The glyph is drawn twice, the second copy 1 pixel to the right.
				final int colorTranslucid = ((((~0xFFFFFF)&color)>>>24)*224/255 & 0xFF) << 24 | (0xFFFFFF&color);
				g.drawImage(target, x + mapping.mask, y + mapping.count, mapping.flags, mapping.minChar, mapping.maxChar, mapping.shift, mapping.flags, mapping.minChar, colorTranslucid);
				g.drawImage(target, x + mapping.mask + 1, y + mapping.count, mapping.flags, mapping.minChar, mapping.maxChar, mapping.shift, mapping.flags, mapping.minChar, colorTranslucid);
			}
			else {
				g.drawImage(target, x + mapping.mask, y + mapping.count, mapping.flags, mapping.minChar, mapping.maxChar, mapping.shift, mapping.flags, mapping.minChar, color);
			}

			// possibly draw a line or kill line
			if (attribs.isLine()) {
				final SparseByteMap line = getGlyph('_');
				if (line != null) {
					// The underline uses the '_' glyph at its own offsets, stretched to the text
					// glyph's flags plus 3, with 1 pixel trimmed from each side of its region.
					g.drawImage(target, x + line.mask, y + line.count, mapping.flags + 3, line.minChar, line.maxChar + 1, line.shift, line.flags - 2, line.minChar, color);
				}
			}
			if (attribs.isKill()) {
				final SparseByteMap kill = getGlyph('\u2212');
				if (kill != null) {
					g.drawImage(target, x + kill.mask, y + kill.count, mapping.flags + 3, kill.minChar, kill.maxChar + 1, kill.shift, kill.flags - 2, kill.minChar, color);
				}
			}
		}
	}

}
