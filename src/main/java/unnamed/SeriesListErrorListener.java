package unnamed;

import android.widget.Toast;

import com.tallero.cricketline.cricketlive.activity_s.PointTableActivity;

/** A failed series list load: hides the dialog, says so and closes, as PointTableErrorListener does. */
public class SeriesListErrorListener implements Response.ErrorListener {
    public final PointTableActivity activity;

    public SeriesListErrorListener(PointTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        // Hidden only if showing; hide keeps the dialog rather than dismissing it.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.hide();
        Toast.makeText(activity,
                "Internet Error. Please check your internect connection and try again", Toast.LENGTH_SHORT).show();
        // Every failure, of whatever kind, ends with the activity closed.
        activity.finish();
    }
}
