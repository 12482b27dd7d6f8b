/*
 * Lists the favourites RssFragment saves, one row per entry of the FAVOURITES preferences file. A
 * tap opens the row's link with a view intent. Keys (links) and values (titles) come from the same
 * pass over the entries into parallel lists, so row n of the adapter matches links index n.
 */
package com.draverio.shrimaddasbodh.fav.ui;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draverio.shrimaddasbodh.R;
import com.draverio.shrimaddasbodh.rss.ui.RssFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FavFragment extends ListFragment {

	private final List<String> links = new ArrayList<>();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		List<Object> titles = new ArrayList<>();
		for (Map.Entry<String, ?> favourite : getActivity().getSharedPreferences(RssFragment.FAVOURITES, Context.MODE_PRIVATE).getAll().entrySet()) {
			links.add(favourite.getKey());
			// getAll returns values of unknown type, hence the Object list; the adapter shows each
			// value's toString(), the saved title.
			titles.add(favourite.getValue());
		}
		// Shown when the file has no entries yet.
		setEmptyText(getString(R.string.fav_empty));
		setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
	}
}
