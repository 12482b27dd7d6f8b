package com.draverio.shrimaddasbodh;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.michaelrocks.paranoid.Deobfuscator;

import java.util.List;

public class MainActivity extends Activity implements NavDrawerCallback {

	/** The argument that holds a screen's data string. */
	public static final String DATA = "data";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		List<NavItem> items = Config.configuration();
		ListView drawer = findViewById(R.id.drawer);
		// The default view shows each item's toString(), its text; getView adds the item's
		// drawable id as a left icon, and an id of 0 shows none.
		drawer.setAdapter(new ArrayAdapter<NavItem>(this, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getDrawable(), 0, 0, 0);
				return view;
			}
		});
		// The position indexes the same list the adapter wraps, so the tapped row and the item
		// passed always match.
		drawer.setOnItemClickListener((parent, view, position, id) -> onNavigationDrawerItemSelected(position, items.get(position)));
		// On a restore the fragment manager has already rebuilt the last screen, and opening item
		// 0 here would replace it.
		if (savedInstanceState == null) {
			onNavigationDrawerItemSelected(0, items.get(0));
		}
		// The default of true means registration runs until the setting is unchecked.
		if (getSharedPreferences(Deobfuscator.getString(76), MODE_PRIVATE).getBoolean(Deobfuscator.getString(90), true)) {
			startService(new Intent(this, RegistrationService.class));
		}
	}

	@Override
	public void onNavigationDrawerItemSelected(int position, NavItem navItem) {
		// Section items are headers, so a tap on one leaves the current screen as it is.
		if (navItem.getType() == NavItem.SECTION) {
			return;
		}
		try {
			// newInstance needs a public no-argument constructor; a reflection failure is rethrown
			// unchecked and ends as a crash.
			Fragment fragment = navItem.getFragment().newInstance();
			Bundle arguments = new Bundle();
			arguments.putString(DATA, navItem.getData());
			fragment.setArguments(arguments);
			getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
