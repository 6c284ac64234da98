/*
 * Lists the series that have a point table. onCreate shows a cancelable progress dialog and queues
 * a JSON array request through AdManager. The request URL comes from CipherClient, and the
 * response and error listeners are bound to this activity. populateList expects seriesIds and
 * seriesNames to be filled beforehand; it hides the dialog and binds the two arrays to the list
 * view.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tallero.cricketline.cricketlive.R;

import net.idik.lib.cipher.so.CipherClient;

import unnamed.AdManager;
import unnamed.SeriesListAdapter;
import unnamed.SeriesListErrorListener;
import unnamed.JsonArrayRequest;
import unnamed.SeriesListResponseListener;

public class PointTableActivity extends AppCompatActivity {

    /**
     * These are parallel arrays read by populateList and never assigned in this class.
     */
    public String[] seriesIds, seriesNames;
    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("POINT TABLE");
        setContentView(R.layout.activity_point_table);
        boolean adsVisibility=getIntent().getExtras().getBoolean("adsVisibility");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(true);
        progressDialog.show();
        String url = CipherClient.PointTableActivity_requresPointTableSeries();
        AdManager.getInstance(this).addToRequestQueue(new JsonArrayRequest(url,new SeriesListResponseListener(this),new SeriesListErrorListener(this)));

    }

    public void populateList(){
        // Uses hide rather than dismiss, so the same dialog can still be dismissed later in
        // onPause.
        if (progressDialog.isShowing()){
            progressDialog.hide();
        }
        ListView listView = findViewById(R.id.pointTableSeiesListView);
        SeriesListAdapter adapter = new SeriesListAdapter(PointTableActivity.this,seriesIds,seriesNames);
        listView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        // Dismissed on pause so the dialog does not remain after the activity leaves the
        // foreground.
        progressDialog.dismiss();
        super.onPause();
    }
}
