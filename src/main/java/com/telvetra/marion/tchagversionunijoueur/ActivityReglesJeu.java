/*
 * Shows the game-rules screen by inflating its layout; it holds no state and sets no listeners.
 */
package com.telvetra.marion.tchagversionunijoueur;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ActivityReglesJeu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reglesjeu);
    }
}
