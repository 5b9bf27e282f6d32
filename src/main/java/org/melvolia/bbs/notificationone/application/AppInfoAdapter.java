package org.melvolia.bbs.notificationone.application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.melvolia.bbs.util.AppInfo;
import org.melvolia.bbs.util.AppInfoManager;

/**
 * {@link AppInfoManager}に格納されたインストール済アプリケーションの情報を
 * 表示する際に使用する{@link android.widget.Adapter}。
 * <p>
 * 生成時は{@link LayoutInflater}経由で{@link AppInfoAdapterLayout}に設定された
 * Viewコントロールを取得して、設定された以下のViewのみ表示する。<br />
 * ＜設定可能なView＞<br />
 * <ul>
 * <li>アプリケーション名：{@link TextView}</li>
 * <li>パッケージ名：{@link TextView}</li>
 * <li>アイコン：{@link ImageView}</li>
 * </ul>
 *<br />
 * 表示しない情報がある場合は、{@link AppInfoAdapterLayout}のIDに{@code null}をセットすれば
 * 入力されない。<br />
 */
public class AppInfoAdapter extends BaseAdapter {

	/**
	 * ViewHolderクラス。<br />
	 * 取得して保持したViewを表すクラス。
	 */
	public static class ViewHolder {
		/**
		 * Each field stays null when the layout has no ID for it or the ID is not found, so every
		 * use in setViewHolder must check for null first.
		 */
		public TextView tvName		= null;
		public TextView tvPackageName	= null;
		public ImageView ivIcon		= null;
	}

	/** インストール済アプリケーション情報を保持するクラス */
	protected final AppInfoManager mAppMan;

	/** インフレータ */
	protected final LayoutInflater mInflater;

	/** ViewHolderオブジェクトに必要な、レイアウトに定義したViewコントロールのID集合 */
	protected final AppInfoAdapterLayout mLayout;

	/**
	 * アプリケーションのパッケージ名を非表示にするか
	 * ({@code true} : 非表示 / {@code false} : 表示)
	 */
	protected final boolean mIsHidePackageName;

	/**
	 * インスタンスを生成する。
	 * @param context	コンテキスト
	 * @param layout	インストール済アプリケーション情報の各種データを表示するViewのID集合
	 * @param appMan	インストール済アプリケーション情報を保持するクラスのインスタンス
	 */
	public AppInfoAdapter(Context context, AppInfoAdapterLayout layout, AppInfoManager appMan) {
		mInflater = LayoutInflater.from(context);
		mLayout = layout;
		mAppMan = appMan;
		mIsHidePackageName = false;
	}

	/**
	 * インスタンスを生成する。
	 * @param context			コンテキスト
	 * @param layout			インストール済アプリケーション情報の各種データを表示するViewのID集合
	 * @param appMan			インストール済アプリケーション情報を保持するクラスのインスタンス
	 * @param isHidePackageName	アプリケーションのパッケージ名を非表示とするか<br />
	 *                          ({@code true} : 非表示 / {@code false} : 表示)
	 */
	public AppInfoAdapter(Context context, AppInfoAdapterLayout layout, AppInfoManager appMan, boolean isHidePackageName) {
		mInflater = LayoutInflater.from(context);
		mLayout = layout;
		mAppMan = appMan;
		mIsHidePackageName = isHidePackageName;
	}

	@Override
	public int getCount() {
		return mAppMan.getCount();
	}

	@Override
	public Object getItem(int position) {
		return mAppMan.get(position);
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
	protected ViewHolder createViewHolder(AppInfoAdapterLayout layout, View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.tvName = (TextView)layout.getViewName(convertView);
		holder.tvPackageName = (TextView)layout.getViewPackageName(convertView);
		holder.ivIcon = (ImageView)layout.getViewIcon(convertView);
		return holder;
	}

	/**
	 * ViewHolderにデータを設定する。
	 * @param holder	ViewHolder
	 * @param position	ポジション
	 */
	protected void setViewHolder(ViewHolder holder, int position) {
		AppInfo info = mAppMan.get(position);

		//表示データの設定
		if(holder.tvName != null) {
			holder.tvName.setText(info.getLabel());
		}
		if(holder.tvPackageName != null) {
			if(mIsHidePackageName) {
				// Cleared rather than skipped, so a recycled row does not keep the package name of
				// its previous item.
				holder.tvPackageName.setText(null);
			} else {
				// Shown as package and class joined by a slash, e.g.
				// "com.example.app/com.example.app.MainActivity".
				holder.tvPackageName.setText(new StringBuilder(String.valueOf(info.getActivityPackageName())).append("/").append(info.getActivityClassName()).toString());
			}
		}
		if(holder.ivIcon != null) {
			holder.ivIcon.setImageDrawable(info.getIcon());
			holder.ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}
}
