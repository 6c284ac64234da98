package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.MensTeamRanking;
import com.tallero.cricketline.cricketlive.activity_s.PlayerRankings;
import com.tallero.cricketline.cricketlive.activity_s.WomensTeamRanking;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(Integer.getInteger("standin.port", 18765));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent intent(Class<?> screen, String category, String gender, String type, String play) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("category", category)
                .putExtra("gender", gender).putExtra("type", type).putExtra("play", play);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, String format) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && String.valueOf(f.getArguments().getString("type")).equals(format)) return type.cast(f);
        }
        throw new AssertionError("no " + format + " page");
    }

    @Test
    public void teamRankingsListTheRankedTeams() throws InterruptedException {
        MensTeamRanking men = Robolectric.buildActivity(MensTeamRanking.class,
                intent(MensTeamRanking.class, "team", "men", "odi", null)).setup().get();
        assertEquals(1, men.viewPager.getCurrentItem());
        TabLayout tabs = men.findViewById(R.id.mens_team_ranking_tab_layout);
        assertEquals("T20", tabs.getTabAt(2).getText().toString());
        TeamRankingFragment odi = fragment(men, TeamRankingFragment.class, "odi");
        waitFor(() -> odi.teams.size() == 4);
        assertEquals("Australia", odi.teams.get(0).optString("name"));

        WomensTeamRanking women = Robolectric.buildActivity(WomensTeamRanking.class,
                intent(WomensTeamRanking.class, "team", "women", null, null)).setup().get();
        TeamRankingFragment list = fragment(women, TeamRankingFragment.class, "null");
        waitFor(() -> list.teams.size() == 4);
    }

    @Test
    public void playerRankingsShowTheChosenListAndPageOnScroll() throws InterruptedException {
        PlayerRankings men = Robolectric.buildActivity(PlayerRankings.class,
                intent(PlayerRankings.class, "player", "men", "odi", "bowling")).setup().get();
        assertEquals("Men's Player Rankings", ((TextView) men.findViewById(R.id.heading_player_ranking)).getText().toString());
        assertEquals(1, men.viewPager.getCurrentItem());
        PlayerRankingFragment odi = fragment(men, PlayerRankingFragment.class, "odi");
        assertEquals(Color.BLACK, odi.bowlingButton.getCurrentTextColor());
        assertEquals(Color.WHITE, odi.battingButton.getCurrentTextColor());
        ListView list = odi.playerList;
        waitFor(() -> list.getCount() == 4);
        assertEquals("S. Taylor", odi.playerLists[1].get(0).name);

        // Scrolling to the end of the list asks for page 2.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScroll(list, 0, 4, 4);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == 6);
        assertEquals(2, odi.bowlingPage);

        odi.battingButton.performClick();
        waitFor(() -> list.getCount() == 3);
        assertEquals(Color.BLACK, odi.battingButton.getCurrentTextColor());

        PlayerRankings women = Robolectric.buildActivity(PlayerRankings.class,
                intent(PlayerRankings.class, "player", "women", "t20", "batting")).setup().get();
        assertEquals("Women's Player Rankings", ((TextView) women.findViewById(R.id.heading_player_ranking)).getText().toString());
        assertEquals(2, ((TabLayout) women.findViewById(R.id.player_ranking_tab_layout)).getTabCount());
        assertEquals(1, women.viewPager.getCurrentItem());
        assertEquals("BATSWOMAN", fragment(women, PlayerRankingFragment.class, "t20").battingButton.getText().toString());
    }
}
