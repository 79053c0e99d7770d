/*
 * Turns a screen of lesson buttons into launches of TutoActivity, each passing an integer "lecon"
 * extra that picks the lesson. The six lesson buttons form three pairs that send the same value
 * (1, 2, 3), so each lesson can be opened from two places. A seventh button goes back to
 * AccueilActivity. No state is kept in the activity; every listener builds its own Intent when
 * clicked.
 */
package com.telvetra.marion.tchagversionunijoueur;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ActivityChoixLecon extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below looks up views inside it;
        // without it they would return null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_choixlecon);

        Button buttoncasenoire = (Button) findViewById(R.id.buttoncasenoire);
        buttoncasenoire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixLecon.this, TutoActivity.class);
                intent.putExtra("lecon", 1); //case noire phase1
                startActivity(intent);
            }
        });

        // Same extra value as the button above, so both buttons lead to the same lesson; only the
        // view they are bound to differs.
        Button buttoncasenoirebis = (Button) findViewById(R.id.buttoncasenoirebis);
        buttoncasenoirebis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixLecon.this, TutoActivity.class);
                intent.putExtra("lecon", 1); //case noire phase1
                startActivity(intent);
            }
        });

        // Second pair: both this button and the next send lesson 2.
        Button buttoncasegrise = (Button) findViewById(R.id.buttoncasegrise);
        buttoncasegrise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixLecon.this, TutoActivity.class);
                intent.putExtra("lecon", 2); //case grise
                startActivity(intent);
            }
        });

        Button buttoncasegrisebis = (Button) findViewById(R.id.buttoncasegrisebis);
        buttoncasegrisebis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixLecon.this, TutoActivity.class);
                intent.putExtra("lecon", 2); //case grise
                startActivity(intent);
            }
        });

        // Third pair: both this button and the next send lesson 3.
        Button buttoncaseenilots = (Button) findViewById(R.id.buttonilots);
        buttoncaseenilots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixLecon.this, TutoActivity.class);
                intent.putExtra("lecon", 3); //ilots
                startActivity(intent);

            }
        });

        Button buttoncaseenilotsbis = (Button) findViewById(R.id.buttonilotsbis);
        buttoncaseenilotsbis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixLecon.this, TutoActivity.class);
                intent.putExtra("lecon", 3); //ilots
                startActivity(intent);
            }
        });

        //retour
        Button buttonretour = (Button) findViewById(R.id.buttonretourlecon);
        // Starts AccueilActivity with a plain Intent and does not call finish, so this lesson
        // screen stays underneath it in the back stack.
        buttonretour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixLecon.this, AccueilActivity.class);
                startActivity(intent);
            }
        });
    }
}
