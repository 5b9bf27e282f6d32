package org.melvolia.bbs.notificationone.bookmark;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.melvolia.bbs.util.bookmark.BookmarkInfo;
import org.melvolia.bbs.util.bookmark.BookmarkInfoManager;

/**
 * {@link BookmarkInfoManager}に格納されたインターネットブックマークの
 * 情報を表示する際に使用する{@link android.widget.Adapter}。
 * <p>
 * 生成時は{@link LayoutInflater}経由で{@link BookmarkInfoAdapterLayout}に
 * 設定されたViewコントロールを取得して、設定された以下のViewのみ表示する。<br />
 * ＜設定可能なView＞<br />
 * <ul>
 * <li>タイトル：{@link TextView}</li>
 * <li>URL：{@link TextView}</li>
 * <li>タイトルのFav icon：{@link ImageView}</li>
 * </ul>
 *<br />
 * 表示しない情報がある場合は、{@link BookmarkInfoAdapterLayout}のIDに{@code null}をセットすれば
 * 入力されない。<br />
 */
public class BookmarkInfoAdapter extends BaseAdapter {

	/**
	 * ViewHolderクラス。<br />
	 * 取得して保持したViewを表すクラス。
	 */
	public static class ViewHolder {
		/**
		 * Each field stays null when the layout has no ID for it or the ID is not found, so every
		 * use in setViewHolder must check for null first.
		 */
		public TextView tvTitle		= null;
		public TextView tvUrl		= null;
		public ImageView ivFavicon	= null;
	}

	/** インターネットブックマーク情報を保持するクラス */
	protected final BookmarkInfoManager mBmkMan;

	/** インフレータ */
	protected final LayoutInflater mInflater;

	/** ViewHolderオブジェクトに必要な、レイアウトに定義したViewコントロールのID集合 */
	protected final BookmarkInfoAdapterLayout mLayout;

	/**
	 * URLを非表示にするか
	 * ({@code true} : 非表示 / {@code false} : 表示)
	 */
	protected final boolean mIsHideUrl;

	/**
	 * インスタンスを生成する。
	 * @param context	コンテキスト
	 * @param layout	インターネットブックマーク情報の各種データを表示するViewのID集合
	 * @param bmkMan	インターネットブックマーク情報を保持するクラスのインスタンス
	 */
	public BookmarkInfoAdapter(Context context, BookmarkInfoAdapterLayout layout, BookmarkInfoManager bmkMan) {
		mInflater = LayoutInflater.from(context);
		mLayout = layout;
		mBmkMan = bmkMan;
		mIsHideUrl = false;
	}

	/**
	 * インスタンスを生成する。
	 * @param context	コンテキスト
	 * @param layout	インターネットブックマーク情報の各種データを表示するViewのID集合
	 * @param bmkMan	インターネットブックマーク情報を保持するクラスのインスタンス
	 * @param isHideUrl	URLを非表示とするか<br />
	 *                  ({@code true} : 非表示 / {@code false} : 表示)
	 */
	public BookmarkInfoAdapter(Context context, BookmarkInfoAdapterLayout layout, BookmarkInfoManager bmkMan, boolean isHideUrl) {
		mInflater = LayoutInflater.from(context);
		mLayout = layout;
		mBmkMan = bmkMan;
		mIsHideUrl = isHideUrl;
	}

	@Override
	public int getCount() {
		return mBmkMan.getCount();
	}

	@Override
	public Object getItem(int position) {
		return mBmkMan.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is the row position, so it identifies an item only until the manager's list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries the ViewHolder set below, so the view lookups run only
		// once per inflated row.
		if(convertView == null) {
			//未生成時
			convertView = mLayout.getLayoutView(mInflater);
			holder = createViewHolder(mLayout, convertView);
			convertView.setTag(holder);
		} else {
			// Recycled views must come from this adapter; a view without a ViewHolder tag fails
			// this cast.
			holder = (ViewHolder)convertView.getTag();
		}

		//表示データの設定
		setViewHolder(holder, position);
		return convertView;
	}

	/**
	 * ViewHolderを作成する。
	 * @param layout		レイアウトリソース
	 * @param convertView	生成したView
	 * @return	ViewHolderオブジェクト
	 */
	protected ViewHolder createViewHolder(BookmarkInfoAdapterLayout layout, View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.tvTitle = (TextView)layout.getViewTitle(convertView);
		holder.tvUrl = (TextView)layout.getViewUrl(convertView);
		holder.ivFavicon = (ImageView)layout.getViewFavicon(convertView);
		return holder;
	}

	/**
	 * ViewHolderにデータを設定する。
	 * @param holder	ViewHolder
	 * @param position	ポジション
	 */
	protected void setViewHolder(ViewHolder holder, int position) {
		BookmarkInfo info = mBmkMan.get(position);
		// A null value means the bookmark has no stored favicon.
		byte[] favicon = info.getFavicon();

		if(holder.tvTitle != null) {
			holder.tvTitle.setText(info.getTitle());
		}
		if(holder.tvUrl != null) {
			if(mIsHideUrl) {
				// Cleared rather than skipped, so a recycled row does not keep the URL of its
				// previous item.
				holder.tvUrl.setText(null);
			} else {
				holder.tvUrl.setText(info.getUrl());
			}
		}
		if(holder.ivFavicon != null) {
			if(favicon != null) {
				// BitmapFactory returns null for bytes it cannot decode, which leaves the view
				// with no image.
				holder.ivFavicon.setImageBitmap(BitmapFactory.decodeByteArray(favicon, 0, favicon.length));
			} else {
				// Both branches replace the image, so a recycled row never shows the previous
				// bookmark's favicon.
				holder.ivFavicon.setImageResource(android.R.drawable.ic_menu_help);
			}
			holder.ivFavicon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}
}
