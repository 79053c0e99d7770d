package com.telvetra.marion.tchagversionunijoueur;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityVictoire extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_victoire);

        //initialise
        TextView text = (TextView) findViewById(R.id.text_gagnant);
        ImageView imagevictoire = (ImageView) findViewById(R.id.imagevictoire);

        //initialise bouton retour
        Button buttonretour = (Button) findViewById(R.id.buttonretourvictoire);
        buttonretour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityVictoire.this, AccueilActivity.class);
                startActivity(intent);
            }
        });

        //récupère le format de la partie finie (en 1v1 ou contre l'IA) et les couleurs des joueurs
        int format = getIntent().getIntExtra("format", 1);
        // Defaults to red when the extra is missing.
        Boolean joueurEstRouge = getIntent().getBooleanExtra("joueurEstRouge", true);
        String couleurGagnant;

        //selon la couleur gagnante, affiche qui a gagné et une image cohérente avec
        if (joueurEstRouge){
            imagevictoire.setImageDrawable(getResources().getDrawable(R.drawable.victoire_rouge));
            couleurGagnant = getResources().getString(R.string.joueur_rouge);
        } else {
            imagevictoire.setImageDrawable(getResources().getDrawable(R.drawable.victoire_jaune));
            couleurGagnant = getResources().getString(R.string.joueur_jaune);
        }

        //selon le format de jeu, écrit de la victoire ou la défaite du joueur
        if(format==1){
            text.setText(couleurGagnant + " "+ getResources().getString(R.string.gagne));
        } else {
            if(joueurEstRouge){
                text.setText(getResources().getString(R.string.joueur_rouge)+ " "+ getResources().getString(R.string.gagne));
            } else {
                text.setText(getResources().getString(R.string.joueur_rouge)+ " "+ getResources().getString(R.string.perdu));
            }
        }
    }
}
