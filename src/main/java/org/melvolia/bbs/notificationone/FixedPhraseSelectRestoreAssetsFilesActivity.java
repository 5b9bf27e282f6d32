/*
 * Copies chosen fixed-phrase files from the app's bundled assets into the app's fixed-phrase
 * folder. getFileList reads the names in the asset folder and doFileOperation copies each checked
 * name from that same asset path, so both use Const.FIXED_PHRASE_FILE_ASSET_PATH. The remaining
 * overrides return the menu, icon and string resource ids, with no string named for the NO
 * message.
 */
package org.melvolia.bbs.notificationone;

import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.melvolia.bbs.util.AssetFileUtil;
import org.melvolia.bbs.util.Logger;

public class FixedPhraseSelectRestoreAssetsFilesActivity extends _FixedPhraseSelectFileActivity {

    /** タグ. */
    private static final String __TAG__ = FixedPhraseSelectRestoreAssetsFilesActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String[] getFileList() {
        String[] fileList = null;
        // An IOException while listing assets is logged and turned into a null list instead of
        // being thrown, so the caller gets null on failure.
        try {
            fileList = AssetFileUtil.getFileList(this, Const.FIXED_PHRASE_FILE_ASSET_PATH);
        } catch (IOException e) {
            Logger.e(__TAG__, "get asset file list failed!!");
            fileList = null;
            e.printStackTrace();
        }
        return fileList;
    }

    @Override
    protected boolean doFileOperation(List<String> checkedFileList) {
        boolean ret = true;
        String srcFilePath = null;
        String dstFilePath = null;
        File dstDir = new File(Const.FIXED_PHRASE_FILE_PATH);

        for (String fileName : checkedFileList) {
            // Asset paths are relative to the assets root, so the source is the asset folder name
            // joined with the file name, while the destination is the folder from
            // Const.FIXED_PHRASE_FILE_PATH.
            srcFilePath = Const.FIXED_PHRASE_FILE_ASSET_PATH + File.separator + fileName;
            // Built only for the log lines; AssetFileUtil.copyFile receives the destination
            // folder.
            dstFilePath = dstDir.getPath() + File.separator + fileName;
            Logger.v(__TAG__, "copy asset file \"" + srcFilePath + "\" to \"" + dstFilePath + "\".");
            // Each file is tried on its own: a not-found or I/O failure sets the result to false
            // and the loop continues, and an empty selection returns true.
            try { 
                AssetFileUtil.copyFile(this, srcFilePath, dstDir.getPath());
            } catch (FileNotFoundException e) {
                Logger.e(__TAG__, "can't copy asset file \"" + srcFilePath + "\" to \"" + dstFilePath + "\". (not found?)");
                ret = false;
                e.printStackTrace();
            } catch (IOException e) {
                Logger.e(__TAG__, "can't copy asset file \"" + srcFilePath + "\" to \"" + dstFilePath + "\". (I/O error?)");
                ret = false;
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    protected int getMenuID() {
        return R.menu.activity_fixedphrase_restore_assets_files;
    }

    @Override
    protected int getDrawableID_ButtonDo() {
        return android.R.drawable.ic_menu_set_as;
    }

    @Override
    protected int getStringID_ButtonDo() {
        return R.string.button_fixedphrase_restore_assets_files;
    }

    @Override
    protected int getStringID_DialogButtonDo() {
        return R.string.dialog_button_restore;
    }

    @Override
    protected int getStringID_DialogTitle() {
        return R.string.dialog_title_fixedphrase_restore_assets_files;
    }

    @Override
    protected int getStringID_DialogMessageDo() {
        return R.string.dialog_message_fixedphrase_confirm_restore_assets_files;
    }

    @Override
    protected int getStringID_DialogMessageCancel() {
        return R.string.dialog_message_fixedphrase_confirm_restore_assets_files_cancel;
    }

    @Override
    protected int getStringID_ProgressMessageLoadFileList() {
        return R.string.progress_message_fixedphrase_read_assets_files_list;
    }

    @Override
    protected int getStringID_ProgressMessageFileOperation() {
        return R.string.progress_message_fixedphrase_restore_assets_files;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessOK() {
        return R.string.toast_message_fixedphrase_restore_assets_files_ok;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessNG() {
        return R.string.toast_message_fixedphrase_restore_assets_files_ng;
    }

    @Override
    protected int getStringID_ToastMessageFileProcessNO() {
        // Unlike the copy and delete screens, no string resource is named for this message.
        return 0; // なし
    }
}
