package com.pelvenix.games.wordsearch;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Locks the drawer closed when it closes and unlocks it when it opens. The other two callbacks do
 * nothing.
 */
class DrawerLockListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    DrawerLockListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
