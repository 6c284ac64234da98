/*
 * Shows the point table for one series. onCreate titles the screen with series_name and shows a
 * progress dialog. It then queues a JSON array request whose URL is a base from CipherClient
 * followed by series_id, with listeners bound to this activity. populateList expects the seven
 * column arrays to be filled first; it hides the dialog and binds them to the list view.
 */
package com.tallero.cricketline.cricketlive.activity_s;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tallero.cricketline.cricketlive.R;

import net.idik.lib.cipher.so.CipherClient;

import unnamed.AdManager;
import unnamed.PointTableAdapter;
import unnamed.PointTableErrorListener;
import unnamed.PointTableResponseListener;
import unnamed.JsonArrayRequest;

public class PointTableInnerActivity extends AppCompatActivity {

    /**
     * These are parallel arrays with one entry per team row, read by populateList and not assigned
     * in this class.
     */
    public String[] teams,matches,wins,losses,draws,netRunRates,points;
    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_table_inner);
        Bundle bundle = getIntent().getExtras();
        getSupportActionBar().setTitle(bundle.getString("series_name"));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(true);
        progressDialog.show();
        int series_id = bundle.getInt("series_id");
        // The integer id is appended as text; for example, id 42 gives the base followed by "42".
        // getInt returns 0 when the key is missing.
        String url = CipherClient.PointTableInnerActivity_requestPointTable_url() + series_id;
        Log.d("TAG", "requestPointTable: "+url);
        AdManager.getInstance(this).addToRequestQueue(new JsonArrayRequest(url,new PointTableResponseListener(this),new PointTableErrorListener(this)));
    }

    public void populateList(){
        if (progressDialog.isShowing()){
            progressDialog.hide();
        }
        ListView listView = findViewById(R.id.poinTableListView);
        // The adapter takes the arrays in this exact order (teams, draws, matches, points, losses,
        // netRunRates, wins), not in the order the fields are declared.
        PointTableAdapter adapter = new PointTableAdapter(PointTableInnerActivity.this,teams,draws,matches,points,losses,netRunRates,wins);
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
