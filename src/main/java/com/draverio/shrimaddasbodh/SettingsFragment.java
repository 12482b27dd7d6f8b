package com.draverio.shrimaddasbodh;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import io.michaelrocks.paranoid.Deobfuscator;

/**
 * The registration flag that RegistrationService clears; built in code as its key is hidden.
 */
public class SettingsFragment extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the checkbox is added, or the checkbox would read and write the
		// default preferences file.
		getPreferenceManager().setSharedPreferencesName(Deobfuscator.getString(76));
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
		CheckBoxPreference register = new CheckBoxPreference(getActivity());
		register.setKey(Deobfuscator.getString(90));
		register.setTitle(R.string.register);
		// Matches the true default MainActivity reads, so a box never touched keeps registration
		// on.
		register.setDefaultValue(true);
		screen.addPreference(register);
		setPreferenceScreen(screen);
	}
}
