/*
 * Holder of one bookmark's title, URL and favicon bytes, all set only in the constructor.
 */
package org.melvolia.bbs.util.bookmark;

/**
 * A browser bookmark; the favicon is null when the row has none.
 */
public class BookmarkInfo {

	private final String mTitle;
	private final String mUrl;
	private final byte[] mFavicon;

	public BookmarkInfo(String title, String url, byte[] favicon) {
		mTitle = title;
		mUrl = url;
		mFavicon = favicon;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getUrl() {
		return mUrl;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getFavicon() {
		return mFavicon;
	}
}
