/*
 * Click handler for the update dialog's decline button. It sets AdConfig.updateShowState to
 * "update_show" and then dismisses the activity's update dialog.
 */
package unnamed;

import android.view.View;

import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;

 public class NotNowClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public NotNowClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View view) {
            AdConfig.updateShowState = "update_show";
            activity.updateDialog.dismiss();
        }
    }
