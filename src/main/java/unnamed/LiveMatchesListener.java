package unnamed;

import android.util.Log;

/**
 * Listens on liveMatches2: each snapshot's matches are handed to the fragment's list.
 */
public class LiveMatchesListener implements ResponseListener {
    public final HomeFragment fragment;

    public LiveMatchesListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(JsonNode node) {
        // Each snapshot replaces the iterator. An iterator can be walked only once, so
        // updateMatchList reads it right after it is set.
        fragment.matchIterator = node.getChildren().iterator();
        fragment.updateMatchList();
    }

    @Override
    public void onCancelled(ResponseError error) {
        Log.e("live_matches", error.getMessage());
    }
}
