/*
 * Supplies one lazily built, shared bitmap font and a set of static factory methods that wrap
 * pictures in layout drawables. getFont builds the font once: it creates and attaches a 64x64
 * sprite sheet, parses the embedded text descriptor, decodes the embedded image bytes into a
 * scalable image, builds a BitmapFont from both, wraps it in a TextDelegate and then resets the
 * resource attachment. The font and its sheet are static state, read and changed only inside
 * getFont and release, which both lock the class; release disposes the font and detaches the
 * sheet, so a later getFont builds both again. The remaining public methods keep no state: each
 * returns a drawable built from its arguments, or the shared empty drawable, often by forwarding
 * to another factory method.
 */
package com.elvovex.lib.font2;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.FillDrawable;
import com.elvovex.lib.display.transform.FitDrawable;
import com.elvovex.lib.display.transform.FixedSizeDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.TextLabel;
import com.elvovex.lib.font.BitmapFont;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.VerticalPlacement;

/**
 * Provides the built-in mini font and factory methods for common drawables.
 */
public final class FontFactory {

  /**
   * Null until the first getFont call and again after release; a non-null value means the font and
   * its sheet are both live.
   */
  private static TextDelegate font;
  /**
   * The sheet the glyph image is loaded into, kept so release can detach the same object that
   * getFont attached.
   */
  private static SpriteSheet fontImage;

  /** Returns the built-in 04b03 font, creating it on first use. Call FontFactory.release() to free 
   * its resources once you're done rendering. */
  public static synchronized TextLayout getFont() {
    // Lazy build: only the first call, or the first call after release, runs this block; later
    // calls return the cached delegate. The synchronized modifier keeps two threads from each
    // creating and attaching a sheet.
    if (font == null) {
      // creates the sprite sheet and loads the font into it
      fontImage = Services.getResources().createImage("FNT", 64, 64, false, false);
      // The glyph image is loaded between attach and reset so it lands in this
      // 64x64 sheet; the sheet size matches scaleW=64 and scaleH=64 in the descriptor.
      Services.getResources().attach(fontImage);

      // create the main font
      BitmapFont realFont = new BitmapFont(getFontDescriptor(), loadFontImage());
      // Passes the ten digit characters to alignGlyphs once the font is built and before it is
      // wrapped, so the delegate only ever sees the font after this step.
      realFont.alignGlyphs("0123456789");
      // Callers receive this TextDelegate, not the BitmapFont itself; release disposes the font
      // through it.
      font = new TextDelegate(realFont);
      
      // Runs after the BitmapFont has been built from the loaded image, closing the attach step
      // opened above; moving it before the constructor would end the attachment before the glyph
      // image is loaded.
      Services.getResources().reset();
    }
    
    // Every caller between one getFont and the next release gets this same instance, so disposing
    // it elsewhere affects all of them.
    return font;
  }

  /** Releases all resources of the main 04b03 font. */
  public static synchronized void release() {
    // release font resources
    if (font != null) {
      // Disposes through the delegate before the reference is dropped; nulling it first would
      // leave nothing to dispose.
      font.dispose();
      // Clearing the field makes the next getFont rebuild the font and its sheet instead of
      // returning a disposed one.
      font = null;
      
      // release sprite sheet
      Services.getResources().detach(fontImage);
      // Calling release again with nothing loaded does nothing, because the null check on font
      // skips the whole block.
      fontImage = null;
    }
  }

  /** Returns the default drawable for a null parameter. */
  public static EmptyDrawable getDefault() {
    // Returns a shared singleton rather than a new object, so every caller receives the same
    // EmptyDrawable.
    return EmptyDrawable.INSTANCE;
  }

  /** Returns the drawable for a spacer. */
  public static ColorFillDrawable createSpacer(int width) {
    // Only a width is given; the height is left to ColorFillDrawable.
    return new ColorFillDrawable(width);
  }
  
  /** Returns a text label as a drawable. */
  public static TextLabel createText(TextLayout font, CharSequence text, int color) {
    // The font argument is any TextLayout, for example the one from getFont; nothing here ties the
    // label to the built-in font.
    return new TextLabel(font, text, color);
  }
  
