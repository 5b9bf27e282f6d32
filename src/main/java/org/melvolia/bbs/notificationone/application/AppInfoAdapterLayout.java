package org.melvolia.bbs.notificationone.application;

import android.view.LayoutInflater;
import android.view.View;

/**
 * {@link AppInfoAdapter}で使用するレイアウトのViewコントロールの
 * 構造を表すクラス。<br />
 * <br />
 * 存在しないViewはViewIDに{@code null}を設定すればよい。<br />
 */
public class AppInfoAdapterLayout {

	/** {@link AppInfoAdapter}のLayoutのID */
	private final Integer mLayoutID;

	/** アプリケーション名のViewコントロールID */
	private final Integer mNameID;

	/** アプリケーションのパッケージ名のViewコントロールID */
	private final Integer mPackageNameID;

	/** アプリケーションのアイコンのViewコントロールID */
	private final Integer mIconID;

	/**
	 * インスタンスを生成する。<br />
	 * ＜注意事項＞<br />
	 *  存在しない箇所は{@code null}を設定すると描画されないため、ViewHolderの取得時
	 *  にnullチェックが必要になるため注意。<br />
	 * @param layoutID		{@link AppInfoAdapter}のLayout ID
	 * @param nameID		アプリケーション名のViewコントロールのID
	 * @param packageNameID	アプリケーションのパッケージ名のViewコントロールのID
	 * @param iconID		アプリケーションのアイコンのViewコントロールのID
	 */
	public AppInfoAdapterLayout(Integer layoutID, Integer nameID, Integer packageNameID, Integer iconID) {
		// Any ID may be null; a null ID makes the matching getter return null without looking the
		// view up.
		mLayoutID = layoutID;
		mNameID = nameID;
		mPackageNameID = packageNameID;
		mIconID = iconID;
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
	 * アプリケーション名のViewを取得する。
	 * @param root	このViewからViewを取得する
	 * @return	存在しないViewは{@code null}例外の危険があるので、必ず{@code null}
	 * 			チェックを行うこと。
	 */
	public View getViewName(View root) {
		View ret = null;
		if((root != null) && (mNameID != null)) {
			// findViewById also returns null when no view in this tree has the ID, so a non-null
			// ID does not guarantee a view.
			ret = root.findViewById(mNameID.intValue());
		}
		return ret;
	}

	/**
	 * アプリケーションのパッケージ名のViewを取得する。
	 * @param root	このViewからViewを取得する
	 * @return	存在しないViewは{@code null}例外の危険があるので、必ず{@code null}
	 * 			チェックを行うこと。
	 */
	public View getViewPackageName(View root) {
		View ret = null;
		if((root != null) && (mPackageNameID != null)) {
			ret = root.findViewById(mPackageNameID.intValue());
		}
		return ret;
	}

	/**
	 * アプリケーションのアイコン情報のViewを取得する。
	 * @param root	このViewからViewを取得する
	 * @return	存在しないViewは{@code null}例外の危険があるので、必ず{@code null}
	 * 			チェックを行うこと。
	 */
	public View getViewIcon(View root) {
		View ret = null;
		if((root != null) && (mIconID != null)) {
			ret = root.findViewById(mIconID.intValue());
		}
		return ret;
	}
}
