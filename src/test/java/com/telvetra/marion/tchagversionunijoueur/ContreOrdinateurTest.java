package com.telvetra.marion.tchagversionunijoueur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game against the computer: its settings screen, JoueurAutonome's turns and its search tree. */
@RunWith(RobolectricTestRunner.class)
public class ContreOrdinateurTest {

    private static Intent lancer(ActivityChoixDifficulte choix) {
        // The launch button starts MainActivity; the popped intent carries the settings.
        choix.findViewById(R.id.lancer).performClick();
        return shadowOf(choix).getNextStartedActivity();
    }

    private static String texte(ActivityChoixDifficulte choix, int id) {
        return ((TextView) choix.findViewById(id)).getText().toString();
    }

    /** Lets the computer's AsyncTask steps run until the instructions ask red to play. */
    static void attendreLeRouge(MainActivity partie) {
        TextView instructions = (TextView) partie.findViewById(R.id.instructions);
        String rouge = partie.getString(R.string.joueur_rouge) + partie.getString(R.string.jouerpion);
        // Waits at most ten seconds of wall time, then fails rather than hanging.
        long fin = System.currentTimeMillis() + 10000;
        while (!instructions.getText().toString().equals(rouge)) {
            assertTrue("the computer's turn does not end", System.currentTimeMillis() < fin);
            // Runs the results that the AsyncTask steps post back to the main thread; the short
            // sleep gives their background work time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(1);
        }
    }

    @Test
    public void lOrdinateurRepondAuRougeEnPrenant() {
        ActivityChoixDifficulte choix = Robolectric.setupActivity(ActivityChoixDifficulte.class);
        ((SeekBar) choix.findViewById(R.id.seekBarvitesse)).setProgress(3);
        MainActivity partie = Robolectric.buildActivity(MainActivity.class, lancer(choix)).setup().get();
        GridLayout grille = (GridLayout) partie.findViewById(R.id.grille);

        PartieDeuxJoueursTest.cliquer(grille, PartieDeuxJoueursTest.TOUR_ROUGE);
        // Straight after red's turn, the instructions show that the computer is playing.
        assertEquals(partie.getString(R.string.joueurautonome),
                ((TextView) partie.findViewById(R.id.instructions)).getText().toString());
        attendreLeRouge(partie);

        // The red pawn on (2,2) stood diagonally in reach of the yellow one on (1,3): it is taken.
        Case prise = (Case) grille.getChildAt(2 * 6 + 2);
        // Squares are grid children in rows of six, so child 14 is (2,2). A pawn number above -1
        // means a pawn stands there, and here it is yellow.
        assertTrue(prise.getNumeroPion() > -1 && !prise.getPionRouge());
    }

    @Test
    public void reglagesEnvoyesParLeBoutonLancer() {
        ActivityChoixDifficulte choix = Robolectric.setupActivity(ActivityChoixDifficulte.class);
        assertEquals(choix.getString(R.string.moyen), texte(choix, R.id.difficulte));
        assertEquals(choix.getString(R.string.normale), texte(choix, R.id.textvitesse));
        Intent intent = lancer(choix);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The settings screen always sends format 2. Its defaults are difficulty 1 ("moyen") and
        // speed 400 ("normale").
        assertEquals(2, intent.getIntExtra("format", 0));
        assertEquals(1, intent.getIntExtra("difficulte", -1));
        assertEquals(400, intent.getIntExtra("vitesse", -1));

        ((SeekBar) choix.findViewById(R.id.seekBar)).setProgress(2);
        ((SeekBar) choix.findViewById(R.id.seekBarvitesse)).setProgress(0);
        // Difficulty 2 shows "difficile"; speed progress 0 shows "lente" and sends 800.
        assertEquals(choix.getString(R.string.difficile), texte(choix, R.id.difficulte));
        assertEquals(choix.getString(R.string.lente), texte(choix, R.id.textvitesse));
        intent = lancer(choix);
        assertEquals(2, intent.getIntExtra("difficulte", -1));
        assertEquals(800, intent.getIntExtra("vitesse", -1));
    }

    @Test
    public void unClicPendantLeTourDeLOrdinateurEstIgnore() {
        // Built directly from the extras the settings screen would send.
        Intent intent = new Intent().putExtra("format", 2).putExtra("difficulte", 1).putExtra("vitesse", 0);
        MainActivity partie = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        GridLayout grille = (GridLayout) partie.findViewById(R.id.grille);
        PartieDeuxJoueursTest.cliquer(grille, PartieDeuxJoueursTest.TOUR_ROUGE);

        // Red's pawn on (1,1) and its diagonal (0,0): neither selected nor moved.
        PartieDeuxJoueursTest.cliquer(grille, "11 00");
        // Child 7 is (1,1), where the red pawn still stands, and (0,0) stays empty. The click is
        // ignored and no error text is shown.
        assertTrue(((Case) grille.getChildAt(7)).getPionRouge());
        assertEquals(-1, ((Case) grille.getChildAt(0)).getNumeroPion());
        assertEquals("", ((TextView) partie.findViewById(R.id.messageeerreur)).getText().toString());
        // The test ends only once the computer's turn is over.
        attendreLeRouge(partie);
    }

