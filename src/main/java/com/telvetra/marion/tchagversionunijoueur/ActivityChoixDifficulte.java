package com.telvetra.marion.tchagversionunijoueur;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Lets the player set the AI difficulty (0 to 2) and thinking speed before starting a game against
 * it.
 */
public class ActivityChoixDifficulte extends AppCompatActivity {

    int difficulte;
    int vitesse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choixfdifficulte);

        final TextView text = (TextView) findViewById(R.id.difficulte);
        text.setText(R.string.moyen); //par défaut, au lancement de l'activité, c'est moyen
        difficulte = 1;

        SeekBar bar = (SeekBar) findViewById(R.id.seekBar);

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // ne fait rien
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // ne fait rien
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // change le texte qui affiche la difficulte choisie et la sauvegarde dans une variable
                switch (progress) {
                    case 0:
                        text.setText(R.string.facile);
                        difficulte = 0;
                        break;
                    case 1:
                        text.setText(R.string.moyen);
                        difficulte = 1;
                        break;
                    case 2:
                        text.setText(R.string.difficile);
                        difficulte = 2;
                        break;
                    // Out-of-range progress values fall back to medium rather than leaving the
                    // previous value.
                    default:
                        text.setText(R.string.moyen);
                        difficulte = 1;
                        break;
                }
            }
        });

        final TextView textvitesse = (TextView) findViewById(R.id.textvitesse);
        textvitesse.setText(R.string.normale); //par défaut, au lancement de l'activité, la vitesse normale est choisie
        // Set explicitly to match the "normale" label, so the default sent matches what is shown.
        vitesse = 400;

        SeekBar barvitesse = (SeekBar) findViewById(R.id.seekBarvitesse);

        barvitesse.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // ne fait rien
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // ne fait rien
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {

                // change le texte qui affiche la vitesse choisie et la sauvegarde dans une variable
                switch (progress){
                    case 0:
                        textvitesse.setText(R.string.lente);
                        // Milliseconds per step unit; Acolyte multiplies this by its step number,
                        // so 800 gives waits of 800 to 3200 ms.
                        vitesse = 800;
                        break;
                    case 1:
                        textvitesse.setText(R.string.normale);
                        vitesse = 400;
                        break;
                    case 2:
                        textvitesse.setText(R.string.rapide);
                        vitesse = 100;
                        break;
                    case 3:
                        textvitesse.setText(R.string.instant);
                        // Zero makes every AI step run without waiting.
                        vitesse = 0;
                        break;
                    default:
                        textvitesse.setText(R.string.normale);
                        vitesse = 400;
                        break;
                }
            }
        });

        Button buttonlancer = (Button) findViewById(R.id.lancer);
        buttonlancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityChoixDifficulte.this, MainActivity.class);
                // Format 2 means a game against the AI; ActivityVictoire reads the same key and
                // treats anything but 1 as such a game.
                intent.putExtra("format", 2);//partie contre l'IA
                intent.putExtra("difficulte", difficulte);//difficulté de l'IA
                intent.putExtra("vitesse", vitesse);//vitesse de l'IA
                startActivity(intent);
            }
        });
    }
}
