/*
 * Opening this screen cancels notification id 1 and, when NetworkCheck reports a connection, sends
 * a GET to the host_name server with the device name, build ID and version code 3. If the response
 * body parses as a JSON object, the app's Play Store page is opened and this screen closes.
 * Otherwise txt_check shows a failure message. The Volley queue is created here and stopped in
 * onDestroy.
 */
package com.velveren.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velveren.dictionary.connection.NetworkCheck;

import org.json.JSONException;
import org.json.JSONObject;

public class updater extends AppCompatActivity {
    private TextView txt_check;
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updater);
        // Assumes the activity theme provides an action bar, since getSupportActionBar() returns
        // null otherwise.
        getSupportActionBar().setTitle("Update");

        txt_check = findViewById(R.id.txt_check);
        if (NetworkCheck.isConnect(this)){

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
            notificationManagerCompat.cancel(1);
            // The path is appended directly to host_name, so that resource must end with a slash.
            String postUrl =getString(R.string.host_name)+"andorid_nos_update/nos_update_user_hit?p_api="+getString(R.string.p_api)
                    +"&d="+ Build.DEVICE+"&d_id="+ Build.ID+"&v_code=3";

            // Volley delivers both callbacks on the main thread, so they can update txt_check
            // directly.
            StringRequest postRequest = new StringRequest(Request.Method.GET, postUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The object is built only to check that the body is valid JSON.
                                // Its content is never read, so even {} leads to the store page.
                                new JSONObject(response);
                                Log.d("MainActivity", "Request accepted.");
                                txt_check.setText("Checking completed.");
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                startActivity(intent);
                                // Closing this screen means Back from the store returns to the
                                // screen that opened it.
                                finish();

                            } catch (JSONException e) {
                                txt_check.setText("Checking failed.");
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Called for timeouts, connection errors and error status codes alike.
                            txt_check.setText("Connection fail!");
                        }
                    }
            );
            queue = Volley.newRequestQueue(getApplicationContext());
            queue.add(postRequest);

        }else {
            txt_check.setText("Connection fail!");
        }
    }

    @Override
    protected void onDestroy() {
        // The queue's threads stop with this screen.
        if (queue != null)
            queue.stop();
        super.onDestroy();
    }
}