    /** Reads a board of six rows of digits, as PlateauJeu.plateauSimplifie holds it. */
    private static int[][] plateau(String... lignes) {
        // One digit per square; each row string needs at least six characters.
        int[][] plateau = new int[6][6];
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                plateau[i][j] = lignes[i].charAt(j) - '0';
            }
        }
        return plateau;
    }

    /** One yellow pawn on (i, j), as JoueurAutonome lists them. */
    private static int[] unPionJaune(int i, int j) {
        // Eight slots: rows in 0 to 3, matching columns in 4 to 7, and -1 where there is no pawn.
        int[] pions = new int[8];
        Arrays.fill(pions, -1);
        pions[0] = i;
        pions[4] = j;
        return pions;
    }

    @Test
    public void uneLongueSuiteDeTrousNeRemontePasAuDelaDeLaRacine() {
        // Each diagonal move of the pawn on (4,2) leaves a hole whose slides go on past ten.
        ArbreDesPossibles arbre = new ArbreDesPossibles(plateau(
                "340434",
                "430343",
                "303034",
                "434343",
                "041404",
                "430343"), unPionJaune(4, 2));
        // Only the four diagonal moves appear, however long the chain of holes behind them.
        assertEquals(4, arbre.getListeFils().size());
    }

    @Test
    public void lesTrousNeSeComblentQueCommeLeControleurLAccepte() {
        // The pawn leaves (2,2) for (2,3): the hole has squares above and below, so only a straight
        // slide fills it, although (1,3), between its upper and right neighbours, is removed.
        ArbreDesPossibles droit = new ArbreDesPossibles(plateau(
                "343434",
                "434043",
                "302434",
                "434343",
                "343434",
                "434343"), unPionJaune(2, 2));
        for (ArbreDesPossibles mouvement : droit.getListeFils()) {
            for (ArbreDesPossibles trou : mouvement.getListeFils()) {
                int[] memoire = trou.getMemoireDeMonPere();
                // With memoire[7] at 0, no child here is marked like the island proposals counted
                // below.
                assertEquals(0, memoire[7]);
                // These sums hold for every slide the tree offers into this hole; they are the
                // straight-slide rule this test pins.
                assertEquals(2, memoire[1] + memoire[3]);
                assertEquals(2, memoire[2] + memoire[4]);
            }
        }

        // The pawn leaves (2,2) for (1,2): the hole has squares above and to its right only, and
        // (1,3) is removed: a square beside the hole slides into it, or into (1,3).
        ArbreDesPossibles ilots = new ArbreDesPossibles(plateau(
                "343434",
                "434043",
                "302434",
                "430343",
                "343434",
                "434343"), unPionJaune(2, 2));
        int ilotsProposes = 0;
        for (ArbreDesPossibles mouvement : ilots.getListeFils()) {
            for (ArbreDesPossibles trou : mouvement.getListeFils()) {
                int[] memoire = trou.getMemoireDeMonPere();
                // Every proposed slide starts from a square one step from (2,2).
                assertEquals(1, Math.abs(memoire[1] - 2) + Math.abs(memoire[2] - 2));
                ilotsProposes += memoire[7];
            }
        }
        // At least one slide must carry the island mark in memoire[7].
        assertTrue(ilotsProposes > 0);
    }

    @Test
    public void laDifficultePeseLeDangerEtLesMenaces() {
        // The yellow pawn on (2,2) takes red on (3,3), where red on (4,4) threatens it and it
        // threatens red on (4,2); or it goes to (1,1), out of reach.
        ArbreDesPossibles arbre = new ArbreDesPossibles(plateau(
                "000000",
                "030000",
                "001000",
                "000500",
                "006050",
                "000000"), unPionJaune(2, 2));
        ArbreDesPossibles prise = null;
        ArbreDesPossibles retrait = null;
        for (ArbreDesPossibles fils : arbre.getListeFils()) {
            // On this board, memoire[3] at 1 marks the move that takes; the other move is the
            // retreat.
            if (fils.getMemoireDeMonPere()[3] == 1) prise = fils; else retrait = fils;
        }
        assertEquals(2, arbre.getListeFils().size());
        // Both moves are leaves, so the scores below come from the moves alone.
        assertTrue(prise.getListeFils().isEmpty() && retrait.getListeFils().isEmpty());

        // These fixed scores, 5, 0 and 1 for difficulties 0, 1 and 2, break if calculCoolitude's
        // weights change.
        assertEquals(5, prise.calculCoolitude(0));
        assertEquals(0, prise.calculCoolitude(1));
        assertEquals(1, prise.calculCoolitude(2));
        for (int difficulte = 0; difficulte < 3; difficulte++) {
            assertEquals(0, retrait.calculCoolitude(difficulte));
        }
    }
}
