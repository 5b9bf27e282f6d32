package org.melvolia.bbs.notificationone.fixedphrase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.melvolia.bbs.util.FileUtil;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.StringUtil;
import org.melvolia.bbs.util.TextFileReader;
import org.melvolia.bbs.util.TextFileReaderListener;

/**
 * 定型句の内容を保持するマネージャー。<br >
 */
public class PhraseManager implements TextFileReaderListener {

	private static final String __TAG__ = PhraseManager.class.getSimpleName();

	/**
	 * Pairs the escaped text written to the file with the character shown to the user. Saving
	 * replaces in table order, the backslash first; reading decodes each escape once.
	 */
	private class ConvertControlString {
		private final String mFile;
		private final String mDisp;
		public ConvertControlString(String file, String disp) {
			mFile = file;
			mDisp = disp;
		}
		public String getFile() {
			return mFile;
		}
		public String getDisp() {
			return mDisp;
		}
	}

	/** File保存するときは以下のように変換する */
	private final ConvertControlString[] mControlString = {
		new ConvertControlString("\\\\", "\\"),
		new ConvertControlString("\\b", "\b"),
		new ConvertControlString("\\f", "\f"),
		new ConvertControlString("\\n", "\n"),
		new ConvertControlString("\\r", "\r"),
		new ConvertControlString("\\t", "\t"),
		new ConvertControlString("\\\'", "\'"),
		new ConvertControlString("\\\"", "\""),
		new ConvertControlString("\\0", "\0")
	};

	/** 開いたファイルの保存場所 */
	private final String mFilePath;

	/** 定型句を格納するList */
	private List<String> mList = null;

	/** データが変更された場合は{@code true}にする */
	private boolean mIsChanged = false;


	public PhraseManager(String filePath) throws IOException {
		//保存場所は定型句が格納されているファイルでなければならない
		mFilePath = filePath;
		Logger.d(__TAG__, ": file path=" + mFilePath);

		// The list must exist before reload, since onReadLine ignores lines while mList is null.
		mList = new ArrayList<String>();

		//ファイル内容を読み込む
		reload();
	}

	@Override
	protected void finalize() {
		// This runs only when the garbage collector finalizes the object, so pending changes
		// should not rely on it; call destroy directly.
		destroy();
	}


	@Override
	public void onReadLine(String line) {
		// Empty lines are skipped, and duplicates are dropped only while reading; add and set do
		// not check for them.
		if((mList != null)
		&&(!StringUtil.isEmptyNull(line))) {
			//Listに追加する
			// The escaped backslash splits the line first, so the backslash it gives is not read
			// again as the start of another escape.
			String[] parts = line.split(Pattern.quote(mControlString[0].getFile()), -1);
			for(int i = 0; i < parts.length; i++) {
				for(int c = 1; c < mControlString.length; c++) {
					parts[i] = parts[i].replace(mControlString[c].getFile(), mControlString[c].getDisp());
				}
			}
			line = String.join(mControlString[0].getDisp(), parts);
			if(!mList.contains(line)) {
				mList.add(line);
			}
		}
	}

