/*
 * Makes the user accept the terms once before reaching HomeActivity, and stores that choice in the
 * "MyPref" shared preferences. onCreate reads the "intro_complete" flag before any layout is set.
 * If the flag is there, it forwards at once. If not, it inflates the consent layout and wires two
 * click handlers. The privacy link opens AdConfig.privacyPolicyUrl only while a network is
 * connected. The continue button writes the flag and launches HomeActivity only while the checkbox
 * is ticked.
 */
package com.tallero.cricketline.cricketlive.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.HomeActivity;
import com.google.android.material.snackbar.Snackbar;

import unnamed.AdConfig;

public class PrivacyActivity extends AppCompatActivity {


    public TextView letsGoButton,privacyText;
    public CheckBox termsCheckBox;
    public SharedPreferences prefs;
    /**
     * Created once in onCreate before either branch runs, so the continue handler can reuse it
     * without fetching prefs again.
     */
    public SharedPreferences.Editor editor;

    public RelativeLayout mainLayout;

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {}

    /**
     * Only the active network is checked; a null result, as when no network is active, counts as
     * disconnected.
     */
    private boolean isNetworkConnected(PrivacyActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) { // if network is available
            return true;
        }
        //return false if network is not available
        return false;
    }

    public PrivacyActivity() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Shared Preferences Setup
        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String check = prefs.getString("intro_complete", "");
        editor = prefs.edit();

        // The stored flag is compared by value, and the empty default never matches, so a first
        // launch always shows the consent screen. Once the flag is set, this screen skips its own
        // layout, goes straight to HomeActivity and closes, so back does not return to it.
        if (check.equals("intro_complete")) {
            Intent intent = new Intent(PrivacyActivity.this,HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_privacy);


            privacyText=findViewById(R.id.privacy);
            mainLayout=findViewById(R.id.mainlay);
            termsCheckBox=findViewById(R.id.Ckeckbox);

            privacyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked before parsing the URL, so an offline tap shows a toast instead of
                    // launching a viewer.
                    if(isNetworkConnected(PrivacyActivity.this))
                    {
                        Uri uri=Uri.parse(AdConfig.privacyPolicyUrl);
                        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(PrivacyActivity.this, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            letsGoButton=findViewById(R.id.tvp_letsgo);
            letsGoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(termsCheckBox.isChecked())
                    {
                        // Storing the key's own name as the value is what the equality check in
                        // onCreate matches on the next launch. apply writes in the background, so
                        // the flag is in memory at once but may reach disk after HomeActivity
                        // starts.
                        editor.putString("intro_complete","intro_complete");
                        editor.apply();
                        Intent intent=new Intent(PrivacyActivity.this,HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Unlike the skip path, this branch does not call finish, so this screen
                        // stays open beneath HomeActivity.
                        startActivity(intent);
                    }
                    else
                    {
                        // Anchored to mainLayout so the prompt appears inside this screen's root
                        // layout.
                        Snackbar snackbar=Snackbar.make(mainLayout,"Please Accept terms of Service to Continue",Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            });

        }
    }
}
