/*
 * Deletes the checked fixed-phrase files from the app's fixed-phrase folder, using the same
 * _FixedPhraseSelectFileActivity hooks as the copy and restore screens. getFileList lists that
 * folder and doFileOperation removes the chosen names from the same folder, so each name offered
 * matches the file that is deleted. The other overrides only return menu, icon and string resource
 * ids.
 */
package org.melvolia.bbs.notificationone;

import android.os.Bundle;

import java.io.File;
import java.util.List;

import org.melvolia.bbs.util.FileUtil;
import org.melvolia.bbs.util.Logger;

public class FixedPhraseSelectDeleteFilesActivity extends _FixedPhraseSelectFileActivity {

    /** タグ. */
    private static final String __TAG__ = FixedPhraseSelectDeleteFilesActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String[] getFileList() {
        // Lists the folder that the copy and restore screens write into, so files they add show up
        // here.
        return FileUtil.getFileList(Const.FIXED_PHRASE_FILE_PATH);
    }

    @Override
    protected boolean doFileOperation(List<String> checkedFileList) {
        boolean ret = true;
        String filePath = null;

        for (String fileName : checkedFileList) {
            // Names are joined onto the folder path as given, so the list must hold bare file
            // names like those from getFileList.
            filePath = Const.FIXED_PHRASE_FILE_PATH + File.separator + fileName;
            Logger.d(__TAG__, "delete file \"" + filePath + "\".");
            // Failure is read from FileUtil.delete's return value; unlike the copy screens, no
            // exceptions are caught here.
            if (!FileUtil.delete(filePath, false)) {
                // A failed file makes the result false; the loop goes on with the remaining files.
                ret = false;
            }
        }

        // An empty selection returns true.
        return ret;
    }

    @Override
    protected int getMenuID() {
        return R.menu.activity_fixedphrase_delete_files;
    }

    @Override
    protected int getDrawableID_ButtonDo() {
        return android.R.drawable.ic_menu_delete;
    }

    @Override
    protected int getStringID_ButtonDo() {
        return R.string.button_fixedphrase_delete_files;
    }

    @Override
    protected int getStringID_DialogButtonDo() {
        return R.string.dialog_button_delete;
    }

    @Override
    protected int getStringID_DialogTitle() {
        return R.string.dialog_title_fixedphrase_delete_files;
    }

    @Override
    protected int getStringID_DialogMessageDo() {
        return R.string.dialog_message_fixedphrase_confirm_delete_files;
    }

    @Override
    protected int getStringID_DialogMessageCancel() {
        return R.string.dialog_message_fixedphrase_confirm_delete_files_cancel;
    }

    @Override
    protected int getStringID_ProgressMessageLoadFileList() {
        return R.string.progress_message_fixedphrase_read_files_list;
    }

    @Override
    protected int getStringID_ProgressMessageFileOperation() {
        return R.string.progress_message_fixedphrase_delete_files;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessOK() {
        return R.string.toast_message_fixedphrase_delete_files_ok;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessNG() {
        return R.string.toast_message_fixedphrase_delete_files_ng;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessNO() {
        return R.string.toast_message_fixedphrase_delete_files_no;
    }
}
