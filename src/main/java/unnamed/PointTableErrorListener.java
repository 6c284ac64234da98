package unnamed;

import android.widget.Toast;

import com.tallero.cricketline.cricketlive.activity_s.PointTableInnerActivity;

public class PointTableErrorListener implements Response.ErrorListener {

    public final PointTableInnerActivity activity;

    public PointTableErrorListener(PointTableInnerActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onErrorResponse(RequestError error) {
        // The dialog is dismissed only if it is showing. The toast is shown next, and then the
        // activity is closed.
        if(activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        Toast.makeText(activity,
                "Internet Error. Please check your internect connection and try again", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
