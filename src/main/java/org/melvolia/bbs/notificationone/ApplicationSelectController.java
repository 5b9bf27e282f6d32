/*
 * Sets up the application selection screen on top of _ApplicationSelectController, using the same
 * application_list.txt path under the local data directory as ApplicationMainController, so both
 * screens share one list file.
 */
package org.melvolia.bbs.notificationone;

import java.io.File;

import org.melvolia.bbs.util.FilePathUtil;

public class ApplicationSelectController extends _ApplicationSelectController
{
	public ApplicationSelectController(_SelectActivityIF ctrlIF)
	{
		super(ctrlIF);
	}

	@Override
	protected String getListFileName()
	{
		return FilePathUtil.getLocalDataPath(mActIF.getActivity()) + File.separator + "application_list.txt";
	}

	@Override
	protected int getStringID_AdditionalTitle()
	{
		return R.string.menu_application_select;
	}

	@Override
	protected String getTAG()
	{
		return __TAG__;
	}

	private static final String __TAG__ = ApplicationSelectController.class.getSimpleName();
}
