/*
 * Loads bookmarked rows from the Android browser bookmarks provider into an in-memory list once,
 * at construction, then serves lookups and re-sorting over that list. Every constructor funnels
 * into construct, which queries rows flagged as bookmarks, keeps the first row for each URL and,
 * when a URL list is given, only URLs found in it. Lookups by URL and index and the sort methods
 * all work on the same list, so a sort changes what get(position) returns afterwards.
 */
package org.melvolia.bbs.util.bookmark;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.Browser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.melvolia.bbs.util.StringUtil;
import org.melvolia.bbs.util.internal.LoggerUtil;

public class BookmarkInfoManager {

	private final static String __TAG__ = BookmarkInfoManager.class.getSimpleName();
	/**
	 * Filled only by construct and returned directly by getList, so callers share this list and
	 * any change they make to it.
	 */
	private final List<BookmarkInfo> mList;
	
	public BookmarkInfoManager(Context context) {
		this.mList = new ArrayList<BookmarkInfo>();
		construct(context, null, null);
	}

	public BookmarkInfoManager(Context context, String orderKey) {
		this.mList = new ArrayList<BookmarkInfo>();
		construct(context, orderKey, null);
	}

	public BookmarkInfoManager(Context context, String orderKey, List<String> containUrlList) {
		this.mList = new ArrayList<BookmarkInfo>();
		construct(context, orderKey, containUrlList);
	}

	public BookmarkInfoManager(Context context, List<String> containUrlList) {
		this.mList = new ArrayList<BookmarkInfo>();
		construct(context, null, containUrlList);
	}

	/**
	 * A null orderKey leaves row order to the provider; otherwise it is a column name sorted
	 * ascending in the query itself. A null containUrlList means no URL filter.
	 */
	private void construct(Context context, String orderKey, List<String> containUrlList){
		final String __FUNCTION__ = new String("construct");
		
		// Records URLs already taken, so a URL bookmarked twice yields one entry, the first in
		// cursor order; contains is a linear scan, so cost grows with the square of the row count.
		final List<String> addUrlList = new ArrayList<String>();
		final ContentResolver cr = context.getContentResolver();
		final Cursor cur = cr.query(Browser.BOOKMARKS_URI, 
				new String[] {
					Browser.BookmarkColumns.FAVICON,
					Browser.BookmarkColumns.TITLE,
					Browser.BookmarkColumns.URL
				},
				Browser.BookmarkColumns.BOOKMARK + "=1", 
				null, 
				orderKey == null ? null : orderKey + " ASC");
		// A null cursor leaves the list empty rather than failing.
		if (cur != null) {
			final int titleIdx = cur.getColumnIndex(Browser.BookmarkColumns.TITLE);
			final int urlIdx = cur.getColumnIndex(Browser.BookmarkColumns.URL);
			final int faviconIdx = cur.getColumnIndex(Browser.BookmarkColumns.FAVICON);
			if(cur.moveToFirst()){
				do{
					final String url = cur.getString(urlIdx);
					// Only accepted URLs are recorded, so a URL rejected by the filter below is
					// tested again each time it recurs.
					if (addUrlList.contains(url)) {
						// URLがすでに追加されていたらスルー
						LoggerUtil.note(__TAG__, __FUNCTION__, "skip!! URL: " + url + " (already added.)");
						continue;
					}
					// An empty containUrlList rejects every row, while null accepts all of them.
					if ((containUrlList != null) && !containUrlList.contains(url)) {
						// 指定のURLリストに含まれていない場合はスルー
						LoggerUtil.note(__TAG__, __FUNCTION__, "skip!! URL: " + url);
						continue;
					}
					addUrlList.add(url);
					final String title = cur.getString(titleIdx);
					byte[] favicon = cur.getBlob(faviconIdx);
					
					BookmarkInfo bmkInfo = new BookmarkInfo(title, url, favicon);

					LoggerUtil.note(__TAG__, __FUNCTION__, "title: " + bmkInfo.getTitle());
					LoggerUtil.note(__TAG__, __FUNCTION__, "URL: " + bmkInfo.getUrl());
					 
					this.mList.add(bmkInfo);
				} while(cur.moveToNext());
			}
			cur.close();
		}
		addUrlList.clear();
	}
	
	@Override
	protected void finalize() {
		if (this.mList != null) {
			this.mList.clear();
		}
	}
	
	public int getCount() {
		return this.mList.size();
	}
	
	public List<BookmarkInfo> getList() {
		return this.mList;
	}
	
	public BookmarkInfo get(int position) {
		return this.mList.get(position);
	}
	
	/**
	 * Returns the first entry whose URL equals url exactly (case-sensitive), or null when url is
	 * null, empty or unmatched.
	 */
	public BookmarkInfo findByUrl(String url) {
		BookmarkInfo find = null;
		if (!StringUtil.isEmptyNull(url)) {
			for (BookmarkInfo bmkInfo : getList()) {
				if (bmkInfo.getUrl().compareTo(url) == 0) {
					find = bmkInfo;
					break;
				}
			}
		}
		return find;
	}
	
	/**
	 * Never returns null: a miss yields a new entry with only the URL set, and that entry is not
	 * added to the list.
	 */
	public BookmarkInfo findByUrl_forgeIfNotFound(String url) {
		BookmarkInfo find = findByUrl(url);
		if (find == null) {
			find = new BookmarkInfo(null, url, null);
		}
		return find;
	}

	/**
	 * Only the URL and TITLE column names select a sort; any other key, null or empty leaves the
	 * order unchanged.
	 */
	public void sort(String orderKey) {
		if (!StringUtil.isEmptyNull(orderKey)) {
			if (orderKey.compareTo(Browser.BookmarkColumns.URL) == 0) {
				sortByURL();
			} else if (orderKey.compareTo(Browser.BookmarkColumns.TITLE) == 0) {
				sortByTitle();
			}
		}
	}

	/**
	 * Ascending by String.compareTo, so uppercase letters sort before lowercase, and entries with
	 * a null URL go last; Collections.sort is stable, so equal URLs keep their prior order.
	 */
	public void sortByURL() {
		Collections.sort(this.mList, new Comparator<BookmarkInfo>() {
			@Override
			public int compare(BookmarkInfo lhs, BookmarkInfo rhs) {
				// URLを基準に昇順でソート(nullは末尾)
				return (lhs.getUrl() == null) && (rhs.getUrl() == null) ? 0 :
					(lhs.getUrl() == null) ? 1 :
					(rhs.getUrl() == null) ? -1 : lhs.getUrl().compareTo(rhs.getUrl());
			}
		});
	}

	/**
	 * Same rules as sortByURL but on titles, with null titles last.
	 */
	public void sortByTitle() {
		Collections.sort(this.mList, new Comparator<BookmarkInfo>() {
			@Override
			public int compare(BookmarkInfo lhs, BookmarkInfo rhs) {
				// Titleを基準に昇順でソート(nullは末尾)
				return (lhs.getTitle() == null) && (rhs.getTitle() == null) ? 0 :
					(lhs.getTitle() == null) ? 1 :
					(rhs.getTitle() == null) ? -1 : lhs.getTitle().compareTo(rhs.getTitle());
			}
		});
	}
}
