package unnamed;

import java.util.TimerTask;

/**
 * Each tick of the adapter's timer refreshes the "Starts in" countdowns on the main thread.
 */
public class RefreshTask extends TimerTask {
    public final HomeFragment.SeriesAdapter adapter;

    public RefreshTask(HomeFragment.SeriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer's own thread, so the refresh is posted to the handler
        // instead of touching views here.
        adapter.handler.post(adapter.refreshRunnable);
    }
}
