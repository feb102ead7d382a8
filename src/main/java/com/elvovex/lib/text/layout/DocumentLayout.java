/*
 * Lays out, paints and hit-tests the elements of the document held by a ChoiceButton, applying
 * per-node-type insets, text layouts and tints taken from a ThemeStyle. Hit-testing, the sizing
 * methods and painting each walk the elements in order and stack them vertically from the page's
 * top inset, so their spacing rules must stay in step or hit-testing drifts from what is painted.
 * A button must be set through setDocument or setContent before any sizing, painting or hit-test
 * call, since each one dereferences it. Paint also compares the button's state and active text
 * with those of the previous call, to start or reset the panel's resource loader.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.Blank;
import com.elvovex.lib.i18n.context.PictureBlock;
import com.elvovex.lib.i18n.context.Drawable;
import com.elvovex.lib.i18n.context.Icon;
import com.elvovex.lib.i18n.context.ListBlock;
import com.elvovex.lib.i18n.context.Reference;
import com.elvovex.lib.i18n.context.Separator;
import com.elvovex.lib.i18n.context.Text;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.ChoiceState;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;

/**
 * Lays out, paints and hit-tests the nodes of a document.
 */
public class DocumentLayout implements Tray {
	
	// text metrics
	public static final TextMetrics TEXT_METRICS = new TextMetrics();
	
    /**
     * Button state seen at the previous paint; null until the first paint, so that paint only
     * records the state and leaves the loader alone.
     */
    private ChoiceState lastState;
    /**
     * Active text seen at the previous paint, compared with != by reference, so an equal but
     * different String instance also counts as a change.
     */
    private String lastUrl;
    /**
     * The button whose image, size and panel every walk reads.
     */
    private ChoiceButton document;

    // cached
    private String cachedLink = null;
    /**
     * Integer.MIN_VALUE marks the cache as empty, so the first getTextAt call always runs
     * findLinkAt.
     */
    private int cachedX = Integer.MIN_VALUE;
    private int cachedY = Integer.MIN_VALUE;
    /**
     * Compared by identity, so a different image object reruns the walk even when its version and
     * the width are unchanged.
     */
    private Document cachedImage = null;
    /**
     * Layout version of cachedImage, or 0 when there was no image.
     */
    private long cachedVersion;
    private int cachedWidth = Integer.MIN_VALUE;
    		
    // loader
    private ResourceLoader loader = null;

    // style page
	private Insets pageInsets;
	/**
	 * Minimum page size: its width is a floor in the width methods, while its height is added on
	 * top of the content in the height methods.
	 */
	private Dimension pageMetrics;
	/**
	 * State handed to the loader when the active text starts with "http", which also matches
	 * "https" prefixes.
	 */
	private Tickable httpTarget;
	/**
	 * State handed to the loader for any other non-null active text.
	 */
	private Tickable fileTarget;
	
	// style paragraph
	private Insets paragraphInsets;
	/**
	 * The paragraph fields style Icon nodes and are filled from the style's head values.
	 */
	private TextLayout paragraphText;
	private int paragraphStyle;

	// style para
	private Insets headingInsets;
	/**
	 * The heading fields style Text nodes and are filled from the style's para values.
	 */
	private TextLayout headingText;
	private int headingStyle;

	// style block
	private Insets quoteInsets;
	/**
	 * The quote fields style Blank nodes and are filled from the style's bloc values.
	 */
	private TextLayout quoteText;
	private int quoteStyle;

	// style note
	private Insets codeInsets;
	/**
	 * The code fields style Separator nodes and are filled from the style's note values.
	 */
	private TextLayout codeText;
	private int codeStyle;

	// style picture
	private Insets pictureInsets;
	private TextLayout captionText;
	private int captionStyle;

	// style list
	private Insets tableInsets;
	/**
	 * Applied around every list item, inside tableInsets, which wrap the whole ListBlock once.
	 */
	private Insets cellInsets;
	private TextLayout cellText;
	private int cellStyle;
	
	// link
	private int paddingTop;
	private int paddingBottom;
	private int paddingSide;
	
	/**
	 * Throws ClassCastException when the component is not a ChoiceButton.
	 */
	@Override
	public void setContent(Surface component) {
		setDocument((ChoiceButton)component);
	}
	
