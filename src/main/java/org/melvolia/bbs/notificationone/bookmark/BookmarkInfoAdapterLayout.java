package org.melvolia.bbs.notificationone.bookmark;

import android.view.LayoutInflater;
import android.view.View;

/**
 * {@link BookmarkInfoAdapter}で使用するレイアウトのViewコントロールの
 * 構造を表すクラス。<br />
 * <br />
 * 存在しないViewはViewIDに{@code null}を設定すればよい。<br />
 */
public class BookmarkInfoAdapterLayout {

	/** {@link BookmarkInfoAdapter}のLayoutのID */
	private final Integer mLayoutID;

	/** タイトルのViewコントロールID */
	private final Integer mTitleID;

	/** URLのViewコントロールID */
	private final Integer mUrlID;

	/** タイトルのFav iconのViewコントロールID */
	private final Integer mFaviconID;

	/**
	 * インスタンスを生成する。<br />
	 * ＜注意事項＞<br />
	 *  存在しない箇所は{@code null}を設定すると描画されないため、ViewHolderの取得時
	 *  にnullチェックが必要になるため注意。<br />
	 * @param layoutID	{@link BookmarkInfoAdapter}のLayout ID
	 * @param titleID	タイトルのViewコントロールのID
	 * @param urlID		URLのViewコントロールID
	 * @param faviconID	タイトルのFav iconのViewコントロールのID
	 */
	public BookmarkInfoAdapterLayout(Integer layoutID, Integer titleID, Integer urlID, Integer faviconID) {
		// Any ID may be null; a null ID makes the matching getter return null without looking the
		// view up.
		mLayoutID = layoutID;
		mTitleID = titleID;
		mUrlID = urlID;
		mFaviconID = faviconID;
	}

	/**
	 * View自体を取得する。
	 * @param inflater	レイアウトリソースを取得するためのインフレータ
	 * @return	レイアウトリソースから取得したView。
	 */
	public View getLayoutView(LayoutInflater inflater) {
		View ret = null;
		if((inflater != null) && (mLayoutID != null)) {
			// With a null root the view is not attached to a parent, and the layout_ attributes on
			// the layout's root element are not applied.
			ret = inflater.inflate(mLayoutID.intValue(), null);
		}
		return ret;
	}

	/**
	 * タイトルのViewを取得する。
	 * @param root	このViewからViewを取得する
	 * @return	存在しないViewは{@code null}例外の危険があるので、必ず{@code null}
	 * 			チェックを行うこと。
	 */
	public View getViewTitle(View root) {
		View ret = null;
		if((root != null) && (mTitleID != null)) {
			// findViewById also returns null when no view in this tree has the ID, so a non-null
			// ID does not guarantee a view.
			ret = root.findViewById(mTitleID.intValue());
		}
		return ret;
	}

	/**
	 * URLのViewを取得する。
	 * @param root	このViewからViewを取得する
	 * @return	存在しないViewは{@code null}例外の危険があるので、必ず{@code null}
	 * 			チェックを行うこと。
	 */
	public View getViewUrl(View root) {
		View ret = null;
		if((root != null) && (mUrlID != null)) {
			ret = root.findViewById(mUrlID.intValue());
		}
		return ret;
	}

	/**
	 * タイトルのFav iconのViewを取得する。
	 * @param root	このViewからViewを取得する
	 * @return	存在しないViewは{@code null}例外の危険があるので、必ず{@code null}
	 * 			チェックを行うこと。
	 */
	public View getViewFavicon(View root) {
		View ret = null;
		if((root != null) && (mFaviconID != null)) {
			ret = root.findViewById(mFaviconID.intValue());
		}
		return ret;
	}
}
