package com.elvovex.lib.b.b.b.login;

/**
 * Meta information of a bundle repository: how many pictures a bundle takes and their size.
 */
public final class RepositoryMeta {

	private final int minPictures;
	private final int maxPictures;
	private final int pictureWidth;
	private final int pictureHeight;

	public RepositoryMeta(int minPictures, int maxPictures, int pictureWidth, int pictureHeight) {
		this.minPictures = minPictures;
		this.maxPictures = maxPictures;
		this.pictureWidth = pictureWidth;
		this.pictureHeight = pictureHeight;
	}

	public int getMinPictures() {
		return minPictures;
	}

	public int getMaxPictures() {
		return maxPictures;
	}

	public int getPictureWidth() {
		return pictureWidth;
	}

	public int getPictureHeight() {
		return pictureHeight;
	}

}