	/**
	 * Each style value is read once here, so reassigning a ThemeStyle field later has no effect on
	 * this layout.
	 */
	public DocumentLayout(ThemeStyle style) {
		// style page
		this.pageInsets = style.padding;
		this.pageMetrics = style.minimum;
		this.httpTarget = style.borderFrame;
		this.fileTarget = style.backgroundFrame;
		
		// style paragraph
		this.paragraphInsets = style.headPadding;
		this.paragraphText = style.headFont;
		this.paragraphStyle = style.headTint;

		// style para
		this.headingInsets = style.paraPadding;
		this.headingText = style.paraFont;
		this.headingStyle = style.paraTint;

		// style block
		this.quoteInsets = style.blocPadding;
		this.quoteText = style.blocFont;
		this.quoteStyle = style.blocTint;

		// style note
		this.codeInsets = style.notePadding;
		this.codeText = style.noteFont;
		this.codeStyle = style.noteTint;

		// style picture
		this.pictureInsets = style.pictPadding;
		this.captionText = style.pictFont;
		this.captionStyle = style.pictTint;

		// style list
		this.tableInsets = style.listPadding;
		this.cellInsets = style.itemPadding;
		this.cellText = style.itemFont;
		this.cellStyle = style.itemTint;
		
		// link
		this.paddingTop = style.linkTint;
		this.paddingBottom = style.linkTintRollover;
		this.paddingSide = style.linkTintSelected;
	}

	/**
	 * Looks up the style registered under TEXT_METRICS and casts it; an entry of another type
	 * throws ClassCastException.
	 */
	public DocumentLayout(ViewSpecParser view) {
		this((ThemeStyle)view.get(TEXT_METRICS));
	}

	/** The style's first link tint (ThemeStyle's linkTint). */
	public int getPaddingTop() {
		return paddingTop;
	}

	/** The style's rollover link tint (ThemeStyle's linkTintRollover). */
	public int getPaddingBottom() {
		return paddingBottom;
	}

	/** The style's selected link tint (ThemeStyle's linkTintSelected). */
	public int getPaddingSide() {
		return paddingSide;
	}

	/**
	 * The three Tray index getters return the link tints in the order linkTint, linkTintRollover,
	 * linkTintSelected.
	 */
	@Override
	public int getNormalIndex() {
		return paddingTop;
	}

	@Override
	public int getRolloverIndex() {
		return paddingBottom;
	}

	@Override
	public int getPressedIndex() {
		return paddingSide;
	}

	/**
	 * No null check: with a null button every later sizing, paint or hit-test call throws
	 * NullPointerException.
	 */
	public void setDocument(ChoiceButton button) {
		this.document = button;
	}
	
    @Override
    public String getTextAt(int x, int y) {
    	// Repeated queries at the same point reuse the last result, so the node walk runs only
    	// when the pointer moves. The cache is keyed on the point, the document image, its layout
    	// version and the width, so a new image, new content or a new width runs the walk again.
    	Document image = document.getImage();
    	// Version is 0 when there is no image, which still gives a stable cache key.
    	long version = image != null ? image.getLayout().getVersion() : 0;
    	int width = document.getWidth();
    	// Example: a second query at (40,12) with the same image, version and width returns
    	// cachedLink without walking, even when that value is null.
    	if (x != cachedX || y != cachedY || image != cachedImage || version != cachedVersion || width != cachedWidth) {
	    	cachedLink = findLinkAt(x, y);
	    	cachedX = x;
	    	cachedY = y;
	    	cachedImage = image;
	    	cachedVersion = version;
	    	cachedWidth = width;
    	}
    	return cachedLink;
    }
    
