/*
 * Launch screen that, after a five-second delay, reveals a start button and a store button. Start
 * resets the distance, flags that the interstitial check happens here, opens MainActivity, and
 * runs the same ad pacing as MainActivity using the shared Counter fields. Store opens a Play
 * Store developer page in a viewer activity.
 */
package com.rb.distancemeasuresimulator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Framework extends AppCompatActivity {

    public Button btn_start, btn_store;

    public ProgressBar progress;
    public TextView text;

    /**
     * Must run after the views are looked up in onCreate, since the listeners are attached to
     * btn_start and btn_store.
     */
    public void init(){
        Stats.update(this, "YOUR_STATS_APP_ID", "YOUR_STATS_KEY"); //update statistics

        btn_start.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Counter.distance = 0;

                Counter.fromFrame = true; //used so that the interstitial won't play twice

                startActivity(new Intent(Framework.this, MainActivity.class));

                if (InterstitialHandler.mInterstitialAd.isLoaded()) { //show ad if the ad is ready
                    // Pacing: after a shown ad, the next loaded check only clears adNotAgain and
                    // draws a skip count of 0, 1 or 2; each later check decrements it until it
                    // hits 0 and an ad shows. Example: counter 2 means two decrements, then the
                    // third check shows.
                    if(!Counter.adNotAgain) {
                        if (Counter.counter == 0) {
                            InterstitialHandler.mInterstitialAd.show();
                            Counter.adNotAgain = true;
                        } else {
                            Counter.counter--;
                        }
                    } else {
                        Counter.adNotAgain = false;
                        Counter.counter = (int)(Math.random()*3);
                    }
                } else { //else, load another ad if the current one is not loaded
                    InterstitialHandler.requestNewInterstitial();
                }
            }
        });

        btn_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open_store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(open_store);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_framework);

        btn_start = findViewById(R.id.btn_start);
        btn_store = findViewById(R.id.btn_store);
        progress = findViewById(R.id.progressBar2);
        text = findViewById(R.id.textView);

        init();

        new InterstitialHandler(this);

        // Nothing notifies this thread's monitor, so wait acts as a five-second timer; the view
        // changes are posted to the UI thread because views may only be touched there.
        Thread thread = new Thread(){
            public void run(){
                try{
                    synchronized (this){
                        wait(5 * 1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btn_start.setVisibility(View.VISIBLE);
                                btn_store.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.GONE);
                                text.setVisibility(View.GONE);
                            }
                        });

                    }
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
}
