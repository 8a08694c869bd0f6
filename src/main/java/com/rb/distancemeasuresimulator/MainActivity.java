/*
 * Result screen showing a random distance in feet with a banner ad. Tapping the key stores a new
 * random distance and restarts this activity with its own intent, so onCreate re-runs the
 * interstitial pacing shared through Counter and redisplays the value.
 */
package com.rb.distancemeasuresimulator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);


        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID"); //initialize admob
        AdView mAdView = findViewById(R.id.adView); //ID of the bannerAd so we can load the ad
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Skipped when Framework just ran the check, so one button press never advances the pacing
        // twice.
        if(!Counter.fromFrame) { //make sure we check if the last activity displayed the interstitial ad
            if (InterstitialHandler.mInterstitialAd.isLoaded()) {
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
            } else {
                InterstitialHandler.requestNewInterstitial();
            }
        }
        // Cleared so the restart from clickkey does run the check.
        Counter.fromFrame = false;

        imageView = findViewById(R.id.imageView);
        TextView distanceView = findViewById(R.id.textView);
        distanceView.setText(Counter.distance + " ft");



    }

    public void clickkey(View view){
        // Yields 0.00 to 10.00 with two decimals: 0.4567 times 1000 is 456.7, rounds to 457,
        // giving 4.57.
        Counter.distance = Math.round(Math.random() * 1000)/100.0;
        // Relaunching with the same intent after finish recreates this screen to show the new
        // value.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