    /**
     * Converts the point to page coordinates, then for each node subtracts its top inset, height
     * and bottom inset from yy, so yy stays local to the current node. xx is shifted by the node's
     * left inset only while testing that node. It returns the link at the hit position, or null
     * when the image is null or no text block is hit.
     */
    private String findLinkAt(int x, int y) {
        Document image = document.getImage();
        if (image != null) {
            // Example: page insets left 8 and top 8 turn the point (50,30) into (42,22).
            int xx = x - pageInsets.getLeft();
            int yy = y - pageInsets.getTop();
            int pageWidth = document.getWidth() - pageInsets.getLeft() - pageInsets.getRight();

            int size = image.size();
            for (int i = 0; i < size; i++) {
                Drawable drawable = image.getElement(i);
                if (drawable instanceof Icon) {
                    Icon line = (Icon)drawable;

                    // Same wrap width as paint uses, so the line breaks tested here match the ones
                    // drawn.
                    int width = pageWidth - paragraphInsets.getLeft() - paragraphInsets.getRight();
                    int height = paragraphText.getPrefixHeight(line.getText(), width);
                    // The first Icon gets no top inset, matching paint and the height methods.
                    yy -= (i != 0 ? paragraphInsets.getTop() : 0); // top spacing!
                    xx -= paragraphInsets.getLeft();

                    // Only the wrapped text block counts; points in insets or between nodes miss.
                    if (xx >= 0 && xx < width && yy >= 0 && yy < height) {
                        // The hitTest result r is mapped to (r+1)/2 before the link lookup, e.g. 5
                        // gives 3 and 4 gives 2.
                        return line.getLinkAt((paragraphText.hitTest(xx, yy, line.getText(), Alignment.NATURAL, Alignment.POPULAR, width, height) + 1)/2);
                    }
                    // reset
                    else {
                        // Restoring xx keeps the next node's left inset measured from the page
                        // edge.
                        xx += paragraphInsets.getLeft();
                    }

                    // After a miss, yy moves past this node so it becomes local to the next one.
                    yy -= height;
                    yy -= paragraphInsets.getBottom(); // bottom spacing!
                }
                else if (drawable instanceof Text) {
                    Text line = (Text)drawable;

                    int width = pageWidth - headingInsets.getLeft() - headingInsets.getRight();
                    int height = headingText.getPrefixHeight(line.getText(), width);
                    yy -= headingInsets.getTop(); // top spacing!
                    xx -= headingInsets.getLeft();

                    if (xx >= 0 && xx < width && yy >= 0 && yy < height) {
                        return line.getLinkAt((headingText.hitTest(xx, yy, line.getText(), Alignment.NATURAL, Alignment.POPULAR, width, height) + 1)/2);
                    }
                    // reset
                    else {
                        xx += headingInsets.getLeft();
                    }

                    yy -= height;
                    yy -= headingInsets.getBottom(); // bottom spacing!
                }
                else if (drawable instanceof Blank) {
                    Blank line = (Blank)drawable;

                    int width = pageWidth - quoteInsets.getLeft() - quoteInsets.getRight();
                    int height = quoteText.getPrefixHeight(line.getText(), width);
                    yy -= quoteInsets.getTop(); // top spacing!
                    xx -= quoteInsets.getLeft();

                    if (xx >= 0 && xx < width && yy >= 0 && yy < height) {
                        return line.getLinkAt((quoteText.hitTest(xx, yy, line.getText(), Alignment.NATURAL, Alignment.POPULAR, width, height) + 1)/2);
                    }
                    // reset
                    else {
                        xx += quoteInsets.getLeft();
                    }

                    yy -= height;
                    yy -= quoteInsets.getBottom(); // bottom spacing!
                }
                else if (drawable instanceof Separator) {
                    Separator note = (Separator)drawable;

                    int width = pageWidth - codeInsets.getLeft() - codeInsets.getRight();
                    int height = codeText.getPrefixHeight(note.getText(), width);
                    yy -= codeInsets.getTop(); // top spacing!
                    xx -= codeInsets.getLeft();

                    if (xx >= 0 && xx < width && yy >= 0 && yy < height) {
                        return note.getLinkAt((codeText.hitTest(xx, yy, note.getText(), Alignment.NATURAL, Alignment.POPULAR, width, height) + 1)/2);
                    }
                    // reset
                    else {
                        xx += codeInsets.getLeft();
                    }

                    yy -= height;
                    yy -= codeInsets.getBottom(); // bottom spacing!
                }
                else if (drawable instanceof PictureBlock) {
                    PictureBlock picture = (PictureBlock)drawable;

                    // Pictures are never hit-tested; a point over one leaves yy negative for every
                    // later node, so the walk ends with null.
                    int height = picture.getSource().getHeight2();
                    yy -= pictureInsets.getTop(); // top spacing!
                    yy -= height;
                    yy -= pictureInsets.getBottom(); // bottom spacing!
                }
                else if (drawable instanceof ListBlock) {
                    ListBlock list = (ListBlock)drawable;
                    yy -= tableInsets.getTop(); // top spacing!

                    for (int j = 0; j < list.size(); j++) {
                        Reference item = list.getItem(j);
                        // Item wrap width removes both table and cell horizontal insets, as paint
                        // and getRowHeight do.
                        int width = pageWidth - tableInsets.getLeft() - cellInsets.getLeft() - cellInsets.getRight() - tableInsets.getRight();
                        int height = cellText.getPrefixHeight(item.getText(), width);
                        yy -= cellInsets.getTop(); // top spacing!
                        // The item text starts after both the table and the cell left inset.
                        xx -= tableInsets.getLeft() + cellInsets.getLeft(); // left spacing!

                        if (xx >= 0 && xx < width && yy >= 0 && yy < height) {
                            return item.getLinkAt((cellText.hitTest(xx, yy, item.getText(), Alignment.NATURAL, Alignment.POPULAR, width, height) + 1)/2);
                        }
                        // reset
                        else {
                            xx += tableInsets.getLeft() + cellInsets.getLeft();
                        }

                        yy -= height;
                        yy -= cellInsets.getBottom(); // bottom spacing!
                    }

                    // An empty list still consumes its table top and bottom insets.
                    yy -= tableInsets.getBottom(); // bottom spacing!
                }
                else {
                    // Any other node type throws here and in every other walk, so a new node type
                    // needs a branch in all six walks.
                    throw new RuntimeException("Node type not implemented: " + drawable);
                }
            }
        }

        return null;
    }

