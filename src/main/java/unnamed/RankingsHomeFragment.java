/*
 * Shows a rankings home screen with a men's and a women's section. Each section is a collapsible
 * list of leading teams and leading batters, bowlers and all-rounders, all filled from one JSON
 * response. onCreateView inflates the layout, optionally starts a native ad, collapses both
 * sections, starts loadRankings, and wires every tappable view to a static helper that forwards to
 * an open method. On success loadRankings hands the response to bindTopperAndPlayers and then
 * expands both sections through the toggle methods; on failure it shows a retry view that reruns
 * the request. Each open method launches a rankings activity with string extras, then shows the
 * interstitial held in AdManager when that ad is loaded and not invalidated.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.tallero.cricketline.cricketlive.activity_s.MensTeamRanking;
import com.tallero.cricketline.cricketlive.activity_s.PlayerRankings;
import com.tallero.cricketline.cricketlive.activity_s.WomensTeamRanking;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.drawee.view.SimpleDraweeView;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is public. The static toggle and click helpers receive the fragment as a parameter
 * and reach its state through these fields. The ad listener and the animation listener objects are
 * also constructed with the fragment, so renaming or hiding a field reaches beyond this class
 * body.
 */
public class RankingsHomeFragment extends Fragment {

    /**
     * Holds the same inflated layout as view, but it is assigned only after loadRankings has been
     * started. bindTopperAndPlayers looks up every text and image view through this reference, so
     * it must be set before a response is bound.
     */
    public View rootView;
    /**
     * The hosting activity, captured once in onCreateView. It is used to build the native ad, to
     * obtain the request queue and to show the error toast, so those later callbacks use the
     * activity that was current when the view was created.
     */
    public Context context;
    /**
     * The layout inflated in onCreateView and returned to the framework; every findViewById call
     * in onCreateView goes through it.
     */
    public View view;
    /**
     * Arrow buttons whose image the toggle methods swap between arrow_down and arrow_up. Each
     * button is also a click target that toggles its own section.
     */
    public ImageButton menDropdownButton;
    public ImageButton womenDropdownButton;
    /**
     * The ranking lists that the toggle methods fade and slide. A list's height at the moment of a
     * toggle sets how far it slides up when collapsing.
     */
    public LinearLayout menRankingsLayout;
    public LinearLayout womenRankingsLayout;
    /**
     * Wrappers around each section. onCreateView hides them with GONE, and the expand branch of
     * each toggle makes them VISIBLE before animating.
     */
    public RelativeLayout animateMen;
    public RelativeLayout animateWomen;
    /**
     * 1 while the section is collapsed, so the next toggle expands it, and 0 while it is expanded,
     * so the next toggle collapses it.
     */
    public int menCollapsed = 0;
    /**
     * Women's counterpart of menCollapsed, with the same 1/0 meaning. The 0 initializer is
     * overwritten with 1 in onCreateView before any toggle can run.
     */
    public int womenCollapsed = 0;
    /**
     * Created only when HomeActivity.showAds is true at view creation, so it stays null otherwise;
     * onDestroy checks for null before destroying it.
     */
    public NativeAd  nativeAd;
    /**
     * Spinner for a pending request. Both the success and the error callback hide it, and a retry
     * tap shows it again.
     */
    public View progressBar;
    /**
     * Made visible only by the error callback. Tapping it hides it again and issues a new request.
     */
    public View retryView;
    /**
     * Copied under the extra key "adsVisibility" into every rankings intent this class starts. No
     * line in this class assigns it, so it carries the boolean default false unless it is set from
     * outside.
     */
    public boolean adsVisibility;

