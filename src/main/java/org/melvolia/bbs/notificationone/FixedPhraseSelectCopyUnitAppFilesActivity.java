/*
 * Copies fixed-phrase files chosen from the UnitApp data folder into the app's own fixed-phrase
 * folder. It fills in the hooks of _FixedPhraseSelectFileActivity: getFileList gives the names to
 * offer, doFileOperation copies the checked names, and the remaining methods return the menu, icon
 * and string resource ids for the screen. Listing and copying both resolve the source folder
 * through getUnitAppPath, so they read the same place. isExistFiles is static, so other code can
 * check for source files without opening this screen.
 */
package org.melvolia.bbs.notificationone;

import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.melvolia.bbs.util.FileUtil;
import org.melvolia.bbs.util.Logger;

public class FixedPhraseSelectCopyUnitAppFilesActivity extends _FixedPhraseSelectFileActivity {

    /** タグ. */
    private static final String __TAG__ = FixedPhraseSelectCopyUnitAppFilesActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * UnitAppのファイルが存在するか判断する.
     * @return true:存在する(ファイル有り)/false:存在しない(ファイル無し).
     */
    public static boolean isExistFiles() {
        boolean isExistFiles = true;
        String filePath = getUnitAppPath();

        String[] files = FileUtil.getFileList(filePath);
        // Null and an empty array both count as no files.
        if ( files == null || files.length == 0 ) { isExistFiles = false; }
        return isExistFiles;
    }

    /**
     * UnitAppのファイルフォルダーパスを取得する.
     * @return UnitAppのファイルフォルダーパス.
     */
    private static String getUnitAppPath() {
        String filePath = null;
        // Prefers the nested fixedphrase subfolder when it exists as a directory; otherwise it
        // falls back to the UnitApp data folder itself, with no check that this folder exists
        // either.
        if ( FileUtil.isDirectory(Const.FIXED_PHRASE_UNIT_APP2_FILE_PATH) ) {
            filePath = Const.FIXED_PHRASE_UNIT_APP2_FILE_PATH;
        } else {
            filePath = Const.FIXED_PHRASE_UNIT_APP1_FILE_PATH;
        }
        return filePath;
    }

    @Override
    protected String[] getFileList() {
        String filePath = getUnitAppPath();

        return FileUtil.getFileList(filePath);
    }

    @Override
    protected boolean doFileOperation(List<String> checkedFileList) {
        boolean ret = true;
        String srcFilePath = null;
        String dstFilePath = null;

        File dstDir = new File(Const.FIXED_PHRASE_FILE_PATH);

        // Each checked name is copied on its own: a not-found or I/O error sets the result to
        // false and the loop moves on, so one bad file does not stop the rest, and an empty list
        // returns true.
        for (String fileName : checkedFileList) {
            // The source folder is resolved again for every file, so each copy follows
            // getUnitAppPath's choice at that moment.
            srcFilePath = getUnitAppPath() + File.separator + fileName;
            // dstFilePath is used only in the log messages; copyFile is handed the destination
            // folder, not this full path.
            dstFilePath = dstDir.getPath() + File.separator + fileName;
            Logger.v(__TAG__, "copy file \"" + srcFilePath + "\" to \"" + dstFilePath + "\".");
            try {
                FileUtil.copyFile(srcFilePath, dstDir.getPath());
            } catch (FileNotFoundException e) {
                Logger.e(__TAG__, "can't copy file \"" + srcFilePath + "\" to \"" + dstFilePath + "\". (not found?)");
                ret = false;
                e.printStackTrace();
            } catch (IOException e) {
                Logger.e(__TAG__, "can't copy file \"" + srcFilePath + "\" to \"" + dstFilePath + "\". (I/O error?)");
                ret = false;
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    protected int getMenuID() {
        return R.menu.activity_fixedphrase_copy_unit_app_files;
    }

    @Override
    protected int getDrawableID_ButtonDo() {
        return android.R.drawable.ic_menu_upload;
    }

    @Override
    protected int getStringID_ButtonDo() {
        return R.string.button_fixedphrase_copy_unit_app_files;
    }

    @Override
    protected int getStringID_DialogButtonDo() {
        return R.string.dialog_button_copy;
    }

    @Override
    protected int getStringID_DialogTitle() {
        return R.string.dialog_title_fixedphrase_copy_unit_app_files;
    }

    @Override
    protected int getStringID_DialogMessageDo() {
        return R.string.dialog_message_fixedphrase_confirm_copy_unit_app_files;
    }

    @Override
    protected int getStringID_DialogMessageCancel() {
        return R.string.dialog_message_fixedphrase_confirm_copy_unit_app_files_cancel;
    }

    @Override
    protected int getStringID_ProgressMessageLoadFileList() {
        return R.string.progress_message_fixedphrase_read_unit_app_files_list;
    }

    @Override
    protected int getStringID_ProgressMessageFileOperation() {
        return R.string.progress_message_fixedphrase_copy_unit_app_files;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessOK() {
        return R.string.toast_message_fixedphrase_copy_unit_app_files_ok;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessNG() {
        return R.string.toast_message_fixedphrase_copy_unit_app_files_ng;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessNO() {
        return R.string.toast_message_fixedphrase_copy_unit_app_files_no;
    }
}
