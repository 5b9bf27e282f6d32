/*
 * Gives settings screens helpers that load a preference's stored value, or its default, into its
 * control and wire up its change listener. Subclasses build the screen in onCreated().
 */
package org.melvolia.bbs.util;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * Settings screen base: shows each preference with its stored value or its default.
 */
public abstract class PreferenceBaseActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreated() runs after the super call, so the activity is already created when the
		// subclass adds its preferences.
		onCreated(savedInstanceState);
	}

	protected abstract void onCreated(Bundle savedInstanceState);

	protected CheckBoxPreference initCheckBox(int keyId, int defaultBoolId) {
		return initCheckBox(keyId, defaultBoolId, null);
	}

	protected CheckBoxPreference initCheckBox(int keyId, int defaultBoolId, final OnBooleanPreferenceChangeListener listener) {
		// findPreference() returns null for a key that is not on the screen, so the preferences
		// must be added before this is called.
		CheckBoxPreference pref = (CheckBoxPreference) findPreference(getString(keyId));
		pref.setChecked(PreferenceUtil.read(this, keyId, ResourceUtil.getBoolean(this, defaultBoolId)));
		if (listener != null) {
			pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					// Returning false from the listener rejects the change and leaves the box as
					// it was.
					return listener.onPreferenceChange(preference, (Boolean) newValue);
				}
			});
		}
		return pref;
	}

	/** The summary shows the entry of the chosen value. */
	protected ListPreference initList(int keyId, String defaultValue) {
		final ListPreference pref = (ListPreference) findPreference(getString(keyId));
		pref.setValue(PreferenceUtil.read(this, keyId, defaultValue));
		pref.setSummary(pref.getEntry());
		pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				int index = pref.findIndexOfValue((String) newValue);
				// Entries and values pair by index. With values "0","1" and entries
				// "Small","Large", picking "1" shows "Large"; an unknown value clears the summary.
				pref.setSummary((index < 0) ? null : pref.getEntries()[index]);
				return true;
			}
		});
		return pref;
	}
}