  /** Returns a text label without text as a drawable. */
  public static TextLabel createTextLayout(TextLayout font, int color) {
    // Passes null as the text, giving a label that carries font and colour but no text yet.
    return new TextLabel(font, null, color);
  }  

  /** Same as createLabel(Picture, int): the picture tinted in the given colour. */
  public static LayeredDrawable createTextLayout(Picture picture, int color) {
    // Overload by parameter type: with a Picture this returns a LayeredDrawable from createLabel,
    // not a TextLabel like the TextLayout overload above.
    return createLabel(picture, color);
  }

  /** Creates a drawable for a plain label. */
  public static LayeredDrawable createLabel(Picture selection) {
    // The shifts pack four bytes: 64 in the top byte and 255 in the three lower ones, giving
    // 0x40FFFFFF; read as packed ARGB, as createIcon documents, that is white at 64 of 255
    // opacity.
    return createLabel(selection, (64 << 24) | (255 << 16) | (255 << 8) | 255);
  }

  /** Creates a drawable for a button. */
  public static LayeredDrawable createButton(Picture selection) {
    // Same packing as createLabel(Picture) but with 128 in the top byte, giving 0x80FFFFFF, so a
    // button is drawn at twice the label's top-byte value.
    return createLabel(selection, (128 << 24) | (255 << 16) | (255 << 8) | 255);
  }

  /** Creates an icon drawn in full colour. */
  public static LayeredDrawable createIcon(Picture icon) {
    // 0xffffffff sets all four bytes to 255, fully opaque white, which leaves the picture in its
    // own colours.
    return createLabel(icon, 0xffffffff);
  }

  /** Creates an icon tinted with the given packed ARGB colour. */
  public static LayeredDrawable createIcon(Picture icon, int color) {
    return createLabel(icon, color);
  }

  /** Creates a drawable for a selection. */
  public static LayeredDrawable createLabel(Picture selection, int selectAlpha) {
    // All Picture-based label, button and icon methods end here; the int is passed unchanged as
    // the second LayeredDrawable argument, whether it holds a full colour or only an alpha.
    return new LayeredDrawable(selection, selectAlpha);
  }

  /** The picture as an icon drawn in full colour; same as createIcon(picture). */
  public static LayeredDrawable getImage(Picture picture) {
    // Forwards to createIcon(Picture), so the picture gets the 0xffffffff colour.
    return createIcon(picture);
  }

  /** The picture drawn at the given size; same as createGrid. */
  public static FixedSizeDrawable scale(Picture drawable, int width, int height) {
    // Note the argument order changes: createGrid takes width and height after the picture, while
    // FixedSizeDrawable takes them before it.
    return createGrid(drawable, width, height);
  }

  /** Creates a drawable with a fixed size. */
  public static FixedSizeDrawable createGrid(Picture drawable, int width, int height) {
    // FixedSizeDrawable receives width, height, then the picture; callers of createGrid pass the
    // picture first.
    return new FixedSizeDrawable(width, height, drawable);
  }

  /** Creates a drawable for a frame. */
  public static FillDrawable createFrame(Picture rectangle, int width, int height) {
    // Unlike createGrid, FillDrawable takes the picture first and the size after it.
    return new FillDrawable(rectangle, width, height);
  }

  /** Creates a picture for a panel. */
  /** A panel picture without a border; same as createPanel(panel, 0). */
  public static FitDrawable createPanel(Picture panel) {
    // A border size of 0 is passed to the two-argument overload below.
    return createPanel(panel, 0);
  }

  /**
   * Creates a panel picture whose border is borderSize wide, passed unchanged to FitDrawable.
   */
  public static FitDrawable createPanel(Picture panel, int borderSize) {
    return new FitDrawable(panel, borderSize);
  }

  /** Creates a drawable for a scrollbar. */
  public static FitDrawable createScroll(Picture scrollbar, int barSize, int borderSize) {
    // Uses the three-argument FitDrawable constructor, adding the bar size before the border size.
    return new FitDrawable(scrollbar, barSize, borderSize);
  }

  /** Creates a picture for a border with given size. */
  public static MarginWrapper createBorder(Picture pic, int top, int left, int bottom, int right) {
    // MarginWrapper takes the sides in the order top, left, bottom, right; the other margin
    // helpers below fill this same order.
    return new MarginWrapper(pic, top, left, bottom, right);
  }

