/*
 * Adapts a PhraseManager to a ListView, showing one trimmed phrase per row. Its add, set and
 * remove methods change the manager and then notify the view. A null manager gives an empty list
 * and makes the editing methods do nothing.
 */
package org.melvolia.bbs.notificationone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.melvolia.bbs.notificationone.fixedphrase.PhraseManager;

public class TextListAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final PhraseManager mPhraseMan;

	/**
	 * Keeps the row's TextView in the row's tag, so a recycled row skips findViewById.
	 */
	private class ViewHolder {

		TextView tvPhrase = null;
	} ;

	public TextListAdapter(Context context, PhraseManager phraseMan) {
		mInflater = LayoutInflater.from(context);
		mPhraseMan = phraseMan;
	}

	@Override
	public int getCount() {

		return(mPhraseMan == null)? 0 : mPhraseMan.getCount();
	}

	@Override
	public Object getItem(int position) {
		// No item object or ID is exposed; every row reports null and 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.parts_phrase, null);
			holder = new ViewHolder();
			holder.tvPhrase = (TextView)convertView.findViewById(R.id.tv_phrase);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		/* 行の文字列セット準備 */
		String text = null;
		if(mPhraseMan != null) {
			text = mPhraseMan.get(position);
		}

		/* 存在しない時は空に */
		if(text == null) {
			// A missing phrase shows as an empty row, and leading and trailing blanks are cut, so
			// "  hi  " shows as "hi".
			text = new String("");
		}

		/* セット(余計なブランク削除込) */
		holder.tvPhrase.setText(text.trim());

		return convertView;
	}

	/**
	 * 追加呼び出し (内部に行を増やす+リフレッシュ発生)
	 * @param text 追加行の文字列
	 */
	public void addText(String text) {
		if(mPhraseMan != null) {
			mPhraseMan.add(text);
			// Notifying after the change makes the ListView call getCount and getView again with
			// the new contents.
			notifyDataSetChanged();
		}
	}

	/**
	 * 設定呼び出し (内部行の値更新+リフレッシュ発生)
	 * @param text 設定行の文字列
	 */
	public void setText(int position, String text) {
		if(mPhraseMan != null) {
			mPhraseMan.set(position, text);
			notifyDataSetChanged();
		}
	}

	/**
	 * 削除呼び出し (内部の行を減らす+リフレッシュ発生)
	 * @param position 削除行位置
	 */
	public void removeText(int position) {
		if(mPhraseMan != null) {
			mPhraseMan.remove(position);
			notifyDataSetChanged();
		}
	}
}
