package com.pelvenix.games.wordsearch;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Locks the drawer closed in b and unlocks it in a(View). The other two callbacks do nothing.
 */
class DrawerLockListener implements android.support.v4.widget.x {
    final MainActivity activity;

    DrawerLockListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void a(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void a(View drawerView, float slideOffset) {

    }

    @Override
    public void a(int newState) {

    }
}
