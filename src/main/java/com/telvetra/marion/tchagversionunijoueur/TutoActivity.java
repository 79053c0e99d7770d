/*
 * Builds a tutorial screen. It loads the tutorial layout, finds the grid, the two instruction
 * texts, the error text and the next button, and creates a Controleur with format 3, difficulty 1
 * and speed 1. It then hands all of them to the static ControleurTuto before calling init with the
 * lesson and then run. retourMenu opens ActivityChoixLecon.
 */
package com.telvetra.marion.tchagversionunijoueur;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

public class TutoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geneseDeLUniversToutEntier();
    }

    protected void geneseDeLUniversToutEntier() {
        setContentView(R.layout.activity_tuto);
        GridLayout grille =(GridLayout) findViewById(R.id.grille_tuto);
        TextView 	instructions 	= (TextView) findViewById(R.id.instructions1_tuto);
        TextView 	instructions2 	= (TextView) findViewById(R.id.instructions2_tuto);
        TextView	messageerreur 	= (TextView) findViewById(R.id.messageeerreur_tuto);
        Button 		boutonSuivant 	= (Button) 	findViewById(R.id.boutonsuivant_tuto);
        // The lesson number defaults to 1 when the Intent has no lecon extra.
        int lecon = getIntent().getIntExtra("lecon",1);

        Controleur c = new Controleur(grille, instructions, messageerreur,this, 3, 1, 1);
        ControleurTuto.setInfo(grille, instructions, instructions2, messageerreur, this, boutonSuivant, c);
        ControleurTuto.init(lecon);
        ControleurTuto.run();
    }
    public void retourMenu(){
        Intent intent = new Intent(TutoActivity.this, ActivityChoixLecon.class);
        startActivity(intent);
    }
}
