/*
 * Plays the lessons by clicks. Each lesson test opens TutoActivity with a lesson number, clicks
 * squares given as "ij" strings through the two-player test's helper, presses the next button
 * between steps and checks the instruction and message texts. The shared fields are set only by
 * ouvrir, so every test using them calls it first, and retourAuMenu ends a lesson by checking that
 * its last button leads to the lesson menu. The other tests build a lesson board directly, walk
 * the lesson menu's buttons and open the rules.
 */
package com.telvetra.marion.tchagversionunijoueur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lesson menu, the three lessons run by ControleurTuto, and the rules screen. */
@RunWith(RobolectricTestRunner.class)
public class LeconsTest {
    private TutoActivity tuto;
    private GridLayout grille;

    private void ouvrir(int lecon) {
        // The lesson number travels as the "lecon" extra, the same one the menu test expects its
        // buttons to send.
        tuto = Robolectric.buildActivity(TutoActivity.class, new Intent().putExtra("lecon", lecon)).setup().get();
        // The lesson screen's grid has its own id, not the game screen's.
        grille = (GridLayout) tuto.findViewById(R.id.grille_tuto);
    }

    private void cliquer(String clics) {
        PartieDeuxJoueursTest.cliquer(grille, clics);
    }

    private void suivant() {
        View bouton = tuto.findViewById(R.id.boutonsuivant_tuto);
        // Asserting visibility first makes a test fail at the step where the button ought to
        // appear.
        assertEquals(View.VISIBLE, bouton.getVisibility());
        bouton.performClick();
    }

    private void texteAffiche(int consigne, int message) {
        assertEquals(tuto.getString(consigne), ((TextView) tuto.findViewById(R.id.instructions2_tuto)).getText().toString());
        // A message id of 0 stands for an empty message line.
        String attendu = message == 0 ? "" : tuto.getString(message);
        assertEquals(attendu, ((TextView) tuto.findViewById(R.id.messageeerreur_tuto)).getText().toString());
    }

