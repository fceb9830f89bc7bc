/*
 * Builds the end-of-game screen. It shows the engine's elapsed time as m:ss in a congratulation
 * text and wires the leaderboard, rate, share, invite, buy and new-game buttons to listener
 * classes. It keeps one of four promotional buttons, chosen at random, and may show an
 * interstitial ad to non-premium players. Half a second after the view is built it posts
 * ShowBoardRunnable. The +1 button is found here but initialized in onResume, which runs after
 * onCreateView, so the field is set by then. The host must be MainActivity, because getActivity()
 * is cast to it throughout.
 */
package com.pelvenix.games.wordsearch;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.plus.PlusOneButton;

import java.util.Random;

public class GameCompletedFragment extends Fragment {
    Button newGameButton;
    private PlusOneButton plusOneButton;

    public GameCompletedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_game_completed, container, false);

        ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.title_activity_game_completed));

        // The engine keeps time in milliseconds. For example, 125000 ms becomes 125 s, then 2
        // minutes and 5 seconds, which the %02d format shows as "2:05".
        int elapsedSeconds = (int)(WordSearchEngine.getInstance().getElapsedTime() / 1000);
        int elapsedMinutes = elapsedSeconds / 60;
        elapsedSeconds = elapsedSeconds % 60;

        // Kept in a field rather than a local because onResume needs it to initialize the button.
        plusOneButton = (PlusOneButton) rootView.findViewById(R.id.plus_one_button);

        TextView completedText = (TextView)rootView.findViewById(R.id.text_game_completed);
        completedText.setText(getString(R.string.game_completed_congrats, String.format("%d:%02d", elapsedMinutes, elapsedSeconds)));

        Button leaderboardButton = (Button)rootView.findViewById(R.id.button_leaderboard);
        leaderboardButton.setOnClickListener(new LeaderboardClickListener(this));

        Button rateButton = (Button)rootView.findViewById(R.id.button_rate);
        rateButton.setOnClickListener(new RateClickListener(this));

        Button shareButton = (Button)rootView.findViewById(R.id.button_share);
        shareButton.setOnClickListener(new ShareClickListener(this));

        Button inviteButton = (Button)rootView.findViewById(R.id.button_invite);
        inviteButton.setOnClickListener(new ActivityMenuClickListener(this));

        Button buyButton = (Button)rootView.findViewById(R.id.button_buy);
        // The buy button gets a listener only when isAdFree() returns true; otherwise it is
        // removed from the layout with GONE.
        if(((MainActivity) getActivity()).isAdFree()) {
            buyButton.setOnClickListener(new ActivityHelpClickListener(this));
        } else {
            buyButton.setVisibility(View.GONE);
        }

        // Show only one of these buttons, picked at random
        Random rand = new Random();
        // pick is in 0..99. Values 0–10 (11 in 100) keep the +1 button, 11–50 (40 in 100) keep
        // rate, 51–75 (25 in 100) keep share, and 76–99 (24 in 100) keep invite.
        int pick = rand.nextInt(100);

        if(pick <= 10){
            rateButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            inviteButton.setVisibility(View.GONE);
        } else if(pick <= 50){
            plusOneButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            inviteButton.setVisibility(View.GONE);
        } else if(pick <= 75) {
            plusOneButton.setVisibility(View.GONE);
            rateButton.setVisibility(View.GONE);
            inviteButton.setVisibility(View.GONE);
        } else {
            plusOneButton.setVisibility(View.GONE);
            rateButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }

        newGameButton = (Button) rootView.findViewById(R.id.button_new_game);
        newGameButton.setOnClickListener(new NewGameClickListener(this));

        if (!((MainActivity) getActivity()).premiumEnabled) {
            // nextInt(10) gives 0..9, so six draws in ten pass. The ad is shown only if it has
            // already finished loading; nothing waits for it.
            if( new Random().nextInt(10) <= 5 ){
                if(InterstitialAdHelper.getInstance().getInterstitialAd().isLoaded()){
                    InterstitialAdHelper.getInstance().getInterstitialAd().show();
                }
            }
        }

        // The Handler is bound to the thread running onCreateView, so the runnable runs there
        // after 500 ms.
        new Handler().postDelayed(new ShowBoardRunnable(this), 500L);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i("WordSearchEngine", "Initializing Google Plus button");
        // Points the button at this app's store page, built from the package name, with request
        // code 0. This repeats on every resume.
        plusOneButton.initialize("https://market.android.com/details?id=" + getActivity().getPackageName(), 0);
    }
}