    /**
     * Builds the screen in a fixed order: inflate, capture the activity, set up ads, find views,
     * force both sections into the collapsed state, start the network load, then wire retry and
     * the click targets. Many rankings share one helper between two views, such as test_batsman
     * and test_batsman_country. The view-all buttons use separate helpers whose open methods send
     * the same extras as a matching row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_rankings_home, container, false);
        // onCreateView runs while the fragment is attached, so getActivity() has a value here. It
        // is stored for callbacks that fire later.
        context = getActivity();

        // The static flag is read once per view creation. Changing HomeActivity.showAds afterwards
        // neither creates nor removes this fragment's native ad.
        if (HomeActivity.showAds){
            nativeAd = new NativeAd(context, AdConfig.nativePlacementId);
            // The listener is constructed with this fragment so that ad events can reach its
            // public fields.
            nativeAd.setAdListener(new RankingsNativeAdListener(this));
            // loadAd returns at once and results arrive through the listener, which is why the
            // listener is attached on the line above, before this call.
            nativeAd.loadAd();
        }
        // The interstitial setup runs whether or not showAds is set, so AdManager.interstitialAd
        // may exist even when native ads are off.
        AdManager.initialize(getActivity(), "YOUR_FB_PLACEMENT_ID");


        // These casts fix the expected widget types. If the layout changes one of these ids to
        // another view class, creating the screen throws ClassCastException.
        menDropdownButton = (ImageButton) view.findViewById(R.id.mens_dropdown_button);
        womenDropdownButton = (ImageButton) view.findViewById(R.id.womens_dropdown_button);
        menRankingsLayout = (LinearLayout) view.findViewById(R.id.mens_rankings);
        womenRankingsLayout = (LinearLayout) view.findViewById(R.id.womens_rankings);
        animateMen = (RelativeLayout) view.findViewById(R.id.animate_men);
        animateWomen = (RelativeLayout) view.findViewById(R.id.animate_women);

        // Forces both sections into the collapsed state: arrow_down image, list faded to alpha 0,
        // wrapper GONE and flag 1. Because the flags end at 1, the first toggle afterwards takes
        // the expand branch, whether it comes from a tap or from a successful load.
        womenDropdownButton.setImageResource(R.drawable.arrow_down);
        // No duration is set here, so the animator's default applies. Before the first layout pass
        // getHeight() returns 0, so at this point the slide target is translationY 0 and only the
        // fade changes what is drawn.
        womenRankingsLayout.animate()
                .alpha(0.0f)
                .translationY(-womenRankingsLayout.getHeight());
        menRankingsLayout.animate()
                .alpha(0.0f)
                .translationY(-menRankingsLayout.getHeight());
        // GONE, unlike INVISIBLE, removes the wrapper from layout, so the collapsed section takes
        // up no space.
        animateWomen.setVisibility(View.GONE);
        womenCollapsed = 1;
        //men section
        menDropdownButton.setImageResource(R.drawable.arrow_down);
        animateMen.setVisibility(View.GONE);
        menCollapsed = 1;

        // Started before progressBar, retryView and rootView are assigned below. The success and
        // error callbacks use those fields, so they rely on the response being delivered after
        // onCreateView has returned.
        loadRankings();

        // The starting visibility of both views comes from the layout. Only the two request
        // callbacks and the retry tap change it afterwards.
        progressBar= view.findViewById(R.id.rankingProgressBar);
        retryView= view.findViewById(R.id.rankingRetry);

        // Retry flow: the tap restores the loading look and issues a fresh request. Another
        // failure shows this view again, so the user can retry any number of times.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors what the callbacks undo. Both of them set the spinner GONE, and
                // only the error path brings the retry view back.
                progressBar.setVisibility(View.VISIBLE);
                retryView.setVisibility(View.GONE);
                // Each tap queues a new request. The sections remain as they are until the success
                // callback toggles them. If the user expanded a section by tapping its header
                // while the load was failing, its flag is 0, and the success toggle then collapses
                // that section instead.
                loadRankings();
            }
        });


        // bindTopperAndPlayers reads views through rootView, so this assignment must come before
        // any response is bound.
        rootView = view;
        // The header and the arrow button below call the same toggle. The toggle reads only
        // menCollapsed, so a tap flips the section whether or not rankings have loaded yet.
        view.findViewById(R.id.mens_dropdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenRankings(RankingsHomeFragment.this);
            }
        });
        // The arrow has its own listener with the same target as the header, and its image is what
        // the toggle swaps.
        view.findViewById(R.id.mens_dropdown_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenRankings(RankingsHomeFragment.this);
            }
        });
        // The men's team view-all button opens Test team rankings. It goes through
        // openMenTestTeamRankingsAlt, which sends the same extras as the team_test row below.
        view.findViewById(R.id.mens_team_viewall_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestTeamViewAllClick(RankingsHomeFragment.this);
            }
        });
        // Team rows and their rating texts share one helper per format: team_test and
        // top_test_teamrating both open Test team rankings.
        view.findViewById(R.id.team_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestTeamClick(RankingsHomeFragment.this);
            }
        });
        // top_test_teamrating is also the TextView that bindTopperAndPlayers fills with "Rating:
        // ...", so the rating text doubles as a tap target.
        view.findViewById(R.id.top_test_teamrating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestTeamClick(RankingsHomeFragment.this);
            }
        });
        // The ODI team row and, in the next listener, its rating text both lead to
        // openMenOdiTeamRankings.
        view.findViewById(R.id.team_odi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiTeamClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.top_odi_teamrating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiTeamClick(RankingsHomeFragment.this);
            }
        });
        // The T20 team row and top_t20_teamrating both lead to openMenT20TeamRankings.
        view.findViewById(R.id.team_t20).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20TeamClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.top_t20_teamrating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20TeamClick(RankingsHomeFragment.this);
            }
        });

        // The Test player view-all button goes through onMenTestBatsmanClick to
        // openMenTestBattingRankingsAlt. The test_batsman view below uses
        // onMenTestBatsmanCountryClick instead. Despite the helper names, both paths end in Test
        // batting rankings with identical extras.
        view.findViewById(R.id.mens_playertest_viewall_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestBatsmanClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.test_batsman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestBatsmanCountryClick(RankingsHomeFragment.this);
            }
        });
        // test_batsman_country is the TextView that receives the player's team name during
        // binding, and it is clickable as well.
        view.findViewById(R.id.test_batsman_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestBatsmanCountryClick(RankingsHomeFragment.this);
            }
        });

        // test_bowler and test_bowler_country both open Test bowling rankings.
        view.findViewById(R.id.test_bowler).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestBowlerClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.test_bowler_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestBowlerClick(RankingsHomeFragment.this);
            }
        });

        // test_allrounder and its country text both open Test all-rounder rankings.
        view.findViewById(R.id.test_allrounder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestAllrounderClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.test_allrounder_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenTestAllrounderClick(RankingsHomeFragment.this);
            }
        });

        // The ODI player view-all button opens ODI batting rankings through
        // openMenOdiBattingRankingsAlt, and its extras match those of the odi_batsman view.
        view.findViewById(R.id.mens_playerodi_viewall_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiBattingViewAllClick(RankingsHomeFragment.this);
            }
        });
        // odi_batsman and odi_batsman_country share onMenOdiBatsmanClick.
        view.findViewById(R.id.odi_batsman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiBatsmanClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.odi_batsman_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiBatsmanClick(RankingsHomeFragment.this);
            }
        });

        // The ODI bowler view and its country text share onMenOdiBowlerClick.
        view.findViewById(R.id.odi_bowler).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiBowlerClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.odi_bowler_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiBowlerClick(RankingsHomeFragment.this);
            }
        });

        // The ODI all-rounder view and its country text share onMenOdiAllrounderClick.
        view.findViewById(R.id.odi_allrounder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiAllrounderClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.odi_allrounder_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenOdiAllrounderClick(RankingsHomeFragment.this);
            }
        });

        // The T20 player view-all button opens T20 batting rankings, the same extras the
        // t20_batsman view sends.
        view.findViewById(R.id.mens_playert20_viewall_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20ViewAllClick(RankingsHomeFragment.this);
            }
        });
        // t20_batsman and t20_batsman_country share onMenT20BatsmanClick.
        view.findViewById(R.id.t20_batsman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20BatsmanClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.t20_batsman_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20BatsmanClick(RankingsHomeFragment.this);
            }
        });

        // The T20 bowler view and its country text share onMenT20BowlerClick.
        view.findViewById(R.id.t20_bowler).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20BowlerClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.t20_bowler_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20BowlerClick(RankingsHomeFragment.this);
            }
        });

        // The T20 all-rounder view and its country text share onMenT20AllrounderClick.
        view.findViewById(R.id.t20_allrounder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20AllrounderClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.t20_allrounder_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenT20AllrounderClick(RankingsHomeFragment.this);
            }
        });

        //Womens
        view.findViewById(R.id.womens_dropdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWomenRankings(RankingsHomeFragment.this);
            }
        });
        // Like the header listener above it, the arrow button flips the women's section through
        // toggleWomenRankings, which reads only womenCollapsed.
        view.findViewById(R.id.womens_dropdown_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWomenRankings(RankingsHomeFragment.this);
            }
        });
        // The women's team view-all button opens WomensTeamRanking with category and gender only;
        // no format extra is sent for women's teams.
        view.findViewById(R.id.women_team_viewall_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenTeamViewAllClick(RankingsHomeFragment.this);
            }
        });
        // team_women and top_teamrating_women both reach openWomenTeamRankingsAlt, whose extras
        // equal those of the view-all button.
        view.findViewById(R.id.team_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenTeamRatingClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.top_teamrating_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenTeamRatingClick(RankingsHomeFragment.this);
            }
        });

        // The women's ODI player view-all button opens ODI batting rankings, the same extras the
        // batsman_odi_women view sends.
        view.findViewById(R.id.women_playerodi_viewall_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenOdiViewAllClick(RankingsHomeFragment.this);
            }
        });
        // The women's ODI batter view and its country text share onWomenOdiBatsmanClick.
        view.findViewById(R.id.batsman_odi_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenOdiBatsmanClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.batsman_odi_women_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenOdiBatsmanClick(RankingsHomeFragment.this);
            }
        });

        // The women's ODI bowler view and its country text share onWomenOdiBowlerClick.
        view.findViewById(R.id.bowler_odi_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenOdiBowlerClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.bowler_odi_women_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenOdiBowlerClick(RankingsHomeFragment.this);
            }
        });

        // The women's ODI all-rounder view and its country text share onWomenOdiAllrounderClick.
        view.findViewById(R.id.allrounder_odi_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenOdiAllrounderClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.allrounder_odi_women_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenOdiAllrounderClick(RankingsHomeFragment.this);
            }
        });

        // The women's T20 player view-all button opens T20 batting rankings, matching the
        // batsman_t20_women view.
        view.findViewById(R.id.women_playert20_viewall_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenT20ViewAllClick(RankingsHomeFragment.this);
            }
        });
        // The women's T20 batter view and its country text share onWomenT20BatsmanClick.
        view.findViewById(R.id.batsman_t20_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenT20BatsmanClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.batsman_t20_women_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenT20BatsmanClick(RankingsHomeFragment.this);
            }
        });

        // The women's T20 bowler view and its country text share onWomenT20BowlerClick.
        view.findViewById(R.id.bowler_t20_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenT20BowlerClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.bowler_t20_women_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenT20BowlerClick(RankingsHomeFragment.this);
            }
        });

        // The women's T20 all-rounder view and its country text share onWomenT20AllrounderClick.
        view.findViewById(R.id.allrounder_t20_women).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenT20AllrounderClick(RankingsHomeFragment.this);
            }
        });
        view.findViewById(R.id.allrounder_t20_women_country).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWomenT20AllrounderClick(RankingsHomeFragment.this);
            }
        });


        // The returned view is the same object stored in view and rootView; the framework attaches
        // it to container.
        return view;
    }

    /**
     * Collapses the section when womenCollapsed is 0 and expands it otherwise, then flips the flag.
     * The slide distance is the list's current height, so a list 400 px tall moves to translationY
     * -400 while fading out over 600 ms.
     */
    public static void toggleWomenRankings(final RankingsHomeFragment fragment) {
        if(fragment.womenCollapsed == 0) {
            // hide
            fragment.womenDropdownButton.setImageResource(R.drawable.arrow_down);
            // A new listener object is set on each call, replacing whatever listener the view's
            // animator kept from the previous toggle.
            fragment.womenRankingsLayout.animate()
                    .setDuration(600)
                    .alpha(0.0f)
                    .translationY(-fragment.womenRankingsLayout.getHeight())
                    .setListener(new WomenCollapseListener(fragment));

            // The flag flips as soon as the animation starts, not when it ends. A second tap
            // within the 600 ms therefore reverses direction from wherever the list currently is.
            fragment.womenCollapsed = 1;
        } else {
            // show
            fragment.womenDropdownButton.setImageResource(R.drawable.arrow_up);
            // The wrapper is made VISIBLE before animating, so the list is laid out and drawn
            // while it fades in.
            fragment.animateWomen.setVisibility(View.VISIBLE);
            fragment.womenRankingsLayout.animate()
                    .setDuration(600)
                    .alpha(1.0f)
                    .translationY(0)
                    .setListener(new WomenExpandListener(fragment));

            fragment.womenCollapsed = 0;
        }
    }