  /** Creates a picture for a margin with given size. */
  public static MarginWrapper createMargin(Picture pic, int margin) {
    // Uses the single-value constructor, leaving how the one margin is applied to MarginWrapper.
    return new MarginWrapper(pic, margin);
  }

  /** Creates a picture with the given padding at the top. */
  public static MarginWrapper createPadding(Picture pic, int padding) {
    // Only the top side gets the padding; left, bottom and right are 0.
    return new MarginWrapper(pic, padding, 0, 0, 0);
  }

  /** Creates a picture for an indent with given size. */
  public static MarginWrapper createIndent(Picture pic, int indentSize) {
    // Only the left side, the second argument, gets the indent, e.g. createIndent(pic, 8) gives
    // margins 0, 8, 0, 0.
    return new MarginWrapper(pic, 0, indentSize, 0, 0);
  }

  /** Creates a drawable for an empty border. */
  public static MarginWrapper createEmptyBorder(int borderSize) {
    // Passes null as the content, so the wrapper has only the given size on the fourth side,
    // right, and 0 on the other three.
    return new MarginWrapper(null, 0, 0, 0, borderSize);
  }

  /** Creates a drawable for a simple line border. */
  public static MarginWrapper createOutline(Picture content, int outlineSize) {
    // Same side layout as createEmptyBorder but with content: outlineSize goes only to the fourth,
    // right, argument.
    return new MarginWrapper(content, 0, 0, 0, outlineSize);
  }

  /** Creates a drawable for a row of selection. */
  public static DrawableGroup createRow(Picture... drawables) {
    // The group is created with the argument count, e.g. three pictures give a group sized 3;
    // calling with no arguments gives an empty group.
    DrawableGroup drawable = new DrawableGroup(drawables.length);
    // Adds the pictures in argument order, so the first argument becomes the first item of the
    // row; null elements are passed to add as they are.
    for (int i = 0; i < drawables.length; i++)
      drawable.add(drawables[i]);
    // Returns the filled group; a null array, as opposed to no arguments, fails at
    // drawables.length before this point.
    return drawable;
  }

  /** Creates an aligned drawable. */
  public static AlignedWrapper createFillAlign() {
    // Starts with null content and fills on both axes.
    return new AlignedWrapper(null, HorizontalPlacement.FILL_X, VerticalPlacement.FILL_Y);
  }

  /** Aligns the given drawable. */
  public static AlignedWrapper alignTopLeft(Picture content) {
    // LEFT and TOP place the content in the top-left corner.
    return new AlignedWrapper(content, HorizontalPlacement.LEFT, VerticalPlacement.TOP);
  }

  /** Aligns the given drawable. */
  public static AlignedWrapper alignTopCenter(Picture content) {
    // CENTER horizontally, TOP vertically.
    return new AlignedWrapper(content, HorizontalPlacement.CENTER, VerticalPlacement.TOP);
  }

  /** Aligns the given drawable. */
  public static AlignedWrapper alignTopRight(Picture content) {
    // RIGHT horizontally, TOP vertically.
    return new AlignedWrapper(content, HorizontalPlacement.RIGHT, VerticalPlacement.TOP);
  }

  /** Aligns the given drawable. */
  public static AlignedWrapper fillTop(Picture content) {
    // FILL_X stretches across the width while TOP keeps the content at the top edge.
    return new AlignedWrapper(content, HorizontalPlacement.FILL_X, VerticalPlacement.TOP);
  }

  /** Aligns the given drawable. */
  /** The content centred in a square of the given size. */
  public static FixedSizeDrawable alignMiddle(Picture content, int size) {
    // Wraps the centred content from the one-argument alignMiddle in a square grid, e.g. size 16
    // gives a 16x16 FixedSizeDrawable with the content centred inside it.
    return createGrid(alignMiddle(content), size, size);
  }