    private void retourAuMenu() {
        suivant();
        // On a lesson's last step, the next button leaves for the lesson menu instead of showing
        // another step.
        Intent intent = shadowOf(tuto).getNextStartedActivity();
        assertEquals(ActivityChoixLecon.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void lecon1CaseSombre() {
        ouvrir(1);
        texteAffiche(R.string.tuto1, 0);
        // Trace of lesson 1: clicking (2,1) brings tuto3, (2,2) after next brings tuto7, and (2,0)
        // after next ends with tuto11 as the message.
        cliquer("21");
        texteAffiche(R.string.tuto3, 0);
        suivant();
        cliquer("22");
        texteAffiche(R.string.tuto7, 0);
        suivant();
        cliquer("20");
        texteAffiche(R.string.tuto8, R.string.tuto11);
        retourAuMenu();
    }

    @Test
    public void lecon2CaseGriseEtDeuxGlissements() {
        ouvrir(2);
        cliquer("11");
        texteAffiche(R.string.tuto2, 0);
        suivant();
        cliquer("22");
        suivant();
        cliquer("10");
        // After the first slide, from (1,0), the lesson asks for a second one, from (0,0), before
        // it ends.
        texteAffiche(R.string.tuto8, R.string.tuto7);
        suivant();
        cliquer("00");
        texteAffiche(R.string.tuto8, R.string.tuto11);
        retourAuMenu();
    }

    /** Lesson 3 up to the choice between two holes: (2,3) goes up, then (2,2) is chosen to slide. */
    private void lecon3JusquAuChoixDuTrou() {
        ouvrir(3);
        cliquer("23");
        suivant();
        cliquer("13");
        texteAffiche(R.string.ilots, 0);
        suivant();
        cliquer("22");
        texteAffiche(R.string.tuto20, 0);
        suivant();
    }

    @Test
    public void lecon3IlotsEnComblantLeTrouDeDepart() {
        lecon3JusquAuChoixDuTrou();
        cliquer("23");
        // Filling the starting hole from (2,3) leaves square (2,0), at child index 2 * 6, with a
        // grey state of 0.
        assertEquals(0, ((Case) grille.getChildAt(2 * 6)).getEstGris());
        texteAffiche(R.string.tuto8, R.string.tuto11);
        retourAuMenu();
    }

    @Test
    public void lecon3IlotsEnComblantLeTrouGrise() {
        lecon3JusquAuChoixDuTrou();
        // (0,0) is not a valid choice here: the instruction stays tuto20 and only the error
        // message appears.
        cliquer("00");
        texteAffiche(R.string.tuto20, R.string.erreur);
        cliquer("12");
        // Filling from (1,2) leaves (5,2) with a grey state of 0 and puts a pawn on (3,2).
        assertEquals(0, ((Case) grille.getChildAt(5 * 6 + 2)).getEstGris());
        assertTrue(((Case) grille.getChildAt(3 * 6 + 2)).getNumeroPion() > -1);
        texteAffiche(R.string.tuto8, R.string.tuto11);
        retourAuMenu();
    }

    @Test
    public void erreursEtClicPendantUneExplication() {
        ouvrir(1);
        cliquer("13");
        texteAffiche(R.string.tuto1, R.string.erreur);
        // (2,1) then (2,2), clicked while tuto3's explanation waits for the next button, are not
        // taken as a move: the text stays and tuto19 is shown as the message.
        cliquer("21 22");
        texteAffiche(R.string.tuto3, R.string.tuto19);
        suivant();
        // (4,4) is a wrong square at the tuto4 step and draws tuto5 rather than the generic error.
        cliquer("44");
        texteAffiche(R.string.tuto4, R.string.tuto5);
        cliquer("22");
        suivant();
        cliquer("33");
        assertEquals(tuto.getString(R.string.erreur),
                ((TextView) tuto.findViewById(R.id.messageeerreur_tuto)).getText().toString());
        cliquer("20");
        texteAffiche(R.string.tuto8, R.string.tuto11);
    }

    /** A lesson lays out fewer than four pawns a side, again after each wrong click. */
    @Test
    public void unPlateauDeLeconFinitALaPriseDuDernierPion() {
        ouvrir(1);
        // A board separate from the activity's own, on a new GridLayout, so its pawns can be
        // placed and moved without any clicks.
        PlateauJeu plateau = new PlateauJeu(new GridLayout(tuto), tuto, null);
        plateau.initialisationPlateau();
        // Rows of -1 are unused slots: each side has one real pawn, red on (2,2) and yellow on
        // (2,3).
        int[][] rouges = {{2, 2}, {-1, -1}, {-1, -1}, {-1, -1}};
        int[][] jaunes = {{2, 3}, {-1, -1}, {-1, -1}, {-1, -1}};
        int[][] supprimees = new int[17][2];
        for (int[] ligne : supprimees) {
            Arrays.fill(ligne, -1);
        }
        plateau.initialisationPionsTuto(rouges, jaunes, supprimees);
        // The second call repeats the layout as a wrong click does; red moving onto yellow's only
        // pawn must still make bougerPion return true.
        plateau.initialisationPionsTuto(rouges, jaunes, supprimees);
        assertTrue(plateau.bougerPion(2, 2, 2, 3));
    }

    @Test
    public void menuDesLeconsEtRetour() {
        ActivityChoixLecon menu = Robolectric.setupActivity(ActivityChoixLecon.class);
        // Each pair is a button id and the lesson number that button must send; exactly two
        // buttons lead to each of the three lessons.
        int[][] boutons = {{R.id.buttoncasenoire, 1}, {R.id.buttoncasenoirebis, 1}, {R.id.buttoncasegrise, 2},
                {R.id.buttoncasegrisebis, 2}, {R.id.buttonilots, 3}, {R.id.buttonilotsbis, 3}};
        for (int[] bouton : boutons) {
            menu.findViewById(bouton[0]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(TutoActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(bouton[1], intent.getIntExtra("lecon", 0));
        }
        menu.findViewById(R.id.buttonretourlecon).performClick();
        assertEquals(AccueilActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lesReglesSAffichent() {
        ActivityReglesJeu regles = Robolectric.setupActivity(ActivityReglesJeu.class);
        TextView texte = (TextView) regles.findViewById(R.id.textregles);
        // The rules screen shows the regles string resource and nothing else.
        assertEquals(regles.getString(R.string.regles), texte.getText().toString());
    }
}