    /**
     * Mirrors toggleWomenRankings with a 650 ms duration. Trace after a successful load:
     * onCreateView left menCollapsed at 1, so this call takes the expand branch. It shows
     * arrow_up, makes animateMen VISIBLE, animates alpha to 1 and translationY to 0, and sets
     * menCollapsed to 0. The next tap collapses the section again, sliding it up by the list's
     * height at that moment.
     */
    public static void toggleMenRankings(final RankingsHomeFragment fragment) {

        if(fragment.menCollapsed == 0) {
            // hide
            fragment.menDropdownButton.setImageResource(R.drawable.arrow_down);
            fragment.menRankingsLayout.animate()
                    .setDuration(650)
                    .alpha(0.0f)
                    .translationY(-fragment.menRankingsLayout.getHeight())
                    .setListener(new MenCollapseListener(fragment));

            // As in the women's toggle, the flag changes immediately, so repeated taps alternate
            // direction even while an animation is still running.
            fragment.menCollapsed = 1;
        } else {
            // show
            fragment.menDropdownButton.setImageResource(R.drawable.arrow_up);
            // animateMen must be VISIBLE before the fade-in, because onCreateView set it GONE and
            // a GONE wrapper would not show the list.
            fragment.animateMen.setVisibility(View.VISIBLE);
            fragment.menRankingsLayout.animate()
                    .setDuration(650)
                    .alpha(1.0f)
                    .translationY(0)
                    .setListener(new MenExpandListener(fragment));

            fragment.menCollapsed = 0;
        }
    }

    /**
     * These static helpers receive the fragment as a parameter and forward to the
     * matching instance method. They are called from the anonymous click listeners in
     * onCreateView.
     */
    public static void onMenTestBowlerClick(RankingsHomeFragment fragment) {
        fragment.openMenTestBowlingRankings();
    }

    /**
     * Despite its name, this helper is reached from both test_batsman and test_batsman_country,
     * and it opens Test batting rankings through openMenTestBattingRankings.
     */
    public static void onMenTestBatsmanCountryClick(RankingsHomeFragment fragment) {
        fragment.openMenTestBattingRankings();
    }

    /**
     * Reached only from the Test player view-all button. Its target,
     * openMenTestBattingRankingsAlt, sends the same extras as openMenTestBattingRankings.
     */
    public static void onMenTestBatsmanClick(RankingsHomeFragment fragment) {
        fragment.openMenTestBattingRankingsAlt();
    }

