package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;

/**
 * UPDATE in the update dialog: opens the update link and closes the dialog.
 */
public class UpdateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public UpdateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // AdConfig.updateLink must parse to something an installed app can view. If the launch
        // throws, the dialog stays open.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.updateLink)));
        activity.updateDialog.dismiss();
    }
}