  /**
   * Centres the content on both axes; also used by the sized overload above.
   */
  public static AlignedWrapper alignMiddle(Picture content) {
    // CENTER horizontally, MIDDLE vertically.
    return new AlignedWrapper(content, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
  }

  /** Aligns the given drawable. */
  public static AlignedWrapper alignBottomCenter(Picture content) {
    // CENTER horizontally, BOTTOM vertically.
    return new AlignedWrapper(content, HorizontalPlacement.CENTER, VerticalPlacement.BOTTOM);
  }

  /** Aligns the given drawable. */
  public static AlignedWrapper alignBottomRight(Picture content) {
    // RIGHT horizontally, BOTTOM vertically.
    return new AlignedWrapper(content, HorizontalPlacement.RIGHT, VerticalPlacement.BOTTOM);
  }
  
  /** Returns the font descriptor data. */
  private static String getFontDescriptor() {
    // Returns the descriptor as one text block of key=value lines: info and common headers, one
    // page line, then one char line per glyph giving its decimal character code, its rectangle in
    // the sheet, draw offsets and xadvance. scaleW and scaleH are 64 to match the sheet made in
    // getFont, so glyph rectangles must stay inside 64x64; for example id=65 covers x 0..5 and y
    // 44..50. id=32 has width 0 but xadvance=4, so it draws nothing and moves the pen 4 pixels.
    return "info face=\"04b03\" size=8 bold=0 italic=0 charset=\"\" unicode=0 stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=0,0\n"
        +"common lineHeight=8 base=6 scaleW=64 scaleH=64 pages=1 packed=0\n"
        +"page id=0 file=\"minifont.png\"\n"
        +"chars count=94\n"
        +"char id=32 x=0 y=0 width=0 height=0 xoffset=0 yoffset=6 xadvance=4 page=0 chnl=0 \n"
        +"char id=106 x=0 y=0 width=4 height=9 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n"
        +"char id=36 x=4 y=0 width=6 height=8 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=121 x=10 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=113 x=16 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=112 x=22 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=103 x=28 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=81 x=34 y=0 width=6 height=8 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=38 x=40 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=35 x=47 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=37 x=54 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=92 x=0 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=64 x=7 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=47 x=14 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=124 x=21 y=9 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n"
        +"char id=62 x=24 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=60 x=29 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=125 x=34 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=123 x=39 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=93 x=44 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n"
        +"char id=91 x=48 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n"
        +"char id=41 x=52 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n"
        +"char id=40 x=56 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n"
        +"char id=63 x=0 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=33 x=6 y=16 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n"
        +"char id=48 x=9 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=57 x=15 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=56 x=21 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=55 x=27 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=54 x=33 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=53 x=39 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=52 x=45 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=51 x=51 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=50 x=57 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=49 x=0 y=23 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n"
        +"char id=116 x=4 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=108 x=9 y=23 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n"
        +"char id=107 x=12 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=105 x=18 y=23 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n"
        +"char id=104 x=21 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=102 x=27 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=100 x=32 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=98 x=38 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=90 x=44 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=89 x=49 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=88 x=55 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=87 x=0 y=30 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=86 x=7 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=85 x=13 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=84 x=19 y=30 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=83 x=24 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=82 x=30 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=80 x=36 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=79 x=42 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=78 x=48 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=77 x=54 y=30 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n"
        +"char id=76 x=0 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=75 x=5 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=74 x=11 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=73 x=17 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=72 x=22 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=71 x=28 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=70 x=34 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=69 x=39 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=68 x=44 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=67 x=50 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=66 x=55 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=65 x=0 y=44 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=59 x=6 y=44 width=3 height=6 xoffset=0 yoffset=1 xadvance=2 page=0 chnl=0 \n"
        +"char id=122 x=9 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=120 x=15 y=44 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n"
        +"char id=119 x=20 y=44 width=7 height=6 xoffset=0 yoffset=1 xadvance=6 page=0 chnl=0 \n"
        +"char id=118 x=27 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=117 x=33 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=115 x=39 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=114 x=45 y=44 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n"
        +"char id=111 x=50 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=110 x=56 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=109 x=0 y=51 width=7 height=6 xoffset=0 yoffset=1 xadvance=6 page=0 chnl=0 \n"
        +"char id=101 x=7 y=51 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=99 x=13 y=51 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n"
        +"char id=97 x=18 y=51 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n"
        +"char id=42 x=24 y=51 width=5 height=5 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=61 x=29 y=51 width=5 height=5 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n"
        +"char id=43 x=34 y=51 width=5 height=5 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n"
        +"char id=58 x=39 y=51 width=3 height=5 xoffset=0 yoffset=1 xadvance=2 page=0 chnl=0 \n"
        +"char id=126 x=42 y=51 width=6 height=4 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n"
        +"char id=94 x=48 y=51 width=5 height=4 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=44 x=53 y=51 width=4 height=4 xoffset=0 yoffset=4 xadvance=3 page=0 chnl=0 \n"
        +"char id=39 x=57 y=51 width=3 height=4 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n"
        +"char id=96 x=0 y=57 width=4 height=4 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n"
        +"char id=34 x=4 y=57 width=5 height=4 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n"
        +"char id=95 x=9 y=57 width=6 height=3 xoffset=0 yoffset=4 xadvance=5 page=0 chnl=0 \n"
        +"char id=45 x=15 y=57 width=5 height=3 xoffset=0 yoffset=2 xadvance=4 page=0 chnl=0 \n"
        +"char id=46 x=20 y=57 width=3 height=3 xoffset=0 yoffset=4 xadvance=2 page=0 chnl=0 \n"
        +"kernings count=-1\n";
    }
  
  /** Loads the font image data. */
  private static Scalable loadFontImage() {
    // Starts as null so the method still has a value to return when the try block fails.
    Scalable image = null;
    // Both the decode and the wrap sit inside this try, so a TaskException from either one ends up
    // in the catch below.
    try {
      // get image
      byte[] data = fontImageData;
      // The raw bytes are decoded by ByteDecoder and the result is wrapped by the resources
      // service as a Scalable with ScaleMode.PIXELY. getFont calls this between attach and reset.
      image = Services.getResources().wrap(ByteDecoder.decode(data), ScaleMode.PIXELY);
    } catch (TaskException e) {
      // The failure is only logged at debug level and not rethrown, so getFont still goes on to
      // build the BitmapFont, passing it a null image.
      Log2.debug("Error obtaining font image.", e);
    }
    
    // Returns the wrapped image, or null after a logged failure; getFont hands this value straight
    // to the BitmapFont constructor without a check.
    return image;
  }
  
  /** Encoded font image data. */
  private final static byte[] fontImageData = Base64Codec.decode("T/EHAACEQAAAAAAlhIlQTkcNChoKAAAADUlIRFIgQAYBCAYYqmlx3jBLSURBAIf//1QIHQFAQL+/WAP+AQDGAP////+eA1MKACYEJgMWBNYAawoA1gAGBdYAFgXGAEsKAMYABgXGAPPxiMwmBdYA//8OBhYCNgY2AwORAQD////aACYFgz4GAPYA////+gAAAAD6AP//YyIAygD//24c/zP//yYE1gAmBYM0BgAWBBYFFgLWAFsMANYA//9TDADqAP//fgkGBcYASwoAxgAWBcYAFgXGAGsKANYABgXWACYFgxQGAAOZJ/MWBPYAAAAAAAAAzgD//z4fzwEA//9uGdYAFgX2AP//Uw4A///jVgDLAQD//9NoACYFxgD/+cSZBgXGABYDFgYmBDYGNgUmA/oA///zHgAmBcYAJgXmAP//g5E4AP///8oAJgXmAP//51YAg6YBAP//T5zznwO0NgAD/gEAA/4BAIPKAQD///OBAf///9oAFgXLAQD//1MAAiYD9gD//y4KJgTWAAYFxgCDFAgAFgNrCgDqAP//Oefzz9MQAP//LgY2BNYA//9zFAA2BMYA//+DIQoAJgNLCgAmA+8BAP//4yQABgLWAAYE5gCDGAoAJgP2AP//gw8UADw/P////3MSACYFJgP/AQD//24LFgQ2AtYANgTWAP//gw8UAIMiCgAmA0sKACYDA5EBAP//bgwGBNYAFgXGADYE5gCc/+Pj//8eByYD9gD//y4KJgTWAAYFxgCDFAgAFgNrCgAD/gEAA/4BAOoA////2gAWBcYASwgAxgAAAADqAAYF//8/58YAJgXGAAYFxgBLCgDWAAYF1gBrCgDWAAYF5gA2BQYE1gAWBcYAFgXGABYFzwEA//9eCIMoBgDmAP//gxUSAPYAOP+n+P///8oAJgXmAP//AxQqAFDKADYFewYAFgTWABYFxgBLCgDWAP//gxUiAP8MAAAA2gAWBDYGFgV/zs+zxgAmBcYABgXGACYFA5MBAP//Xg4mA+YA//9TEgAmA0sIADYFJgPmAP//LgnmAAYF9gD//4MPKgDaAP/+f3z+//NKABYENgXGAAYFxgAmBcYABgXGACYFxgBLCgDGAP///8oASwoAxgAWBeYA//+DERgAFgXWAAYFA/4BAAP+AQDxZ+L56gD////KADYFSgLSACYEJgPmAP//gw8SANYA//+DGyIA////2gAmBYMUBgD6AP//bgrWACYFewYAEZ/zv+YA////2gAAAADqAFsKANYAawoA5gD//4MVUAAmA/oA//9uB2sIABYDJgU2BGsGANYAJgWDFAYAxgD//vyf/P8uBBYF1gAWBcYASwoA+gD///MwACYEBgPWABYFxgAmBFsGAHsIAIMWBgDLAQD//wMYHAD//34HJgWDIgYASwgAFgX/z///1gBrCgDGABYFxgAWBcYAWwoASwYAA/4BAAP+AQD6AP//g5EbAYMSBgDWAAYE1gAWBcYAawoAxgAWBcYAFgXWAAYFxgA2BXsGAPP5+f9LCADaAP//TgY2AoMYBgCDEAgA1gD//4MbNAA2AxYEawwAFgP6AP//bg8WAlsKADYEJgNLCAAWBcYANgWDJAYABgJbDADz5//5JgL6AP//4xQAFgMmBTYEJgNLCADmAP//Lg7WABYFxgAWBcYAFgXGACYEgxYGAEsIAOoA//9OBxYC5gBLCgDx+PHnxgD////KACYFxgA2Bf///9oABgTWACYEWwYA9gD////KADYFewYASwgAA/4BAAP+AQDqAP///oYmBf9/zvMmAyYFxgA2BDYFSwYAFgTWAIMgCgDWAAYFxgA2BCYF+gD//9MkACYCywEA//8uB2sIAFsGAOYA//9jRABbCgBbBgDn+f/8SwoAJgPqAP//0xwAxgAmBfYA//8uCEsIAOYABgXGABYDSwwAgxIKAHsGACYF1gAWBfoA///THAAmAjYGxgAmA3/8//97CACDFgYAgxIKAFsGAEsKACYD6gD////aACYFSwYAFgRbCgDGACYFSwYAFgTWACYF0gLaAAYF1gBrCgDWAAYFxgA2BCYFx/+fmQP+AQAD/gEA3wEA////ygA2BSYD5gAGBcYAFgNrCgBLDgCDEgYAFgTWACYFJgImBv//gw8gAOoA///jPgD2AP///z/z/z4INgUWBDYCgxoGACYE1gAGBcYANgWDFAYA2gBQA5EWAP//xx4ADP//PgYWBRYCgxIMADYDJgXGACYEFgNLCgCDEAYA/z8+/toAUOoABgXGADYD5gAGBcYAFgMmBWsMAFsKAMYA////2gBrCgDGADYE1gD////KADYFSwYA2gBQ8xAAx///twP+AQAD/gEAg/ABAP///+oABgXmAAYFxgAmBcYABgXGAEsKAMYAJgUmAhYD1gAWBcYAgxIIAFsMAOYATP9LBgD6AP/+43z+/04HNgI2BUsMAOYAJgUmA0sIAMsBAP///9oAFgXmAP//HiN7DAAmA0sIAOoA//9uEBYCFgPGACzqAP/8F+d7CgBLBgA2BdYAFgXGAHsIAAOpAQD//24oFgLWAAYENgXGAAYFxgBLCgD/DAAAAAP+AQAD/gEAg9MBAP//U7wBJgZ//gCBBgPmAAYFxgBbCgAWAwPTAQD//34wJgUD/gEAA/4BAAP+AQAD/gEAg/ABAJ/4JIU+OkAxBgNJRU5ErkIAAACAYII=");
  
}