    /**
     * Does nothing when no loader is held; lastState is kept, so the next paint compares against
     * the old state.
     */
    @Override
    public void reset() {
        // cancel our loader if any
        if (this.loader != null) {
            loader.reset();
            loader = null;
        }
    }

    /**
     * Pictures take their time from the media passed to paint, not from ticks.
     */
    @Override
    public void tick(TimedMedia frame) {
        // do nothing
    }

    /**
     * Result is the larger of the minimum width and the widest node, plus page left and right
     * insets. Example: minimum 100, nodes 80 and 150, page insets 10 and 10 give 170.
     */
    @Override
    public final int getPreferredWidth() {
        int width = pageMetrics.getWidth();

        Document image = document.getImage();
        if (image != null) {
            int size = image.size();
            for (int i = 0; i < size; i++) {
                Drawable drawable = image.getElement(i);
                int drawableWidth;

                if (drawable instanceof Icon) {
                    Icon line = (Icon)drawable;
                    // Measured with getTextWidth, with no wrap width passed.
                    drawableWidth = paragraphInsets.getLeft() + paragraphText.getTextWidth(line.getText()) + paragraphInsets.getRight();
                }
                else if (drawable instanceof Text) {
                    Text line = (Text)drawable;
                    drawableWidth = headingInsets.getLeft() + headingText.getTextWidth(line.getText()) + headingInsets.getRight();
                }
                else if (drawable instanceof Blank) {
                    Blank line = (Blank)drawable;
                    drawableWidth = quoteInsets.getLeft() + quoteText.getTextWidth(line.getText()) + quoteInsets.getRight();
                }
                else if (drawable instanceof Separator) {
                    Separator note = (Separator)drawable;
                    drawableWidth = codeInsets.getLeft() + codeText.getTextWidth(note.getText()) + codeInsets.getRight();
                }
                else if (drawable instanceof PictureBlock) {
                    PictureBlock picture = (PictureBlock)drawable;
                    drawableWidth = pictureInsets.getLeft() + picture.getSource().getWidth2() + pictureInsets.getRight();
                }
                else if (drawable instanceof ListBlock) {
                    ListBlock list = (ListBlock)drawable;
                    // A list is as wide as its widest item plus insets; an empty list contributes
                    // 0.
                    drawableWidth = 0;
                    for (int j = 0; j < list.size(); j++) {
                        Reference item = list.getItem(j);
                        int itemWidth = tableInsets.getLeft() + cellInsets.getLeft() + cellText.getTextWidth(item.getText()) + cellInsets.getRight() + tableInsets.getRight();
                        if (itemWidth > drawableWidth) {
                            drawableWidth = itemWidth;
                        }
                    }
                }
                else {
                    throw new RuntimeException("Node type not implemented: " + drawable);
                }

                // The minimum page width acts as a floor.
                if (drawableWidth > width) {
                    width = drawableWidth;
                }
            }
        }

        width += pageInsets.getLeft() + pageInsets.getRight();
        return width;
    }

