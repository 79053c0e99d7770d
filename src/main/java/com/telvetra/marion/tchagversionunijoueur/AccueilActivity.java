/*
 * Wires the home layout's four buttons in onCreate, each to its own listener that starts another
 * activity through an explicit intent carrying no extras. Nothing is kept between clicks. This
 * screen is not finished when another opens, so it stays below that screen on the back stack.
 */
package com.telvetra.marion.tchagversionunijoueur;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: opens the two-player game, the game against the computer, the lessons and the
 * rules.
 */
public class AccueilActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and make each setOnClickListener call throw.
        setContentView(R.layout.activity_accueil);

        //partie à deux sur le même appareil (format 1 par défaut)
        Button buttondeuxjoueurs = (Button) findViewById(R.id.buttondeuxjoueurs);
        buttondeuxjoueurs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent with no extras at all, unlike the computer game, which the difficulty
                // screen later launches with its settings.
                Intent intent = new Intent(AccueilActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        //partie contre l'ordinateur
        Button buttonordinateur = (Button) findViewById(R.id.buttonordinateur);
        buttonordinateur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The computer game is not started from here: the difficulty screen opens first
                // and launches the game itself.
                Intent intent = new Intent(AccueilActivity.this, ActivityChoixDifficulte.class);
                startActivity(intent);
            }
        });

        //leçons
        Button buttonlecons = (Button) findViewById(R.id.buttonlecons);
        buttonlecons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccueilActivity.this, ActivityChoixLecon.class);
                startActivity(intent);
            }
        });

        //règles du jeu
        Button buttonregles = (Button) findViewById(R.id.buttonregles);
        buttonregles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccueilActivity.this, ActivityReglesJeu.class);
                startActivity(intent);
            }
        });
    }
}