	/**
	 * マネージャークラスが使用していたオブジェクトを破棄する。<br />
	 * 変更されたデータがある場合は、破棄する前にファイルへ保存する。<br />
	 */
	public void destroy() {
		if(mList != null) {
			try {
				// A failed save is only printed; the list is still dropped, so unsaved changes are
				// lost and the manager then acts as empty.
				save();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mList.clear();
			mList = null;
		}
	}

	/**
	 * 定型句のデータを再読み込みする
	 * @throws IOException
	 */
	public void reload() throws IOException {
		//ファイルから情報を読み込みます。
		Logger.d(__TAG__, ": read from file path=" + mFilePath);
		// Reading appends to the current list without clearing it; reset clears it first.
		TextFileReader.readFile(mFilePath, (TextFileReaderListener)this);

		//ファイルから読み込んだので変更フラグは立てない
		mIsChanged = false;

		//ソートしておく
		Collections.sort(mList);
	}

	/**
	 * データが変更された場合にファイルに保存する。
	 * @throws IOException 
	 */
	public void save() throws IOException {
		// The flag is cleared only after saveTextFile returns, so a failed write leaves the data
		// marked as changed.
		if((mList != null) && mIsChanged) {
			//変換するListを作る
			List<String> lines = new ArrayList<String>();
			for(String line : mList) {

				//制御文字をファイル用の文字に変換
				String org = line;
				for(ConvertControlString conv : mControlString) {
					// The backslash entry comes first, so backslashes added by later entries are
					// not doubled again; e.g. a tab is written as the two characters \ and t.
					org = org.replace(conv.getDisp(), conv.getFile());
				}

				//出力ファイルのList
				lines.add(org);
			}

			//ファイル出力
			Logger.d(__TAG__, ": save to file path=" + mFilePath);
			FileUtil.saveTextFile(mFilePath, lines);

			//フラグを戻しておく
			mIsChanged = false;
		}
	}

	/**
	 * 保持している情報を全削除する。<br />
	 */
	public void clear() {
		if(mList != null) {
			mList.clear();
			mIsChanged = true;
		}
	}

	/**
	 * ファイルを再度読み込んで、未保存のデータを含めてリセットする。<br />
	 * 未保存のデータは破棄されるので、保存の必要なデータを保持している場合は
	 * 事前に保存すること。<br />
	 * @throws IOException ファイルの読み込みに失敗した場合
	 */
	public void reset() throws IOException {
		// Clear before reload so the list holds only the file contents; reload then resets the
		// changed flag that clear set.
		clear();
		reload();
	}

	/**
	 * 定型句を追加する。
	 * @param phrase	追加する定型句
	 */
	public void add(String phrase) {
		if(mList != null) {
			mList.add(phrase);
			mIsChanged = true;
			// Re-sorting moves entries, so positions taken before add or set may no longer point
			// at the same phrase.
			Collections.sort(mList);
		}
	}

	/**
	 * 定型句を再設定する。
	 * @param position	定型句を設定する場所
	 * @param phrase	設定する定型句
	 */
	public void set(int position, String phrase) {
		if(mList != null) {
			mList.set(position, phrase);
			mIsChanged = true;
			Collections.sort(mList);
		}
	}

	/**
	 * 定型句を削除する。
	 * @param position	削除する定型句のインデックス
	 */
	public void remove(int position) {
		if(mList != null) {
			// Removing keeps the remaining entries in sorted order, so no re-sort is needed.
			mList.remove(position);
			mIsChanged = true;
		}
	}

	/**
	 * 定型句を取得する。
	 * @param position	定型句のインデックス
	 * @return	指定したインデックスの定型句。
	 * 			{@code mList}が{@code null}の場合は{@code null}
	 */
	public String get(int position) {
		return (mList == null ? null : mList.get(position));
	}

	/**
	 * リストの定型句数を取得する。
	 * @return	設定されている定型句数、{@code mList}が{@code null}の場合は「0」
	 */
	public int getCount() {
		return (mList == null ? 0 : mList.size());
	}

	/**
	 * 保持している定型句のListを取得する。
	 * @return	定型句のリスト、
	 * 			{@code mList}が{@code null}の場合は{@code null}
	 */
	public List<String> getList() {
		// Returns the internal list itself; edits made through it do not set the changed flag, so
		// save skips them unless another change sets it.
		return (mList == null ? null : mList);
	}

	/**
	 * このクラスが保持しているファイルのパスを取得する。
	 * @return	このクラスのコンストラクタで設定したファイルのパス、
	 * 			{@code mList}が{@code null}の場合は{@code null}
	 */
	public String getFilePath() {
		return (mList == null ? null : mFilePath);
	}

	/**
	 * このクラスのデータが変更されたかを取得する。
	 * @return	データが変更された場合は{@code true}、
	 * 			{@code mList}が{@code null}の場合は{@code false}
	 */
	public boolean isChenged() {
		return (mList == null ? false : mIsChanged);
	}
}
