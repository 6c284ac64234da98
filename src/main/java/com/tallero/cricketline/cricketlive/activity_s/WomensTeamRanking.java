/*
 * Copies four filter strings and the ads flag from the intent extras into a new fragment's
 * arguments, then swaps that fragment into the layout's frame container.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tallero.cricketline.cricketlive.R;

import unnamed.TeamRankingFragment;

/**
 * Hosts one TeamRankingFragment and passes it the ranking filters and the ads flag from the intent.
 */
public class WomensTeamRanking extends AppCompatActivity {
    public String category, gender, type, play;
    /**
     * Stays true only when the intent has no extras; when extras are present, a missing
     * "adsVisibility" reads as false.
     */
    public boolean showAds=true;

    public void back_button(View view) {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, the four filters stay null and are passed on as null.
        if (getIntent().getExtras()!=null)
        {
            category= getIntent().getExtras().getString("category");
            gender= getIntent().getExtras().getString("gender");
            type= getIntent().getExtras().getString("type");
            play= getIntent().getExtras().getString("play");
            showAds=getIntent().getExtras().getBoolean("adsVisibility");
        }
        // Sets the layout before the transaction so that R.id.frame_layout exists when the
        // fragment is attached.
        setContentView(R.layout.activity_womens_team_ranking);

        Fragment fragment = new TeamRankingFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("gender", gender);
        args.putString("type", type);
        args.putString("play", play);
        args.putBoolean("adsVisibility", showAds);
        fragment.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        ft.replace(R.id.frame_layout, fragment, null);
        ft.commit();
    }
}
