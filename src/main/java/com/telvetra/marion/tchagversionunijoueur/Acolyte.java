package com.telvetra.marion.tchagversionunijoueur;

import android.os.AsyncTask;

/**
 * Waits off the UI thread, then runs one JoueurAutonome step on the UI thread through
 * onProgressUpdate; nb picks the step and also scales the delay.
 */
public class Acolyte extends AsyncTask<Void, Integer, Void> {
    private JoueurAutonome michel;
    private Controleur c;
    private int nb;

    //initalise l'acolyte
    Acolyte(Controleur c, JoueurAutonome michel, int nb) {
        this.c = c;
        this.michel = michel;
        this.nb = nb;
    }

    //ne fait rien
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    //lance la méthode choisie et donc choisit la prochaine action
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        //selon la fonction appelée, joue la fonction qui suit correctement
        if (nb == 1)
            michel.choisirPion();

        if (nb == 2)
            michel.choisirDestination();

        if (nb == 3)
            michel.choisirVoisinDuTrou();

        if (nb == 4)
            michel.choisirTrouParmiDeux();
    }

    //attend la vitesse de réflexion du patron (après, la méthode suivant le paramètre sera executée)
    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The delay grows with the step number: with vitesse 400 and nb 3 the wait is 1200 ms;
            // with vitesse 0 the step runs at once.
            Thread.sleep(c.vitesse * nb);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Called even after an interruption, so the chosen step still runs, just earlier.
        publishProgress();

        return null;
    }

    //ne fait rien
    @Override
    protected void onPostExecute(Void result) {

    }
}
