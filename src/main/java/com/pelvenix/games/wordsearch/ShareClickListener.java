/*
 * Shares the app as plain text: an ACTION_SEND intent carrying the localized share message
 * followed by this app's store page link.
 */
package com.pelvenix.games.wordsearch;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final GameCompletedFragment fragment;

    ShareClickListener(GameCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The link is built from the running package name, so it follows the application id.
        String url = "https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_message) + " " + url);
        intent.setType("text/plain");
        fragment.startActivity(intent);
    }
}
