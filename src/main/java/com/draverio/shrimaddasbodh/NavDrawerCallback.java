/*
 * Receives the drawer position and the NavItem whenever an entry is selected.
 */
package com.draverio.shrimaddasbodh;

public interface NavDrawerCallback {
    void onNavigationDrawerItemSelected(int position, NavItem navItem);
}
