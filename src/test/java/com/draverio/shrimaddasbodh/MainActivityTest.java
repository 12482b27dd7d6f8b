/*
 * Robolectric tests that drive MainActivity and its screens end to end. They cover the drawer and
 * first screen, switching screens, an RSS feed served by a local HTTP server, favourites, the web
 * view, the registration setting, and the push registration and notification services. Fragment
 * transactions and results posted by the feed thread only take effect once the main looper is
 * idled, and screen() does that before each lookup.
 */
package com.draverio.shrimaddasbodh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.ListFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.draverio.shrimaddasbodh.fav.ui.FavFragment;
import com.draverio.shrimaddasbodh.rss.ui.RssFragment;
import com.draverio.shrimaddasbodh.web.WebviewFragment;
import com.google.android.gms.iid.InstanceID;
import com.sun.net.httpserver.HttpServer;

import io.michaelrocks.paranoid.Deobfuscator;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ListView drawer;

	/**
	 * Each test gets a freshly created activity, which has already opened screen 0 and started
	 * registration because the flag defaults to true.
	 */
	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		drawer = activity.findViewById(R.id.drawer);
	}

	private Fragment screen() {
		// commit() only schedules the transaction; idling the main looper runs it, along with
		// anything the feed thread posted.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getFragmentManager().findFragmentById(R.id.container);
	}

	private Fragment open(Class<? extends Fragment> type, String data) {
		// The position argument is unused by onNavigationDrawerItemSelected, and the EXTRA type
		// makes it open the given fragment with the given data.
		activity.onNavigationDrawerItemSelected(0, new NavItem("Test", 0, NavItem.EXTRA, type, data));
		return screen();
	}

	private ListView loaded(String address) throws InterruptedException {
		ListFragment feed = (ListFragment) open(RssFragment.class, address);
		// The feed loads on its own thread, so this polls up to 200 times, 25 ms apart (about five
		// seconds), until show() has set an adapter; on timeout the count checks that follow fail.
		for (int i = 0; i < 200 && feed.getListAdapter() == null; i++) {
			Thread.sleep(25);
			screen();
		}
		return feed.getListView();
	}

	@Test
	public void startShowsTheDrawerOpensTheFirstScreenAndRegisters() {
		List<NavItem> items = Config.configuration();
		assertEquals(items.size(), drawer.getCount());
		for (int i = 0; i < items.size(); i++) {
			assertEquals(items.get(i).toString(), drawer.getItemAtPosition(i).toString());
		}
		// Index 0 of the compound drawables is the left one, set from the first item's icon id.
		assertNotNull(((TextView) drawer.getAdapter().getView(0, null, drawer)).getCompoundDrawables()[0]);
		assertTrue(screen() instanceof RssFragment);
		assertEquals(RegistrationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void drawerOpensTheTappedScreenAndNothingForASection() {
		// Relies on the configuration putting the favourites screen second to last, with a section
		// header just before it.
		int favourites = Config.configuration().size() - 2;
		Fragment first = screen();
		drawer.performItemClick(null, favourites - 1, 0);
		// Tapping the section must leave the very same fragment instance in place.
		assertSame(first, screen());
		drawer.performItemClick(null, favourites, 0);
		assertTrue(screen() instanceof FavFragment);
		// The favourites item carries no data, so the argument is null.
		assertNull(screen().getArguments().getString(MainActivity.DATA));
	}

	@Test
	public void feedListsItemsOpensLinksSavesFavouritesAndShowsErrors() throws Exception {
		byte[] rss = ("<rss><channel><title>Feed</title><item><title>One</title><link>http://localhost/1</link></item>"
				+ "<item><title>Two</title><link>http://localhost/2</link></item></channel></rss>").getBytes("UTF-8");
		// Port 0 lets the system choose a free port, which is read back to build the address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/feed", exchange -> {
			exchange.sendResponseHeaders(200, rss.length);
			exchange.getResponseBody().write(rss);
			exchange.close();
		});
		server.start();
		String address = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			ListView feed = loaded(address + "/feed");
			assertEquals(2, feed.getCount());
			assertEquals("One", feed.getItemAtPosition(0));
			feed.performItemClick(null, 0, 0);
			assertEquals("http://localhost/1", shadowOf(activity).getNextStartedActivity().getDataString());
			feed.getOnItemLongClickListener().onItemLongClick(feed, null, 1, 1);

			ListView favourites = ((ListFragment) open(FavFragment.class, null)).getListView();
			assertEquals(1, favourites.getCount());
			assertEquals("Two", favourites.getItemAtPosition(0));
			favourites.performItemClick(null, 0, 0);
			assertEquals("http://localhost/2", shadowOf(activity).getNextStartedActivity().getDataString());

			// The server has no context for /missing, so it answers 404, openStream throws, and
			// load takes its error path.
			ListView missing = loaded(address + "/missing");
			assertEquals(0, missing.getCount());
			assertEquals(activity.getString(R.string.rss_error), ((TextView) missing.getEmptyView()).getText().toString());
		} finally {
			// A delay of 0 stops the server at once, without waiting for open exchanges.
			server.stop(0);
		}
	}

	@Test
	public void webScreenLoadsItsUrl() {
		WebView web = (WebView) open(WebviewFragment.class, "http://localhost/page").getView();
		assertEquals("http://localhost/page", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void uncheckingTheSettingStopsRegistrationAtTheNextStart() {
		SettingsFragment settings = (SettingsFragment) open(SettingsFragment.class, null);
		CheckBoxPreference register = (CheckBoxPreference) settings.findPreference(Deobfuscator.getString(90));
		assertTrue(register.isChecked());
		// The checkbox writes to its preferences file, so the activity created next reads false;
		// earlier service starts are cleared, so the check only sees starts made after this
		// change.
		register.setChecked(false);
		shadowOf(activity).clearStartedServices();
		Robolectric.setupActivity(MainActivity.class);
		assertNull(shadowOf(activity).getNextStartedService());
	}

	@Test
	public void pushRegistrationWithoutConfirmationKeepsTheFlagAndSubscribesTheTopic() throws Exception {
		Intent intent = new Intent(activity, RegistrationService.class);
		// onHandleIntent is called directly, so registration runs on the test thread before the
		// checks.
		Robolectric.buildIntentService(RegistrationService.class, intent).create().get().onHandleIntent(intent);
		assertTrue(activity.getSharedPreferences(Deobfuscator.getString(76), 0).getBoolean(Deobfuscator.getString(90), true));
		// The token is requested again with the same sender and scope, and the subscription stored
		// under the topic key must hold exactly that value.
		String token = InstanceID.getInstance(activity).getToken(activity.getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(77), null);
		assertEquals(token, activity.getSharedPreferences("gcm_topics", 0).getString(Deobfuscator.getString(80), null));
	}

	@Test
	public void pushMessageWithABodyBecomesANotificationThatOpensTheApp() {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Hello");
		// A message with a title but no body must post nothing.
		Robolectric.buildService(NotificationsListenerService.class, message).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(manager).size());

		// The same intent now also carries a body.
		Robolectric.buildService(NotificationsListenerService.class, message.putExtra("body", "World")).create().startCommand(0, 2);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("World", notification.extras.getString(Notification.EXTRA_TEXT));
		// Tapping the notification must launch MainActivity.
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
