/*
 * Starts a game screen. It loads the main layout, reads the format, difficulty and speed extras
 * from the launching Intent, and builds and initialises a Controleur with the grid, the two text
 * views and this activity. victoire opens ActivityVictoire with the format and whether the red
 * player won.
 */
package com.telvetra.marion.tchagversionunijoueur;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridLayout;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geneseDeLUniversToutEntier();
    }

    protected void geneseDeLUniversToutEntier() {
        setContentView(R.layout.activity_main);
        GridLayout grille =(GridLayout) findViewById(R.id.grille);
        TextView 	instructions 	= (TextView) findViewById(R.id.instructions);
        TextView	messageerreur 	= (TextView) findViewById(R.id.messageeerreur);
        // Each extra falls back to 1 when the Intent does not carry it.
        int format = getIntent().getIntExtra("format",1);
        int difficulte = getIntent().getIntExtra("difficulte",1);
        int vitesse = getIntent().getIntExtra( "vitesse", 1);
        Controleur c = new Controleur(grille, instructions, messageerreur,this, format, difficulte, vitesse);
        c.initialise();
    }
    public void victoire(Boolean joueurEstRouge,int format){
        Intent intent = new Intent(MainActivity.this, ActivityVictoire.class);
        intent.putExtra( "format", format);
        intent.putExtra( "joueurEstRouge", joueurEstRouge);
        startActivity(intent);
    }
}
