package com.telvetra.marion.tchagversionunijoueur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridLayout;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Two players on one device: MainActivity with no extras, played by clicks on the squares. */
@RunWith(RobolectricTestRunner.class)
public class PartieDeuxJoueursTest {
    /** Red's first turn: (2,1) to (2,2), then the hole is filled from (2,0), then from (3,0). */
    static final String TOUR_ROUGE = "21 22 20 30";
    /** Yellow: (4,1) to the edge (5,1), then (5,1) slides back into the hole. */
    static final String TOUR_JAUNE = "41 51 51";

    private MainActivity activite;
    private GridLayout grille;
    private TextView instructions;
    private TextView erreur;

    @Before
    public void demarrer() {
        // No extras: the default two-player game in format 1.
        activite = Robolectric.setupActivity(MainActivity.class);
        grille = (GridLayout) activite.findViewById(R.id.grille);
        instructions = (TextView) activite.findViewById(R.id.instructions);
        erreur = (TextView) activite.findViewById(R.id.messageeerreur);
    }

    /** Clicks the squares given as "ij" pairs separated by spaces. */
    static void cliquer(GridLayout grille, String clics) {
        for (String clic : clics.split(" ")) {
            // Squares are children in rows of six, at i*6+j; each coordinate is one digit.
            grille.getChildAt((clic.charAt(0) - '0') * 6 + clic.charAt(1) - '0').performClick();
        }
    }

    private Case caseEn(int i, int j) {
        return (Case) grille.getChildAt(i * 6 + j);
    }

    private String texte(int id) {
        return activite.getString(id);
    }

    @Test
    public void unTourPuisLaMainPasseAuJaune() {
        assertEquals(texte(R.string.joueur_rouge) + texte(R.string.jouerpion), instructions.getText().toString());
        cliquer(grille, "21 22 20");
        assertEquals(texte(R.string.joueur_rouge) + texte(R.string.gerertrou), instructions.getText().toString());
        cliquer(grille, "30");

        // After the two slides, (5,0) is at 0, and the pawn that moved stands on (2,2) with number
        // 1.
        assertEquals(0, caseEn(5, 0).getEstGris());
        assertTrue(caseEn(2, 2).getPionRouge() && caseEn(2, 2).getNumeroPion() == 1);
        assertEquals("", erreur.getText().toString());
        assertEquals(texte(R.string.joueur_jaune) + texte(R.string.jouerpion), instructions.getText().toString());
    }

    @Test
    public void uneCaseRetireeParUnGlissementNePortePlusDePion() {
        cliquer(grille, TOUR_ROUGE + " " + TOUR_JAUNE);
        // Red (2,2) takes the yellow pawn on (1,3), then fills the hole from (2,3) and (1,5).
        cliquer(grille, "22 13 23 15");
        // The take leaves red on (1,3), and the turn passes to yellow.
        assertTrue(caseEn(1, 3).getPionRouge());
        assertEquals(texte(R.string.joueur_jaune) + texte(R.string.jouerpion), instructions.getText().toString());

        // (5,1) was removed when yellow slid its pawn from it: it is no pawn of yellow's.
        cliquer(grille, "51");
        // The error is shown, and it is still yellow's turn.
        assertEquals(texte(R.string.erreur), erreur.getText().toString());
    }

    /** 342 pixels give cells of 57, less the margin 48: the size of the squares' art. */
    @Test
    @Config(qualifiers = "w342dp-mdpi")
    public void lesCasesSAffichentQuandLeurTailleEstCelleDeLImage() {
        for (int k = 0; k < 36; k++) {
            // All 36 squares are checked, not just one.
            assertFalse(((BitmapDrawable) ((Case) grille.getChildAt(k)).getDrawable()).getBitmap().isRecycled());
        }
    }

    @Test
    public void mauvaisesCasesEtChangementDePion() {
        cliquer(grille, "00");
        assertEquals(texte(R.string.erreur), erreur.getText().toString());
        cliquer(grille, "21");
        assertEquals("", erreur.getText().toString());
        // (3,3) is out of reach of (2,1): an error, but the pawn stays selected and red is asked
        // for a square.
        cliquer(grille, "33");
        assertEquals(texte(R.string.erreur), erreur.getText().toString());
        assertEquals(texte(R.string.joueur_rouge) + texte(R.string.jouercase), instructions.getText().toString());

        // Another red pawn: (1,1), on a grey square, goes diagonally to (0,0).
        cliquer(grille, "11 00");
        // The pawn from (1,1) is number 0, while the one from (2,1) was number 1.
        assertTrue(caseEn(0, 0).getPionRouge() && caseEn(0, 0).getNumeroPion() == 0);
        assertEquals(texte(R.string.joueur_rouge) + texte(R.string.gerertrou), instructions.getText().toString());
    }

    @Test
    public void choixEntreDeuxTrous() {
        // A scripted game that leads to red having to choose between two holes.
        cliquer(grille, "44 35 43 30 43 34 44 55 21 31 11 13 02 14 25 31 22 32 13 14 12 22 11 23 14 03"
                + " 13 24 15 14 03 03 12 21 32 20 33 43 34 24 15 14 05");
        assertEquals(texte(R.string.joueur_rouge) + texte(R.string.choixparmideuxtrous), instructions.getText().toString());
        cliquer(grille, "22");
        // (2,2) is not one of the holes, so it is refused.
        assertEquals(texte(R.string.erreur), erreur.getText().toString());

        // The second hole, (0,4), is chosen: (0,5) slides into it.
        cliquer(grille, "04");
        // The chosen hole is set to 2, and the square that slid into it to 0.
        assertEquals(2, caseEn(0, 4).getEstGris());
        assertEquals(0, caseEn(0, 5).getEstGris());
        assertEquals(texte(R.string.joueur_jaune) + texte(R.string.jouerpion), instructions.getText().toString());
    }

    @Test
    public void laPartieFinitSurLEcranDeVictoire() {
        cliquer(grille, "44 53 45 35 41 51 51 52 52 41 53 42 33 52 51 34 24 24 33 22 32 40 11 22 01 00"
                + " 13 22 12 21 22 22 35 23 13 13 41 52 31 23 33 33 34 23");
        // At the end of the game every square is removed from the grid.
        assertEquals(0, grille.getChildCount());
        Intent intent = shadowOf(activite).getNextStartedActivity();
        assertEquals(ActivityVictoire.class.getName(), intent.getComponent().getClassName());
        // The default format 1 is passed to the victory screen, with red as the winner.
        assertEquals(1, intent.getIntExtra("format", 0));
        assertTrue(intent.getBooleanExtra("joueurEstRouge", false));
    }
}