    /**
     * Called from the success callback in loadRankings with the parsed response; all of the
     * binding work happens in bindTopperAndPlayers.
     */
    public static void bindRankings(RankingsHomeFragment fragment, JSONObject data) {
        fragment.bindTopperAndPlayers(data);
    }

    public static void onMenTestAllrounderClick(RankingsHomeFragment fragment) {
        fragment.openMenTestAllrounderRankings();
    }

    /**
     * Serves the men's ODI player view-all button; batting is the role it opens.
     */
    public static void onMenOdiBattingViewAllClick(RankingsHomeFragment fragment) {
        fragment.openMenOdiBattingRankingsAlt();
    }

    public static void onMenOdiBatsmanClick(RankingsHomeFragment fragment) {
        fragment.openMenOdiBattingRankings();
    }

    public static void onMenOdiBowlerClick(RankingsHomeFragment fragment) {
        fragment.openMenOdiBowlingRankings();
    }

    public static void onMenOdiAllrounderClick(RankingsHomeFragment fragment) {
        fragment.openMenOdiAllrounderRankings();
    }

    /**
     * Serves the men's T20 player view-all button and opens T20 batting rankings.
     */
    public static void onMenT20ViewAllClick(RankingsHomeFragment fragment) {
        fragment.openMenT20BattingRankingsAlt();
    }

    public static void onMenT20BatsmanClick(RankingsHomeFragment fragment) {
        fragment.openMenT20BattingRankings();
    }

    public static void onMenT20BowlerClick(RankingsHomeFragment fragment) {
        fragment.openMenT20BowlingRankings();
    }

    public static void onMenT20AllrounderClick(RankingsHomeFragment fragment) {
        fragment.openMenT20AllrounderRankings();
    }

    /**
     * Serves the women's team view-all button. The team_women views use onWomenTeamRatingClick
     * instead, and both paths send identical extras.
     */
    public static void onWomenTeamViewAllClick(RankingsHomeFragment fragment) {
        fragment.openWomenTeamRankings();
    }

    public static void onWomenTeamRatingClick(RankingsHomeFragment fragment) {
        fragment.openWomenTeamRankingsAlt();
    }

    /**
     * Serves the women's ODI player view-all button and opens women's ODI batting rankings.
     */
    public static void onWomenOdiViewAllClick(RankingsHomeFragment fragment) {
        fragment.openWomenOdiBattingRankingsAlt();
    }

    public static void onWomenOdiBatsmanClick(RankingsHomeFragment fragment) {
        fragment.openWomenOdiBattingRankings();
    }

    public static void onWomenOdiBowlerClick(RankingsHomeFragment fragment) {
        fragment.openWomenOdiBowlingRankings();
    }

    public static void onWomenOdiAllrounderClick(RankingsHomeFragment fragment) {
        fragment.openWomenOdiAllrounderRankings();
    }

    /**
     * Serves the women's T20 player view-all button and opens women's T20 batting rankings.
     */
    public static void onWomenT20ViewAllClick(RankingsHomeFragment fragment) {
        fragment.openWomenT20BattingRankingsAlt();
    }

    public static void onWomenT20BatsmanClick(RankingsHomeFragment fragment) {
        fragment.openWomenT20BattingRankings();
    }

    public static void onWomenT20BowlerClick(RankingsHomeFragment fragment) {
        fragment.openWomenT20BowlingRankings();
    }

    public static void onWomenT20AllrounderClick(RankingsHomeFragment fragment) {
        fragment.openWomenT20AllrounderRankings();
    }

    /**
     * Reached from mens_team_viewall_btn; the men's team view-all button leads to Test team
     * rankings.
     */
    public static void onMenTestTeamViewAllClick(RankingsHomeFragment fragment) {
        fragment.openMenTestTeamRankingsAlt();
    }

    public static void onMenOdiTeamClick(RankingsHomeFragment fragment) {
        fragment.openMenOdiTeamRankings();
    }

    public static void onMenT20TeamClick(RankingsHomeFragment fragment) {
        fragment.openMenT20TeamRankings();
    }

    public static void onMenTestTeamClick(RankingsHomeFragment fragment) {
        fragment.openMenTestTeamRankings();
    }

