package de.amberhome;

import java.util.Locale;

/** Replacement for the AHLocale library: the device's locale. */
public class AHLocale {
	private Locale locale;

	public void Initialize() {
		locale = Locale.getDefault();
	}

	public String getLanguage() {
		return locale.getLanguage();
	}
}