    /**
     * The page's vertical insets are removed from the given height, and the rest is passed
     * unchanged to every getPrefixWidth call, without the node's own vertical insets. Pictures use
     * their fixed source width. The result is the widest node or the minimum width, plus page left
     * and right insets.
     */
    @Override
    public final int getColumnWidth(int height) {
        height -= pageInsets.getTop() + pageInsets.getBottom();
        int width = pageMetrics.getWidth();

        Document image = document.getImage();
        if (image != null) {
            int size = image.size();
            for (int i = 0; i < size; i++) {
                Drawable drawable = image.getElement(i);
                int drawableWidth;

                if (drawable instanceof Icon) {
                    Icon line = (Icon)drawable;
                    drawableWidth = paragraphInsets.getLeft() + paragraphText.getPrefixWidth(line.getText(), height) + paragraphInsets.getRight();
                }
                else if (drawable instanceof Text) {
                    Text line = (Text)drawable;
                    drawableWidth = headingInsets.getLeft() + headingText.getPrefixWidth(line.getText(), height) + headingInsets.getRight();
                }
                else if (drawable instanceof Blank) {
                    Blank line = (Blank)drawable;
                    drawableWidth = quoteInsets.getLeft() + quoteText.getPrefixWidth(line.getText(), height) + quoteInsets.getRight();
                }
                else if (drawable instanceof Separator) {
                    Separator note = (Separator)drawable;
                    drawableWidth = codeInsets.getLeft() + codeText.getPrefixWidth(note.getText(), height) + codeInsets.getRight();
                }
                else if (drawable instanceof PictureBlock) {
                    PictureBlock picture = (PictureBlock)drawable;
                    drawableWidth = pictureInsets.getLeft() + picture.getSource().getWidth2() + pictureInsets.getRight();
                }
                else if (drawable instanceof ListBlock) {
                    ListBlock list = (ListBlock)drawable;
                    drawableWidth = 0;
                    for (int j = 0; j < list.size(); j++) {
                        Reference item = list.getItem(j);
                        int itemWidth = tableInsets.getLeft() + cellInsets.getLeft() + cellText.getPrefixWidth(item.getText(), height) + cellInsets.getRight() + tableInsets.getRight();
                        if (itemWidth > drawableWidth) {
                            drawableWidth = itemWidth;
                        }
                    }
                }
                else {
                    throw new RuntimeException("Node type not implemented: " + drawable);
                }

                if (drawableWidth > width) {
                    width = drawableWidth;
                }
            }
        }

        width += pageInsets.getLeft() + pageInsets.getRight();
        return width;
    }

    /**
     * Sums node heights on top of the minimum height, then adds page top and bottom. Example:
     * minimum 50, a first Icon of text height 20 with bottom 4, and a picture of height 100 with
     * insets 6 and 6, under page insets 8 and 8, gives 50+24+112+16 = 202.
     */
    @Override
    public final int getPreferredHeight() {
        int height = pageMetrics.getHeight();

        Document image = document.getImage();
        if (image != null) {
            int size = image.size();
            for (int i = 0; i < size; i++) {
                Drawable drawable = image.getElement(i);
                int drawableHeight;

                if (drawable instanceof Icon) {
                    Icon line = (Icon)drawable;
                    // Skipping the first Icon's top inset keeps this total equal to the height
                    // paint stacks.
                    drawableHeight = (i != 0 ? paragraphInsets.getTop() : 0) + paragraphText.getTextHeight(line.getText()) + paragraphInsets.getBottom();
                }
                else if (drawable instanceof Text) {
                    Text line = (Text)drawable;
                    drawableHeight = headingInsets.getTop() + headingText.getTextHeight(line.getText()) + headingInsets.getBottom();
                }
                else if (drawable instanceof Blank) {
                    Blank line = (Blank)drawable;
                    drawableHeight = quoteInsets.getTop() + quoteText.getTextHeight(line.getText()) + quoteInsets.getBottom();
                }
                else if (drawable instanceof Separator) {
                    Separator note = (Separator)drawable;
                    drawableHeight = codeInsets.getTop() + codeText.getTextHeight(note.getText()) + codeInsets.getBottom();
                }
                else if (drawable instanceof PictureBlock) {
                    PictureBlock picture = (PictureBlock)drawable;
                    drawableHeight = pictureInsets.getTop() + picture.getSource().getHeight2() + pictureInsets.getBottom();
                }
                else if (drawable instanceof ListBlock) {
                    ListBlock list = (ListBlock)drawable;

                    // List height starts from the table insets, so an empty list adds only those.
                    drawableHeight = tableInsets.getTop() + tableInsets.getBottom();
                    for (int j = 0; j < list.size(); j++) {
                        Reference item = list.getItem(j);
                        drawableHeight += cellInsets.getTop() + cellText.getTextHeight(item.getText()) + cellInsets.getBottom();
                    }
                }
                else {
                    throw new RuntimeException("Node type not implemented: " + drawable);
                }

                // The minimum height is added to the content, not used as a floor.
                height += drawableHeight;
            }
        }

        height += pageInsets.getTop() + pageInsets.getBottom();
        return height;
    }

