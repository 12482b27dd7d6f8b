/*
 * Immutable drawer entry holding a label, an icon resource id, a type, the fragment class to open
 * and the string handed to that fragment. The two-argument form gives no icon, screen or data,
 * which fits SECTION entries, since MainActivity never opens those.
 */
package com.draverio.shrimaddasbodh;

import android.app.Fragment;

public class NavItem {

	/**
	 * MainActivity only tests for SECTION; any other type, EXTRA included, opens its fragment.
	 */
	public static final int SECTION = 1;
	public static final int EXTRA = 2;

	private final String text;
	private final int drawable;
	private final int type;
	private final Class<? extends Fragment> fragment;
	private final String data;

	public NavItem(String text, int drawable, int type, Class<? extends Fragment> fragment, String data) {
		this.text = text;
		this.drawable = drawable;
		this.type = type;
		this.fragment = fragment;
		this.data = data;
	}

	public NavItem(String text, int type) {
		this(text, 0, type, null, null);
	}

	public int getDrawable() {
		return drawable;
	}

	public int getType() {
		return type;
	}

	public Class<? extends Fragment> getFragment() {
		return fragment;
	}

	public String getData() {
		return data;
	}

	@Override
	public String toString() {
		return text;
	}
}
