package com.draverio.shrimaddasbodh;

import com.draverio.shrimaddasbodh.fav.ui.FavFragment;
import com.draverio.shrimaddasbodh.rss.ui.RssFragment;
import com.draverio.shrimaddasbodh.web.WebviewFragment;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines items for the navigation drawer. Different types of items can be created (normal, section title, extra)
 */
@Obfuscate
public class Config {

    /**
     * Returns a new ArrayList on every call, so a caller can change its copy without affecting the
     * lists returned by later calls.
     */
    public static List<NavItem> configuration() {
        List<NavItem> items = new ArrayList<>();

        ArrayList<String> christmasdecorationsideasforoffices = new ArrayList<String>();
        christmasdecorationsideasforoffices.add(Deobfuscator.getString(0));
        christmasdecorationsideasforoffices.add(Deobfuscator.getString(1));
        christmasdecorationsideasforoffices.add(Deobfuscator.getString(2));

        ArrayList<String> christmasdecorationsideasforhome = new ArrayList<String>();
        christmasdecorationsideasforhome.add(Deobfuscator.getString(3));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(4));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(5));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(6));
        christmasdecorationsideasforhome.add(Deobfuscator.getString(7));

        ArrayList<String> christmastreedecorationsideas = new ArrayList<String>();
        christmastreedecorationsideas.add(Deobfuscator.getString(8));
        christmastreedecorationsideas.add(Deobfuscator.getString(9));
        christmastreedecorationsideas.add(Deobfuscator.getString(10));
        christmastreedecorationsideas.add(Deobfuscator.getString(11));
        christmastreedecorationsideas.add(Deobfuscator.getString(12));

        // Each RSS entry reads its label from an odd index and its fifth-argument string from the
        // next even index, running from 13/14 up to 51/52. That gives twenty entries, laid out in
        // runs of eight, four, four and four.
        items.add(new NavItem(Deobfuscator.getString(13), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(14)));
		items.add(new NavItem(Deobfuscator.getString(15), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(16)));
        items.add(new NavItem(Deobfuscator.getString(17), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(18)));
		items.add(new NavItem(Deobfuscator.getString(19), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(20)));
        items.add(new NavItem(Deobfuscator.getString(21), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(22)));
        items.add(new NavItem(Deobfuscator.getString(23), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(24)));
		items.add(new NavItem(Deobfuscator.getString(25), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(26)));
		items.add(new NavItem(Deobfuscator.getString(27), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(28)));
        
		items.add(new NavItem(Deobfuscator.getString(29), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(30)));
		items.add(new NavItem(Deobfuscator.getString(31), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(32)));
        items.add(new NavItem(Deobfuscator.getString(33), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(34)));
        items.add(new NavItem(Deobfuscator.getString(35), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(36)));
																			   
		items.add(new NavItem(Deobfuscator.getString(37), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(38)));
		items.add(new NavItem(Deobfuscator.getString(39), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(40)));
        items.add(new NavItem(Deobfuscator.getString(41), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(42)));
        items.add(new NavItem(Deobfuscator.getString(43), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(44)));
																			   
		items.add(new NavItem(Deobfuscator.getString(45), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(46)));
		items.add(new NavItem(Deobfuscator.getString(47), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(48)));
        items.add(new NavItem(Deobfuscator.getString(49), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(50)));
        items.add(new NavItem(Deobfuscator.getString(51), R.drawable.ic_details, NavItem.EXTRA, RssFragment.class, Deobfuscator.getString(52)));
		
		// The icon argument is 0, which is never a valid Android resource id, so this entry
		// carries no drawable; string 54 is passed to WebviewFragment in the fifth-argument slot.
		items.add(new NavItem(Deobfuscator.getString(53), 0, NavItem.EXTRA, WebviewFragment.class, Deobfuscator.getString(54)));
        // The two-argument constructor receives only a label and the SECTION type, unlike the
        // five-argument entries around it.
        items.add(new NavItem(Deobfuscator.getString(55), NavItem.SECTION));
		
		// These last two entries pass null as the fifth argument instead of a looked-up string,
		// and both use ic_action_settings as their icon.
		items.add(new NavItem(Deobfuscator.getString(56), R.drawable.ic_action_settings, NavItem.EXTRA, FavFragment.class, null));
        items.add(new NavItem(Deobfuscator.getString(57), R.drawable.ic_action_settings, NavItem.EXTRA, SettingsFragment.class, null));

        return items;
    }
}