    /**
     * Starts WomensTeamRanking with "category" team, "gender" women and the adsVisibility flag.
     * Unlike the men's team intents, it has no "type" extra. The activity is started first, so the
     * interstitial check that follows never blocks navigation: when the ad is missing, not loaded
     * or invalidated, the method simply returns after the launch.
     */
    public final void openWomenTeamRankings() {
        Intent intent = new Intent(getActivity(), WomensTeamRanking.class);
        intent.putExtra("category", "team");
        intent.putExtra("gender", "women");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        // AdManager.interstitialAd is shared by every open* method and by onDestroy. The null and
        // loaded checks come first so that isAdInvalidated is never called on null.
        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // A loaded ad that reports itself invalidated is skipped too, so only an ad that passes
        // both checks reaches the show call.
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            // The helper receives the ad, this fragment and the placement string. The same
            // three-step gate precedes this call in every open method.
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Queues one JSON request. On success the callback binds the response, expands both sections
     * and hides the spinner. On failure it logs the error, shows the retry view, hides the spinner
     * and shows a toast. Both anonymous listeners capture this fragment, so they touch its fields
     * whenever the response arrives.
     */
    public final void loadRankings() {

        // The URL string is returned by CipherClient at call time; this class neither builds nor
        // alters it.
        String url = CipherClient.RankingsHomeFragment_getdata();
        // The request goes into the queue that AdManager returns for the saved context, the same
        // context used for the native ad and the toast.
        AdManager.getRequestQueue(context).add(new JsonObjectRequest(url, null, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                // The listener is untyped, so the result is cast here; a result of any other type
                // would throw ClassCastException before anything is bound.
                JSONObject response = (JSONObject) result;
                // Binding runs before the expand animations, so the sections open with their text
                // and images already set. A JSONException during binding is caught inside
                // bindTopperAndPlayers, so the toggles below still run with whatever views were
                // filled.
                bindRankings(RankingsHomeFragment.this, response);
                // Both flags are 1 after onCreateView, so these calls expand the sections. If the
                // user toggled one by tapping before the response arrived, its flag is 0 and this
                // call collapses that section instead.
                toggleMenRankings(RankingsHomeFragment.this);
                toggleWomenRankings(RankingsHomeFragment.this);
                // The spinner is hidden last, after the sections have started expanding.
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                // The log line carries the error's string form under the tag "TAG".
                Log.e("TAG", "onErrorResponse: " + error );
                // The retry view is the only way to request again from this screen; the sections
                // stay collapsed because the toggles run only on success.
                retryView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Uses the context captured in onCreateView rather than looking the activity up
                // again.
                Toast.makeText(context, "Internet Error", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Fills the screen from one JSON object. Four topper objects ("test_topper", "t20_topper",
     * "odi_topper", "w_topper") each supply name, rating and flag. Fifteen player objects supply
     * name, team and img: batting, bowling and all-rounder for men's test, odi and t20 and for
     * women's odi and t20. All reads share one try block. org.json throws JSONException on a
     * missing key, so binding stops at that point: views bound earlier keep their new values and
     * later ones keep what they had.
     */
    public final void bindTopperAndPlayers(JSONObject dataObj) {
        try {
            // Each topper block reads the object once for the name and looks it up again by key
            // for the rating and the flag; every lookup returns the same object.
            JSONObject menTopperObj = dataObj.getJSONObject("test_topper");
            TextView menTestTopperTeamName = (TextView) rootView.findViewById(R.id.top_test_teamname);
            menTestTopperTeamName.setText(menTopperObj.getString("name"));
            TextView menTestTopperRating  = (TextView) rootView.findViewById(R.id.top_test_teamrating);
            // The rating is shown with a fixed prefix: a "rating" of "124" becomes the text
            // "Rating: 124".
            menTestTopperRating.setText("Rating: " + dataObj.getJSONObject("test_topper").getString("rating"));
            // The flag image is set only when the string is non-empty after trimming. A value made
            // only of spaces counts as empty, and in that case the SimpleDraweeView keeps whatever
            // image it already had.
            if (!dataObj.getJSONObject("test_topper").getString("flag").trim().equals("")) {

                SimpleDraweeView topTestTeamImage = (SimpleDraweeView) rootView.findViewById(R.id.top_team_test);
                topTestTeamImage.setImageURI(dataObj.getJSONObject("test_topper").getString("flag"));
            }

            // The T20 topper block has the same shape as the Test block. If "t20_topper" is
            // missing, the Test values above stay bound and everything below is skipped.
            JSONObject menT20TopperObj = dataObj.getJSONObject("t20_topper");
            TextView menT20TopperTeamName = (TextView) rootView.findViewById(R.id.top_t20_teamname);
            menT20TopperTeamName.setText(menT20TopperObj.getString("name"));
            TextView menT20TopperRating  = (TextView) rootView.findViewById(R.id.top_t20_teamrating);
            menT20TopperRating.setText("Rating: " + dataObj.getJSONObject("t20_topper").getString("rating"));
            if (!dataObj.getJSONObject("t20_topper").getString("flag").trim().equals("")) {

                SimpleDraweeView topT20TeamImage = (SimpleDraweeView) rootView.findViewById(R.id.top_team_t20);
                topT20TeamImage.setImageURI(dataObj.getJSONObject("t20_topper").getString("flag"));
            }

            // The ODI topper fills top_odi_teamname and top_odi_teamrating; the latter is also a
            // click target for ODI team rankings.
            JSONObject menODITopperObj = dataObj.getJSONObject("odi_topper");
            TextView menOdiTopperTeamName = (TextView) rootView.findViewById(R.id.top_odi_teamname);
            menOdiTopperTeamName.setText(menODITopperObj.getString("name"));
            TextView menOdiTopperRating  = (TextView) rootView.findViewById(R.id.top_odi_teamrating);
            menOdiTopperRating.setText("Rating: " + dataObj.getJSONObject("odi_topper").getString("rating"));
            if (!dataObj.getJSONObject("odi_topper").getString("flag").trim().equals("")) {

                SimpleDraweeView topOdiTeamImage = (SimpleDraweeView) rootView.findViewById(R.id.top_team_odi);
                topOdiTeamImage.setImageURI(dataObj.getJSONObject("odi_topper").getString("flag"));
            }

            // w_topper is the only women's topper read. It fills top_teamname_women and the
            // top_teamrating_women text, which is also a click target.
            JSONObject wodiTopperObj = dataObj.getJSONObject("w_topper");
            TextView wodiTopperTeamName = (TextView) rootView.findViewById(R.id.top_teamname_women);
            wodiTopperTeamName.setText(wodiTopperObj.getString("name"));
            TextView wodiTopperRating  = (TextView) rootView.findViewById(R.id.top_teamrating_women);
            wodiTopperRating.setText("Rating: " + dataObj.getJSONObject("w_topper").getString("rating"));
            if (!dataObj.getJSONObject("w_topper").getString("flag").trim().equals("")) {

                SimpleDraweeView wodiOdiTeamImage = (SimpleDraweeView) rootView.findViewById(R.id.top_team_women);
                wodiOdiTeamImage.setImageURI(dataObj.getJSONObject("w_topper").getString("flag"));
            }

            // Player blocks use "team" and "img" where topper blocks use "rating" and "flag", and
            // the team name goes into a *_country TextView.
            JSONObject menTestPlayerObj = dataObj.getJSONObject("test_batting");
            TextView menTestBatsmanName = (TextView) rootView.findViewById(R.id.test_batsman_name);
            menTestBatsmanName.setText(menTestPlayerObj.getString("name"));
            // test_batsman_country is both this text and a click target wired in onCreateView.
            TextView menTestBatsmanCountry  = (TextView) rootView.findViewById(R.id.test_batsman_country);
            menTestBatsmanCountry.setText(dataObj.getJSONObject("test_batting").getString("team"));
            // The same trim rule as for flags applies: a blank "img" leaves the drawee's previous
            // image in place.
            if (!dataObj.getJSONObject("test_batting").getString("img").trim().equals("")) {

                SimpleDraweeView menTestBatsmanImage = (SimpleDraweeView) rootView.findViewById(R.id.test_batsman_img);
                menTestBatsmanImage.setImageURI(dataObj.getJSONObject("test_batting").getString("img"));
            }

            // The order of the blocks matters. If "test_bowling" is missing, every block after
            // this one, including all of the women's players, is left unbound.
            JSONObject menTestPlayerBowlerObj = dataObj.getJSONObject("test_bowling");
            TextView menTestBowlerName = (TextView) rootView.findViewById(R.id.test_bowler_name);
            menTestBowlerName.setText(menTestPlayerBowlerObj.getString("name"));
            TextView menTestBowlerCountry  = (TextView) rootView.findViewById(R.id.test_bowler_country);
            menTestBowlerCountry.setText(dataObj.getJSONObject("test_bowling").getString("team"));
            if (!dataObj.getJSONObject("test_bowling").getString("img").trim().equals("")) {

                SimpleDraweeView menTestBowlerImage = (SimpleDraweeView) rootView.findViewById(R.id.test_bowler_img);
                menTestBowlerImage.setImageURI(dataObj.getJSONObject("test_bowling").getString("img"));
            }

            // The Test all-rounder block fills test_allrounder_name, test_allrounder_country and,
            // when "img" is not blank, test_allrounder_img.
            JSONObject menTestAllrounderObj = dataObj.getJSONObject("test_allrounder");
            TextView menTestAllrounderName = (TextView) rootView.findViewById(R.id.test_allrounder_name);
            menTestAllrounderName.setText(menTestAllrounderObj.getString("name"));
            TextView menTestAllrounderCountry  = (TextView) rootView.findViewById(R.id.test_allrounder_country);
            menTestAllrounderCountry.setText(dataObj.getJSONObject("test_allrounder").getString("team"));
            if (!dataObj.getJSONObject("test_allrounder").getString("img").trim().equals("")) {

                SimpleDraweeView menTestAllrounderImage = (SimpleDraweeView) rootView.findViewById(R.id.test_allrounder_img);
                menTestAllrounderImage.setImageURI(dataObj.getJSONObject("test_allrounder").getString("img"));
            }

            // The men's ODI players follow the Test players, in the order batting, bowling,
            // all-rounder.
            JSONObject menOdiBatsmanObj = dataObj.getJSONObject("odi_batting");
            TextView menOdiBatsmanName = (TextView) rootView.findViewById(R.id.odi_batsman_name);
            menOdiBatsmanName.setText(menOdiBatsmanObj.getString("name"));
            TextView menOdiBatsmanCountry  = (TextView) rootView.findViewById(R.id.odi_batsman_country);
            menOdiBatsmanCountry.setText(dataObj.getJSONObject("odi_batting").getString("team"));
            if (!dataObj.getJSONObject("odi_batting").getString("img").trim().equals("")) {

                SimpleDraweeView menOdiBatsmanImage = (SimpleDraweeView) rootView.findViewById(R.id.odi_batsman_img);
                menOdiBatsmanImage.setImageURI(dataObj.getJSONObject("odi_batting").getString("img"));
            }

            // The ODI bowler block reads "odi_bowling" for its name, team and image.
            JSONObject menOdiBowlerObj = dataObj.getJSONObject("odi_bowling");
            TextView menOdiBowlerName = (TextView) rootView.findViewById(R.id.odi_bowler_name);
            menOdiBowlerName.setText(menOdiBowlerObj.getString("name"));
            TextView menOdiBowlerCountry  = (TextView) rootView.findViewById(R.id.odi_bowler_country);
            menOdiBowlerCountry.setText(dataObj.getJSONObject("odi_bowling").getString("team"));
            if (!dataObj.getJSONObject("odi_bowling").getString("img").trim().equals("")) {

                SimpleDraweeView menOdiBowlerImage = (SimpleDraweeView) rootView.findViewById(R.id.odi_bowler_img);
                menOdiBowlerImage.setImageURI(dataObj.getJSONObject("odi_bowling").getString("img"));
            }

            // The ODI all-rounder block reads "odi_allrounder".
            JSONObject menOdiAllrounderObj = dataObj.getJSONObject("odi_allrounder");
            TextView menOdiAllrounderName = (TextView) rootView.findViewById(R.id.odi_allrounder_name);
            menOdiAllrounderName.setText(menOdiAllrounderObj.getString("name"));
            TextView menOdiAllrounderCountry  = (TextView) rootView.findViewById(R.id.odi_allrounder_country);
            menOdiAllrounderCountry.setText(dataObj.getJSONObject("odi_allrounder").getString("team"));
            if (!dataObj.getJSONObject("odi_allrounder").getString("img").trim().equals("")) {

                SimpleDraweeView menOdiAllrounderImage = (SimpleDraweeView) rootView.findViewById(R.id.odi_allrounder_img);
                menOdiAllrounderImage.setImageURI(dataObj.getJSONObject("odi_allrounder").getString("img"));
            }

            // The men's T20 players come next, with the same three roles in the same order.
            JSONObject menT20BatsmanObj = dataObj.getJSONObject("t20_batting");
            TextView menT20BatsmanName = (TextView) rootView.findViewById(R.id.t20_batsman_name);
            menT20BatsmanName.setText(menT20BatsmanObj.getString("name"));
            TextView menT20BatsmanCountry  = (TextView) rootView.findViewById(R.id.t20_batsman_country);
            menT20BatsmanCountry.setText(dataObj.getJSONObject("t20_batting").getString("team"));
            if (!dataObj.getJSONObject("t20_batting").getString("img").trim().equals("")) {

                SimpleDraweeView menT20BatsmanImage = (SimpleDraweeView) rootView.findViewById(R.id.t20_batsman_img);
                menT20BatsmanImage.setImageURI(dataObj.getJSONObject("t20_batting").getString("img"));
            }

            // The T20 bowler block reads "t20_bowling".
            JSONObject menT20BowlerObj = dataObj.getJSONObject("t20_bowling");
            TextView menT20BowlerName = (TextView) rootView.findViewById(R.id.t20_bowler_name);
            menT20BowlerName.setText(menT20BowlerObj.getString("name"));
            TextView menT20BowlerCountry  = (TextView) rootView.findViewById(R.id.t20_bowler_country);
            menT20BowlerCountry.setText(dataObj.getJSONObject("t20_bowling").getString("team"));
            if (!dataObj.getJSONObject("t20_bowling").getString("img").trim().equals("")) {

                SimpleDraweeView menT20BowlerImage = (SimpleDraweeView) rootView.findViewById(R.id.t20_bowler_img);
                menT20BowlerImage.setImageURI(dataObj.getJSONObject("t20_bowling").getString("img"));
            }

            // The T20 all-rounder is the last men's block.
            JSONObject menT20AllrounderObj = dataObj.getJSONObject("t20_allrounder");
            TextView menT20AllrounderName = (TextView) rootView.findViewById(R.id.t20_allrounder_name);
            menT20AllrounderName.setText(menT20AllrounderObj.getString("name"));
            TextView menT20AllrounderCountry  = (TextView) rootView.findViewById(R.id.t20_allrounder_country);
            menT20AllrounderCountry.setText(dataObj.getJSONObject("t20_allrounder").getString("team"));
            if (!dataObj.getJSONObject("t20_allrounder").getString("img").trim().equals("")) {

                SimpleDraweeView menT20AllrounderImage = (SimpleDraweeView) rootView.findViewById(R.id.t20_allrounder_img);
                menT20AllrounderImage.setImageURI(dataObj.getJSONObject("t20_allrounder").getString("img"));
            }
            //womens ODi playesr details
            JSONObject wodiBatsmanObj = dataObj.getJSONObject("w_odi_batting");
            // The women's ODI players follow all of the men's blocks, so any missing men's key
            // leaves these views unbound.
            TextView wodiBatsmanName = (TextView) rootView.findViewById(R.id.batsman_odi_women_name);
            wodiBatsmanName.setText(wodiBatsmanObj.getString("name"));
            TextView wodiBatsmanCountry  = (TextView) rootView.findViewById(R.id.batsman_odi_women_country);
            wodiBatsmanCountry.setText(dataObj.getJSONObject("w_odi_batting").getString("team"));
            if (!dataObj.getJSONObject("w_odi_batting").getString("img").trim().equals("")) {

                SimpleDraweeView wodiBatsmanImage = (SimpleDraweeView) rootView.findViewById(R.id.batsman_odi_women_img);
                wodiBatsmanImage.setImageURI(dataObj.getJSONObject("w_odi_batting").getString("img"));
            }

            JSONObject wodiBowlerObj = dataObj.getJSONObject("w_odi_bowling");
            // The women's ODI bowler uses the bowler_odi_women ids, one of which is also a click
            // target.
            TextView wodiBowlerName = (TextView) rootView.findViewById(R.id.bowler_odi_women_name);
            wodiBowlerName.setText(wodiBowlerObj.getString("name"));
            TextView wodiBowlerCountry  = (TextView) rootView.findViewById(R.id.bowler_odi_women_country);
            wodiBowlerCountry.setText(dataObj.getJSONObject("w_odi_bowling").getString("team"));
            if (!dataObj.getJSONObject("w_odi_bowling").getString("img").trim().equals("")) {

                SimpleDraweeView wodiBowlerImage = (SimpleDraweeView) rootView.findViewById(R.id.bowler_odi_women_img);
                wodiBowlerImage.setImageURI(dataObj.getJSONObject("w_odi_bowling").getString("img"));
            }

            JSONObject wodiAllrounderObj = dataObj.getJSONObject("w_odi_allrounder");
            // The women's ODI all-rounder reads "w_odi_allrounder".
            TextView wodiAllrounderName = (TextView) rootView.findViewById(R.id.allrounder_odi_women_name);
            wodiAllrounderName.setText(wodiAllrounderObj.getString("name"));
            TextView wodiAllrounderCountry  = (TextView) rootView.findViewById(R.id.allrounder_odi_women_country);
            wodiAllrounderCountry.setText(dataObj.getJSONObject("w_odi_allrounder").getString("team"));
            if (!dataObj.getJSONObject("w_odi_allrounder").getString("img").trim().equals("")) {

                SimpleDraweeView wodiAllrounderImage = (SimpleDraweeView) rootView.findViewById(R.id.allrounder_odi_women_img);
                wodiAllrounderImage.setImageURI(dataObj.getJSONObject("w_odi_allrounder").getString("img"));
            }

            //womens t20 players
            JSONObject wt20BatsmanObj = dataObj.getJSONObject("w_t20_batting");
            // The women's T20 blocks are the last ones read, so they are bound only when every
            // earlier key was present.
            TextView wt20BatsmanName = (TextView) rootView.findViewById(R.id.batsman_t20_women_name);
            wt20BatsmanName.setText(wt20BatsmanObj.getString("name"));
            TextView wt20BatsmanCountry  = (TextView) rootView.findViewById(R.id.batsman_t20_women_country);
            wt20BatsmanCountry.setText(dataObj.getJSONObject("w_t20_batting").getString("team"));
            if (!dataObj.getJSONObject("w_t20_batting").getString("img").trim().equals("")) {

                SimpleDraweeView wt20BatsmanImage = (SimpleDraweeView) rootView.findViewById(R.id.batsman_t20_women_img);
                wt20BatsmanImage.setImageURI(dataObj.getJSONObject("w_t20_batting").getString("img"));
            }

            JSONObject wt20BowlerObj = dataObj.getJSONObject("w_t20_bowling");
            // The women's T20 bowler reads "w_t20_bowling".
            TextView wt20BowlerName = (TextView) rootView.findViewById(R.id.bowler_t20_women_name);
            wt20BowlerName.setText(wt20BowlerObj.getString("name"));
            TextView wt20BowlerCountry  = (TextView) rootView.findViewById(R.id.bowler_t20_women_country);
            wt20BowlerCountry.setText(dataObj.getJSONObject("w_t20_bowling").getString("team"));
            if (!dataObj.getJSONObject("w_t20_bowling").getString("img").trim().equals("")) {

                SimpleDraweeView wt20BowlerImage = (SimpleDraweeView) rootView.findViewById(R.id.bowler_t20_women_img);
                wt20BowlerImage.setImageURI(dataObj.getJSONObject("w_t20_bowling").getString("img"));
            }

            JSONObject wt20AllrounderObj = dataObj.getJSONObject("w_t20_allrounder");
            // The final block reads "w_t20_allrounder".
            TextView wt20AllrounderName = (TextView) rootView.findViewById(R.id.allrounder_t20_women_name);
            wt20AllrounderName.setText(wt20AllrounderObj.getString("name"));
            TextView wt20AllrounderCountry  = (TextView) rootView.findViewById(R.id.allrounder_t20_women_country);
            wt20AllrounderCountry.setText(dataObj.getJSONObject("w_t20_allrounder").getString("team"));
            if (!dataObj.getJSONObject("w_t20_allrounder").getString("img").trim().equals("")) {

                SimpleDraweeView wt20AllrounderImage = (SimpleDraweeView) rootView.findViewById(R.id.allrounder_t20_women_img);
                wt20AllrounderImage.setImageURI(dataObj.getJSONObject("w_t20_allrounder").getString("img"));
            }

        } catch (JSONException e) {
            // The stack trace is the only report of a failure. The caller is not told, so
            // loadRankings still expands both sections and hides the spinner.
            e.printStackTrace();
        }
    }

    /**
     * Opens PlayerRankings for men's ODI all-rounders with "category" player, "gender" men, "type"
     * odi and "play" allrounder, plus the adsVisibility flag. It is reached from odi_allrounder
     * and odi_allrounder_country. The interstitial check after startActivity is the same gate as
     * in openWomenTeamRankings.
     */
    public final void openMenOdiAllrounderRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "allrounder");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's ODI batting, reached from odi_batsman and its country text.
     * openMenOdiBattingRankingsAlt builds an identical intent for the view-all button.
     */
    public final void openMenOdiBattingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's ODI bowling ("play" bowling, "type" odi), reached from odi_bowler and
     * odi_bowler_country.
     */
    public final void openMenOdiBowlingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "bowling");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's T20 all-rounders. The "type" value is the lower-case t20 used by every T20 intent in
     * this class.
     */
    public final void openMenT20AllrounderRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "allrounder");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's T20 batting, reached from t20_batsman and its country text. The view-all button
     * reaches an identical intent through openMenT20BattingRankingsAlt.
     */
    public final void openMenT20BattingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's T20 bowling, reached from t20_bowler and t20_bowler_country.
     */
    public final void openMenT20BowlingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "bowling");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's Test all-rounders ("type" test, "play" allrounder), reached from test_allrounder and
     * its country text.
     */
    public final void openMenTestAllrounderRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "test");
        intent.putExtra("play", "allrounder");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's Test batting, reached through onMenTestBatsmanCountryClick from both test_batsman and
     * test_batsman_country. Its extras are identical to those of openMenTestBattingRankingsAlt.
     */
    public final void openMenTestBattingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "test");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's Test bowling, reached from test_bowler and test_bowler_country.
     */
    public final void openMenTestBowlingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "test");
        intent.putExtra("play", "bowling");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Opens MensTeamRanking rather than PlayerRankings. Team intents carry "category" team and a
     * "type", but no "play" key. This one serves team_odi and top_odi_teamrating.
     */
    public final void openMenOdiTeamRankings() {
        Intent intent = new Intent(getActivity(), MensTeamRanking.class);
        intent.putExtra("category", "team");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "odi");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's T20 team rankings, reached from team_t20 and top_t20_teamrating.
     */
    public final void openMenT20TeamRankings() {
        Intent intent = new Intent(getActivity(), MensTeamRanking.class);
        intent.putExtra("category", "team");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "t20");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Men's Test team rankings, reached from team_test and top_test_teamrating.
     * openMenTestTeamRankingsAlt sends the same extras.
     */
    public final void openMenTestTeamRankings() {
        Intent intent = new Intent(getActivity(), MensTeamRanking.class);
        intent.putExtra("category", "team");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "test");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Serves the ODI player view-all button. Every extra matches openMenOdiBattingRankings, so
     * both paths open the same screen in the same state.
     */
    public final void openMenOdiBattingRankingsAlt() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Serves the T20 player view-all button, with extras identical to openMenT20BattingRankings.
     */
    public final void openMenT20BattingRankingsAlt() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Destroys the shared interstitial whenever this fragment goes away, which also affects any
     * other screen that uses AdManager.interstitialAd. The native ad is destroyed only if it was
     * created.
     */
    @Override
    public void onDestroy() {
        // The shared static is read once into a local. This method only destroys the ad; it does
        // not reset AdManager.interstitialAd.
        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            // Runs whenever the field is non-null, whether or not the ad ever loaded.
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            // nativeAd is non-null only when showAds was true in onCreateView, so the null check
            // covers fragments created with ads off.
            nativeAd.destroy();
        }
        // The superclass call comes after both ads have been released.
        super.onDestroy();
    }

    /**
     * Serves the Test player view-all button through onMenTestBatsmanClick. Its extras equal those
     * of openMenTestBattingRankings.
     */
    public final void openMenTestBattingRankingsAlt() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "test");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Serves the men's team view-all button and sends the same Test team extras as
     * openMenTestTeamRankings.
     */
    public final void openMenTestTeamRankingsAlt() {
        Intent intent = new Intent(getActivity(), MensTeamRanking.class);
        intent.putExtra("category", "team");
        intent.putExtra("gender", "men");
        intent.putExtra("type", "test");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }
    }

    /**
     * Women's ODI all-rounders ("gender" women, "type" odi, "play" allrounder), reached from
     * allrounder_odi_women and its country text.
     */
    public final void openWomenOdiAllrounderRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "allrounder");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Women's ODI batting, reached from batsman_odi_women and its country text.
     * openWomenOdiBattingRankingsAlt sends the same extras.
     */
    public final void openWomenOdiBattingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Women's ODI bowling, reached from bowler_odi_women and bowler_odi_women_country.
     */
    public final void openWomenOdiBowlingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "bowling");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Women's T20 all-rounders, reached from allrounder_t20_women and its country text.
     */
    public final void openWomenT20AllrounderRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "allrounder");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Women's T20 batting, reached from batsman_t20_women and its country text, with the same
     * extras as openWomenT20BattingRankingsAlt.
     */
    public final void openWomenT20BattingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Women's T20 bowling, reached from bowler_t20_women and bowler_t20_women_country.
     */
    public final void openWomenT20BowlingRankings() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "bowling");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Serves the women's ODI player view-all button and matches openWomenOdiBattingRankings extra
     * for extra.
     */
    public final void openWomenOdiBattingRankingsAlt() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "odi");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Serves the women's T20 player view-all button and matches openWomenT20BattingRankings extra
     * for extra.
     */
    public final void openWomenT20BattingRankingsAlt() {
        Intent intent = new Intent(getActivity(), PlayerRankings.class);
        intent.putExtra("category", "player");
        intent.putExtra("gender", "women");
        intent.putExtra("type", "t20");
        intent.putExtra("play", "batting");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }

    /**
     * Reached from team_women and top_teamrating_women. It sends the same category and gender
     * extras as openWomenTeamRankings, again without any "type".
     */
    public final void openWomenTeamRankingsAlt() {
        Intent intent = new Intent(getActivity(), WomensTeamRanking.class);
        intent.putExtra("category", "team");
        intent.putExtra("gender", "women");
        intent.putExtra("adsVisibility", adsVisibility);
        startActivity(intent);

        final InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }

        // Show the ad

        if (interstitialAd.isAdLoaded()) {
            StringUtils.showInterstitial(interstitialAd, this, "YOUR_FB_PLACEMENT_ID");
        }

    }


}
