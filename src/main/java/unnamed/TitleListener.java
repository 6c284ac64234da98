package unnamed;

import android.widget.TextView;

import com.tallero.cricketline.cricketlive.R;

/**
 * Receives liveMatches/<key>/title.json, a JSON string, and shows it without its quotes as the
 * match title. An absent title ("null") keeps the "team1 vs team2" title.
 */
public class TitleListener implements Response.Listener<String> {
    public final LiveMatchFragment fragment;

    public TitleListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Every double quote is removed, including inner ones; the body "\"Final\"" becomes Final.
        String title = response.replace("\"", "").trim();
        // A JSON null, or a blank title, leaves the current title in place.
        if (title.equals("null") || title.isEmpty()) return;
        // Stored in upper case so that later reads of matchTitle show the same text.
        fragment.matchTitle = title.toUpperCase();
        ((TextView) fragment.rootView.findViewById(R.id.match_title)).setText(fragment.matchTitle);
    }
}