    /**
     * The argument is used as an available width: page left and right are removed, then each
     * node's own left and right, to give the wrap width for getPrefixHeight. Example: 300 with
     * page insets 10 and 10 leaves 280, and paragraph insets 5 and 5 leave 270. The total starts
     * at the minimum height, like getPreferredHeight.
     */
    @Override
    public final int getRowHeight(int height) {
        height -= pageInsets.getLeft() + pageInsets.getRight();
        int width = pageMetrics.getHeight();

        Document image = document.getImage();
        if (image != null) {
            int size = image.size();
            for (int i = 0; i < size; i++) {
                Drawable drawable = image.getElement(i);
                int drawableHeight;

                if (drawable instanceof Icon) {
                    Icon line = (Icon)drawable;
                    drawableHeight = (i != 0 ? paragraphInsets.getTop() : 0) + paragraphText.getPrefixHeight(line.getText(), height - paragraphInsets.getLeft() - paragraphInsets.getRight()) + paragraphInsets.getBottom();
                }
                else if (drawable instanceof Text) {
                    Text line = (Text)drawable;
                    drawableHeight = headingInsets.getTop() + headingText.getPrefixHeight(line.getText(), height - headingInsets.getLeft() - headingInsets.getRight()) + headingInsets.getBottom();
                }
                else if (drawable instanceof Blank) {
                    Blank line = (Blank)drawable;
                    drawableHeight = quoteInsets.getTop() + quoteText.getPrefixHeight(line.getText(), height - quoteInsets.getLeft() - quoteInsets.getRight()) + quoteInsets.getBottom();
                }
                else if (drawable instanceof Separator) {
                    Separator note = (Separator)drawable;
                    drawableHeight = codeInsets.getTop() + codeText.getPrefixHeight(note.getText(), height - codeInsets.getLeft() - codeInsets.getRight()) + codeInsets.getBottom();
                }
                else if (drawable instanceof PictureBlock) {
                    PictureBlock picture = (PictureBlock)drawable;
                    drawableHeight = pictureInsets.getTop() + picture.getSource().getHeight2() + pictureInsets.getBottom();
                }
                else if (drawable instanceof ListBlock) {
                    ListBlock list = (ListBlock)drawable;
                    // Computed once per list, since every item shares the same wrap width.
                    int linkableWidth = height - tableInsets.getLeft() - cellInsets.getLeft() - cellInsets.getRight() - tableInsets.getRight();

                    drawableHeight = tableInsets.getTop() + tableInsets.getBottom();
                    for (int j = 0; j < list.size(); j++) {
                        Reference item = list.getItem(j);
                        drawableHeight += cellInsets.getTop() + cellText.getPrefixHeight(item.getText(), linkableWidth) + cellInsets.getBottom();
                    }
                }
                else {
                    throw new RuntimeException("Node type not implemented: " + drawable);
                }

                width += drawableHeight;
            }
        }

        // Page top and bottom are added last, as in getPreferredHeight.
        width += pageInsets.getTop() + pageInsets.getBottom();
        return width;
    }

    /**
     * True only where getTextAt finds a link, so plain text, pictures and gaps are not inside;
     * repeated calls reuse its cache.
     */
    @Override
    public boolean contains(int x, int y) {
        return getTextAt(x, y) != null;
    }

