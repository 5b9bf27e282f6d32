/*
 * Lets PreferenceBaseActivity pass check box changes on with the new value already cast to
 * Boolean.
 */
package org.melvolia.bbs.util;

import android.preference.Preference;

/**
 * Change listener of a check box preference, with the new value as a Boolean.
 */
public interface OnBooleanPreferenceChangeListener {
	public boolean onPreferenceChange(Preference preference, Boolean newValue);
}
