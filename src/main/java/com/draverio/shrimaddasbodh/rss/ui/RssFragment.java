/*
 * Downloads the RSS feed at the address passed under MainActivity.DATA on a worker thread. Each
 * item's title and link go into two parallel lists, and the result is then posted to the main
 * thread for display. A tap opens the matching link. A long press saves link -> title into
 * FAVOURITES, where FavFragment reads it.
 */
package com.draverio.shrimaddasbodh.rss.ui;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draverio.shrimaddasbodh.MainActivity;
import com.draverio.shrimaddasbodh.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RssFragment extends ListFragment {

	/** The preferences file of the favourites: link -> title. */
	public static final String FAVOURITES = "favourites";

	private final List<String> titles = new ArrayList<>();
	private final List<String> links = new ArrayList<>();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String address = getArguments().getString(MainActivity.DATA);
		new Thread(() -> {
			boolean loaded = load(address);
			// View changes must run on the main looper, so the worker posts its result there
			// instead of applying it itself.
			new Handler(Looper.getMainLooper()).post(() -> show(loaded));
		}).start();
		getListView().setOnItemLongClickListener((parent, item, position, id) -> {
			// The link is the key, so saving the same link again replaces its stored title.
			getActivity().getSharedPreferences(FAVOURITES, Context.MODE_PRIVATE).edit().putString(links.get(position), titles.get(position)).apply();
			return true;
		});
	}

	private boolean load(String address) {
		try (InputStream in = new URL(address).openStream()) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("item")) {
					// Each item opens a null slot in both lists, keeping them the same length
					// until its title and link fill the slot.
					titles.add(null);
					links.add(null);
				} else if (!titles.isEmpty() && parser.getName().equals("title")) {
					titles.set(titles.size() - 1, parser.nextText());
				} else if (!links.isEmpty() && parser.getName().equals("link")) {
					links.set(links.size() - 1, parser.nextText());
				}
			}
			return true;
		} catch (Exception e) {
			titles.clear();
			links.clear();
			return false;
		}
	}

	private void show(boolean loaded) {
		// The fragment may have been detached while the download ran, and getActivity and
		// getString need it attached.
		if (!isAdded()) {
			return;
		}
		if (!loaded) {
			// A feed that loads with zero items keeps the default empty text instead.
			setEmptyText(getString(R.string.rss_error));
		}
		setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
	}
}