    /**
     * First updates loader state when the button's state or active text changed, then walks the
     * nodes like findLinkAt, drawing only those that overlap the visible clip window.
     */
    @Override
    public void paint(TimedMedia g) {
    	// check state change
    	if (document.getState() != lastState || document.getActiveText() != lastUrl) {
    		// On the first paint lastState is null, so only the new state is recorded below.
    		if (lastState != null) {
    			ResourceLoader loader = document.getPanel().getResourceLoader();
    			if (loader != null) {
			        // Returning to NORMAL resets the loader and drops the held reference.
			        if (document.getState() == ChoiceState.NORMAL) {
			        	// released or unselected button
				        if (this.loader != null) {
					        // Here loader is the panel's loader (the local variable), not the
					        // field.
					        loader.reset();
					        this.loader = null;
				        }
			        }
			        else {
			            // start new loader ...
			            if (lastState == ChoiceState.NORMAL) {
			                // started a loading process from some unselected state
			                if (this.loader == null) {
			                	// loading from file?
								String url = document.getActiveText();
			                	// With null active text the loader is still held, but no state is
			                	// set on it.
			                	if (url != null) {
				                    // Chooses the http state for any text starting with "http",
				                    // otherwise the file state.
				                    if (url.startsWith("http")) {
				                        loader.setState(httpTarget);
				                    }
				                    else {
				                        loader.setState(fileTarget);
				                    }
			                	}
			                    // Holding the loader lets reset and the NORMAL branch cancel it
			                    // later.
			                    this.loader = loader;
			                }
			            }
			            // release old and start new
			            else {
			                // Between two non-NORMAL states, or on a text change while active, the
			                // loader is reset before its state is set again.
			                if (this.loader != null) {
			                    loader.reset();
			                }
				            
			                // load from file?
							String url = document.getActiveText();
			                if (url != null) {
				                if (url.startsWith("http")) {
				                    loader.setState(httpTarget);
				                }
				                else {
				                    loader.setState(fileTarget);
				                }
			                }
			                this.loader = loader;
			            }
			        }
    			}
    		}
    		
    		// set new state
    		this.lastState = document.getState();
    		// Recorded after the loader handling, so the next paint compares against these values.
    		this.lastUrl = document.getActiveText();
    	}
    	
        Document image = document.getImage();
        if (image != null) {
	        // Passed to picture drawing, so pictures can change over time.
	        double time = g.getSeconds();
	        
	        // page
			int x = this.pageInsets.getLeft();
			int y = this.pageInsets.getTop();
	        int pageWidth = document.getWidth() - pageInsets.getLeft() - pageInsets.getRight();
	        		
	        // clip
	        int clipHeight = document.getHeight();
	        // These defaults let every node draw when there is no panel or the panel is tall
	        // enough.
	        int clipTop = Integer.MIN_VALUE;
	        int clipBottom = Integer.MAX_VALUE;
	        Panel panel = document.getPanel();
	        if (panel != null) {
	        	int space = panel.getHeight();
	        	// Clipping applies only when the panel is shorter than the document.
	        	if (space < clipHeight) {
		        	// scroll loc
		        	int scrollOffset = document.getAbsoluteY();
		        	// Example: absoluteY -300 and panel height 200 give clipTop 300 and clipBottom
		        	// 500, so a node at y=250 with height 40 (ending at 290) is skipped.
		        	clipTop = (-1)*scrollOffset;
		        	clipBottom = clipTop + space;
	        	}
	        }

	        // paint
	        int size = image.size();
	        for (int i = 0; i < size; i++) {
	            Drawable drawable = image.getElement(i);

	            if (drawable instanceof Icon) {
	                Icon line = (Icon)drawable;

	                int width = pageWidth - paragraphInsets.getLeft() - paragraphInsets.getRight();
	                int height = paragraphText.getPrefixHeight(line.getText(), width);
	                y += (i != 0 ? this.paragraphInsets.getTop() : 0); // top spacing!
	                // The overlap test is inclusive at both ends; y advances even for skipped
	                // nodes, so later positions still match findLinkAt.
	                if ((y <= clipBottom) && (y + height >= clipTop)) {
	                    paragraphText.drawText(g, line.getText(), paragraphStyle, Alignment.NATURAL, Alignment.POPULAR, x + paragraphInsets.getLeft(), y, width, height);
	                }
	                y += height;
	                y += this.paragraphInsets.getBottom(); // bottom spacing!
	            }
	            else if (drawable instanceof Text) {
	                Text line = (Text)drawable;

	                int width = pageWidth - headingInsets.getLeft() - headingInsets.getRight();
	                int height = headingText.getPrefixHeight(line.getText(), width);
	                y += this.headingInsets.getTop(); // top spacing!
	                if ((y <= clipBottom) && (y + height >= clipTop)) {
		                headingText.drawText(g, line.getText(), headingStyle, Alignment.NATURAL, Alignment.POPULAR, x + headingInsets.getLeft(), y, width, height);
	                }
	                y += height;
	                y += this.headingInsets.getBottom(); // bottom spacing!
	            }
	            else if (drawable instanceof Blank) {
	                Blank line = (Blank)drawable;

	                int width = pageWidth - quoteInsets.getLeft() - quoteInsets.getRight();
	                int height = quoteText.getPrefixHeight(line.getText(), width);
	                y += this.quoteInsets.getTop(); // top spacing!
	                if ((y <= clipBottom) && (y + height >= clipTop)) {
		                quoteText.drawText(g, line.getText(), quoteStyle, Alignment.NATURAL, Alignment.POPULAR, x + quoteInsets.getLeft(), y, width, height);
	                }
	                y += height;
	                y += this.quoteInsets.getBottom(); // bottom spacing!
	            }
	            else if (drawable instanceof Separator) {
	                Separator note = (Separator)drawable;

	                int width = pageWidth - codeInsets.getLeft() - codeInsets.getRight();
	                int height = codeText.getPrefixHeight(note.getText(), width);
	                y += this.codeInsets.getTop(); // top spacing!
	                if ((y <= clipBottom) && (y + height >= clipTop)) {
		                codeText.drawText(g, note.getText(), codeStyle, Alignment.NATURAL, Alignment.POPULAR, x + codeInsets.getLeft(), y, width, height);
	                }
	                y += height;
	                y += this.codeInsets.getBottom(); // bottom spacing!
	            }
	            else if (drawable instanceof PictureBlock) {
	                PictureBlock picture = (PictureBlock)drawable;
	                // Pictures are drawn at their source size, not scaled to pageWidth.
	                int width = picture.getSource().getWidth2();
	                int height = picture.getSource().getHeight2();
	                y += this.pictureInsets.getTop(); // top spacing!
	                if ((y <= clipBottom) && (y + height >= clipTop)) {
	                	picture.getSource().drawScaledRotated(g, x + this.pictureInsets.getLeft(), y, width, height, time);
	                }
	                y += height;
	                y += this.pictureInsets.getBottom(); // bottom spacing!
	                if (picture.getText() != null) {
	                	Log2.warn("LAFBasicDocument: Rendering DOCPict caption needs implementation.");
	                }
	            }
	            else if (drawable instanceof ListBlock) {
	                ListBlock list = (ListBlock)drawable;
	                y += this.tableInsets.getTop(); // top spacing!

	                for (int j = 0; j < list.size(); j++) {
	                    Reference item = list.getItem(j);

	                    int width = pageWidth - tableInsets.getLeft() - cellInsets.getLeft() - cellInsets.getRight() - tableInsets.getRight();
	                    int height = cellText.getPrefixHeight(item.getText(), width);
	                    y += this.cellInsets.getTop(); // top spacing!
	                    if ((y <= clipBottom) && (y + height >= clipTop)) {
		                	// draw list item text
		                    cellText.drawText(g, item.getText(), cellStyle, Alignment.NATURAL, Alignment.POPULAR, x + tableInsets.getLeft() + cellInsets.getLeft(), y, width, height);
	                    }
		                    
	                    // draw link if any, right-aligned in front of the item text
	                    String target = item.getTarget();
	                    if (target != null) {
	                    	// The link box ends linkX before the item text, a third of
	                    	// cellText.getWidth(); e.g. 30 leaves a 10-pixel gap.
	                    	int linkX = cellText.getWidth()/3;
	                    	if ((y <= clipBottom) && (y + height >= clipTop)) {
	                    		// The box runs from x=0 to the item's left edge minus linkX, so
	                    		// the target sits in the left margin.
	                    		cellText.drawText(g, target, cellStyle, Alignment.NATURAL_OPPOSITE, Alignment.POPULAR, 0, y, x + tableInsets.getLeft() + cellInsets.getLeft() - linkX, height);
	                    	}
	                    }
	                    y += height;
	                    y += this.cellInsets.getBottom(); // bottom spacing!
	                }

	                // The table bottom inset is applied once, after the last item.
	                y += this.tableInsets.getBottom(); // bottom spacing!
	            }
	            else {
	                // Unknown node types abort the paint, as in findLinkAt.
	                throw new RuntimeException("Node type not implemented: " + drawable);
	            }
	        }
        }
    }
    
}
