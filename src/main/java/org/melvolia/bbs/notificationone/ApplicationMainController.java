/*
 * Drives the application list on the main screen. A tap launches the chosen app, and a long press
 * opens a dialog of functions for that row. A select button and an options item each queue a
 * runnable on mRunHdl that opens the selection screen. Shared state (mActIF, mRunHdl, mAppMan,
 * mSelectedIndex, DIALOG_KEY_TITLE) comes from the superclass, and this class fills in the hooks
 * it declares. A long press stores the row in mSelectedIndex before the dialog is shown, so the
 * dialog's handler can act on that row later, and each dialog entry index is passed to
 * doAppFunction as its function number.
 */
package org.melvolia.bbs.notificationone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.io.File;

import org.melvolia.bbs.notificationone.application.AppInfoAdapter;
import org.melvolia.bbs.notificationone.application.AppInfoAdapterLayout;
import org.melvolia.bbs.util.AppInfo;
import org.melvolia.bbs.util.FilePathUtil;
import org.melvolia.bbs.util.IntentUtil;
import org.melvolia.bbs.util.Logger;
import org.melvolia.bbs.util.ResourceUtil;

public class ApplicationMainController extends _ApplicationMainController
{
	/**
	 * The listeners are attached to the list view for Mode.Application right after the superclass
	 * constructor has run, so the view already exists when getMode() is used here.
	 */
	public ApplicationMainController(_MainActivityIF ctrlIF)
	{
		super(ctrlIF);

		// List onClick
		mActIF.getListViewItem(getMode()).setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			// A tap runs function 0, the same code as the first dialog entry, so tapping and
			// choosing "execute" both launch the app.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				//func=execute item
				doAppFunction(0, position);
			}
		});

		// List onLongClick
		mActIF.getListViewItem(getMode()).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
			{
				showDialogFunction(position);
				// Returning true marks the long press as handled, so Android does not also deliver
				// an item click that would launch the app.
				return true;
			}
		});

		//target file
		mActIF.getSpinnerTargetFile(getMode()).setVisibility(View.GONE);

		//explain text
		mActIF.getTextExplainItem(getMode()).setText(R.string.label_explain_application);

		//select button
		mActIF.getButtonNewItem(getMode()).setText(R.string.button_application_select);
		// The press is not handled here; the runnable that starts the selection activity is queued
		// on mRunHdl.
		mActIF.getButtonNewItem(getMode()).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mRunHdl.addWithTrigger(mActIF.createRunnableStartSelectActivity(Mode.Application));	//select button
			}
		});
	}

	@Override
	public void onDestroy()
	{
		// Drops the last toast reference before the superclass tears down.
		mToast = null;
		super.onDestroy();
	}

	@Override
	public void onReload()
	{
		super.onReload();
	}

	@Override
	public void onRegenerate()
	{
		super.onRegenerate();
	}

	@Override
	public void onReloadList()
	{
	}

	@Override
	protected String getListFileName()
	{
		// The same path is returned by ApplicationSelectController, so both controllers work on
		// one list file; changing it in only one class would separate them.
		return FilePathUtil.getLocalDataPath(mActIF.getActivity()) + File.separator + "application_list.txt";
	}

	@Override
	protected void displayBroadcastReceived(boolean isBroadcastReceived)
	{
		// Skips the toast until mAppMan exists, so a broadcast that arrives before the first load
		// shows nothing.
		if(mAppMan != null) {

			if(isBroadcastReceived == true) {

				//application
				{
					// Cancelling the previous toast before making a new one stops repeated
					// package-change broadcasts from queueing a line of toasts.
					if(mToast != null) {
						mToast.cancel();
					}
					mToast = Toast.makeText(
							mActIF.getActivity(),
							ResourceUtil.getString(mActIF.getActivity(), R.string.toast_message_application_package_changed),
							Toast.LENGTH_SHORT);
					mToast.show();
				}
			}
		}
	}

	@Override
	protected void displayList()
	{
		//select button visible
		if(mAppMan.getCount() == 0) {
			// With an empty list the select button is the only visible way to add apps, so it is
			// shown only when the count is 0.
			mActIF.getButtonNewItem(getMode()).setVisibility(View.VISIBLE);
		}else{
			mActIF.getButtonNewItem(getMode()).setVisibility(View.GONE);
		}

		//List Display
		AppInfoAdapterLayout layout = new AppInfoAdapterLayout(
				R.layout.parts_main_list,
				R.id.tv_exe_list_name,
				R.id.tv_exe_list_detail,
				R.id.iv_exe_list_icon);
		// A new adapter is built on each display, so the current hide-package-name setting is read
		// again every time.
		mActIF.getListViewItem(getMode()).setAdapter(new AppInfoAdapter(
				mActIF.getActivity(),
				layout,
				mAppMan,
				SettingActivity.isApplicationHidePackageName(mActIF.getActivity())));
	}

	@Override
	public void onCreateDialog(AlertDialog.Builder builder, int id, Bundle args)
	{
		//create dialog
		switch(id){

			//Item Function Dialog
			case DIALOG_ID_FUNCTION:
			{
				// The order of entries in item_application_function must match the cases 0, 1 and
				// 2 in doAppFunction, because the clicked index is passed on unchanged as the
				// function number.
				ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
						mActIF.getActivity(),
						R.array.item_application_function,
						android.R.layout.select_dialog_item);

				// Placeholder title only; onPrepareDialog replaces it with the label of the
				// pressed item.
				builder.setTitle(R.string.app_name);
				builder.setAdapter(adapter, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The listener is created once together with the builder, so it reads the
						// row from mSelectedIndex, which showDialogFunction sets before each show.
						doAppFunction(which, mSelectedIndex);
					}
				});
				builder.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						/*nop*/
					}
				});
			}
			break;

			default:
			{
			}
		}
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog, Bundle args)
	{
		// Without arguments there is no label to show, and the dialog keeps its previous title.
		if(args == null) {
			return;
		}

		//prepare dialog
		switch(id){

			//Item Function Dialog
			case DIALOG_ID_FUNCTION:
			{
				((AlertDialog)dialog).setTitle((String)args.get(DIALOG_KEY_TITLE));
			}
			break;

			default:
			{
			}
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		//application
		menu.findItem(R.id.menu_application_select).setVisible(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean ret = false;

		//Menu Selected
		switch (item.getItemId()) {

			//application
			case R.id.menu_application_select:
			{
				// Same runnable as the select button, so the menu and the button open the same
				// selection screen.
				mRunHdl.addWithTrigger(mActIF.createRunnableStartSelectActivity(Mode.Application));//option
				ret = true;
			}
			break;

			default:
			{
			}
		}
		return ret;
	}

	@Override
	protected int getStringID_KeyLastPosition()
	{
		return R.string.key_application_last_position;
	}

	@Override
	protected Mode getMode()
	{
		return Mode.Application;
	}

	@Override
	protected String getTAG()
	{
		return __TAG__;
	}

	/**
	 * The bookmark controller uses 2220 and 2221; this value stays apart from those.
	 */
	private static final int DIALOG_ID_FUNCTION = 1110;
	private static final String __TAG__ = ApplicationMainController.class.getSimpleName();

	/**
	 * Holds the last toast shown so that the next broadcast can cancel it.
	 */
	private Toast mToast = null;

	//********************************************
	//Execute Item Dialog
	//********************************************
	private void showDialogFunction(int position)
	{
		//backup position
		mSelectedIndex = position;

		//arguments
		Bundle args = new Bundle();
		// The label goes into the bundle under DIALOG_KEY_TITLE, and onPrepareDialog reads it from
		// there.
		args.putString(DIALOG_KEY_TITLE, mAppMan.get(position).getLabel());

		//show dialog
		mActIF.getActivity().showDialogEx(DIALOG_ID_FUNCTION, args);
	}

	//********************************************
	// do execute item function
	//********************************************
	private void doAppFunction(int func, int position)
	{
		// The position indexes mAppMan, the same manager the list adapter was built over, so list
		// rows and indices match.
		AppInfo appInfo = mAppMan.get(position);
		Logger.v(getTAG(), "label(" + position + "): " + appInfo.getLabel());
		Logger.v(getTAG(), "activity(" + position + ") package/class name: " + appInfo.getActivityPackageName() + "/" + appInfo.getActivityClassName());

		// A value of func outside 0 to 2 falls through to default and does nothing.
		switch(func){

			//execute
			case 0:
			{
				//execute application
				Intent intent = IntentUtil.createApplicationIntent(appInfo.getActivityPackageName(), appInfo.getActivityName());
				mActIF.getActivity().startActivity(intent);

				//finish and message
				if(SettingActivity.isFinishExecuteItem(mActIF.getActivity())) {
					// When the finish-after-execute setting is on, closing is queued on mRunHdl
					// with the notification setting passed along, rather than done at once.
					mRunHdl.addWithTrigger(mActIF.createRunnableFinish(SettingActivity.isSetNotification(mActIF.getActivity())));
				}
			}
			break;

			//application detail settings.
			case 1:
			{
				//open application detail settings
				Intent intent = IntentUtil.createApplicationDetailsSettingsIntent(appInfo.getActivityPackageName());
				// Opens the system details screen for the package rather than the app itself; the
				// same finish rule follows.
				mActIF.getActivity().startActivity(intent);

				//finish and message
				if(SettingActivity.isFinishExecuteItem(mActIF.getActivity())) {
					mRunHdl.addWithTrigger(mActIF.createRunnableFinish(SettingActivity.isSetNotification(mActIF.getActivity())));
				}
			}
			break;

			//application market details.
			case 2:
			{
				//open application market details
				Intent intent = IntentUtil.createApplicationMarketDetailsIntent(appInfo.getActivityPackageName());
				// Opens the store details page for the package, again followed by the optional
				// finish.
				mActIF.getActivity().startActivity(intent);

				//finish and message
				if(SettingActivity.isFinishExecuteItem(mActIF.getActivity())) {
					mRunHdl.addWithTrigger(mActIF.createRunnableFinish(SettingActivity.isSetNotification(mActIF.getActivity())));
				}
			}
			break;

			default:
			{
			}
		}
	}
}
