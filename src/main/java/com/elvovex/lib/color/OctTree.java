package com.elvovex.lib.color;

import com.elvovex.lib.boot.log.Log2;
import java.util.ArrayList;
import java.util.List;

/**
 * Color octree of six levels. Each level splits on one bit of R, G and B, starting from bit 7, so
 * the two lowest bits of each channel are ignored. Alpha is ignored throughout.
 */
final class OctTree {
	
	private int nodeCount = 0;
	int leafCount = 0;

	// maximum depth is 6, max levels 0..5 (root is level 0)
	private List[] levels;

	private OctNode root;

	private int maxColors;
	int reduceThreshold;

	public OctTree(int maxColors) {
		this.maxColors = maxColors;
		// Reduction during insertion only begins above 512 leaves, or twice the wanted count if
		// that is larger. This keeps the costly merges rarer.
		this.reduceThreshold = Math.max(512, maxColors * 2);

		levels = new List[6];
		for (int i = 0; i < 6; ++i) {
			levels[i] = new ArrayList();
		}

		root = new OctNode(this);
	}
	
	public int findIndex(int rgb) {
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = rgb & 0xff;

		OctNode node = root;

		for (int level = 0; level <= 5; ++level) {
			// The child index is r·4+g·2+b for the current bit. For example, bit 0x80 set in R and
			// B gives index 5.
			int bit = 0x0080 >> level;
			int index = 0;
			if ((r & bit) != 0) {
				index = 4;
			}
			if ((g & bit) != 0) {
				index += 2;
			}
			if ((b & bit) != 0) {
				index += 1;
			}
			
			OctNode child = node.children[index];
			if (child == null) {
				// default index for nonexistent child node: return parent index
				return node.paletteIndex;
			} else {
				if (child.leaf ) {
					// found!
					return child.paletteIndex;
				} else {
					// next!
					node = child;
				}
			}
		}
		
		Log2.error("ARGBPaletteOctTree/getIndexForColor failed.");
		return 0;
	}

	/**
	 * Inserts a color into the OctTree.
	 */
	final void insert(int rgb) {
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = rgb & 0xff;

		OctNode node = root;

		for (int level = 0; level <= 5; ++level) {
			// Generate a bitmask for the current level
			int bit = 0x0080 >> level;
			
			// Calculate the index of the child node.
			int index = 0;
			if ((r & bit) != 0) {
				index = 4;
			}
			if ((g & bit) != 0) {
				index += 2;
			}
			if ((b & bit) != 0) {
				index += 1;
			}
			
			OctNode child = node.children[index];
			if (child == null) {
				node.childCount += 1;
				child = new OctNode(this);
				child.parent = node;
				node.children[index] = child;
				// Once a node has a child it is no longer a leaf. Its own sums stay from any
				// earlier merge.
				node.leaf = false;
				nodeCount += 1;
				levels[level].add(child);
				// Level 5 is the deepest level, and children created there are always leaves.
				if (level == 5) {
					// this is a new leaf
					child.leaf = true;
					child.pixelCount = 1;
					child.redSum = r;
					child.greenSum = g;
					child.blueSum = b;
					child.depth = level;
					leafCount += 1;
					return;
				}
			} else if (child.leaf) {
				// Increase the count of the leaf
				child.pixelCount += 1;
				child.redSum += r;
				child.greenSum += g;
				child.blueSum += b;
				return;
			}
			node = child;
		}
		
		Log2.error("ARGBPaletteOctTree/insertColor failed.");
	}

	/**
	 * Merges leaf children into their parents until at most threshold leaves remain.
	 */
	final void reduce(int threshold) {
		int sum, r, g, b;

		// Merging starts at depth 4, the parents of the deepest leaves, so the finest detail is
		// lost first. Any node with children there merges children that are all leaves.
		for (int curDepth = 4; curDepth >= 0; --curDepth) {
			if (levels[curDepth] != null && levels[curDepth].size() > 0) {
				// Find a  reducable node, ie, a
				// node whose children are all leaves.
				for (int i = 0; i < levels[curDepth].size(); ++i) {
					OctNode node = (OctNode)levels[curDepth].get(i);
					if (node.childCount > 0) {
						// Found a reducable node (one at curDepth whose children are leaves);
						// Merge together all leaf children nodes.
						sum = 0;
						r = g = b = 0;
						for (int n = 0; n < 8; ++n) {
							OctNode child = node.children[n];
							if (child != null) {
								if (!child.leaf) {
									Log2.error("ARGBPaletteOctTree/not a leaf!");
								}
								sum += child.pixelCount;
								r += child.redSum;
								g += child.greenSum;
								b += child.blueSum;

								node.children[n] = null;
								node.childCount -= 1;
								leafCount -= 1;
								nodeCount -= 1;
								levels[curDepth + 1].remove(child);
							}
						}
						// Change this node into a leaf by merging it's leaf children together.
						node.leaf = true;
						// Sums are added to, not replaced. A node that was previously merged keeps
						// its earlier pixels.
						node.pixelCount += sum;
						node.redSum += r;
						node.greenSum += g;
						node.blueSum += b;
						// Merging n children into the parent lowers leafCount by n-1.
						leafCount += 1;

						// If the number of leaf nodes is small enough, return
						// to allow the calling method to finish any interrupted
						// traversals of the tree.
						if (leafCount <= threshold) {
							return;
						}
					}
				}// for each node on a given level.
			}
		}
		
		Log2.error("ARGBPaletteOctTree/Unable to reduce the OctTree");
	}

	/**
	 * Builds the palette from the leaf nodes of the tree.
	 */
	public int[] buildPalette() {
		// The array size is taken before fillPalette's reduce runs. If that reduce shrinks
		// leafCount, the trailing entries stay 0.
		int[] colors = new int[leafCount];

		fillPalette(root, colors, 0);

		return colors;
	}

	private int fillPalette(OctNode node, int[] colors, int index) {
		// force apparently unnecessary reduce
		if (leafCount > maxColors) {
			reduce(maxColors);
		}
		
		int newIndex;
		
		if (node.leaf) {
			int avgRed = node.redSum / node.pixelCount;
			int avgGreen = node.greenSum / node.pixelCount;
			int avgBlue = node.blueSum / node.pixelCount;

			// The pallette for a given index is comprised of the
			// colors of the leaf averaged together.
			colors[index] = (255 << 24) | (avgRed << 16) | (avgGreen << 8) | avgBlue;
			
			newIndex = index + 1;
			
			node.paletteIndex = index;
			
		} else {
			newIndex = index;
			
			// Only traverse the children of nonleaf nodes.
			for (int i = 0; i < 8; ++i) {
				if (node.children[i] != null) {
					// set index for intermediate colors
					node.paletteIndex = newIndex;
					
					newIndex = fillPalette(node.children[i], colors, newIndex);
				}
			}
		}
		
		return newIndex;
	}
	
}
