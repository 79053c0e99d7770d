/*
 * Holds the 6x6 grid of Case views and the red and yellow Pion arrays, and carries out moves on
 * them. initialisationPlateau must run before either piece initialiser, since each Pion writes
 * itself into its Case when it is built. bougerPion moves a piece, removes its starting cell and
 * counts captures; bougerCases shifts a line of cells and their pieces one step; joueurbloque
 * tells whether any remaining piece of a colour has a neighbour it can move to. A cell number of
 * -1 means it holds no piece, and a getEstGris value of 0 marks a removed cell.
 */
package com.telvetra.marion.tchagversionunijoueur;

import android.graphics.Point;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.GridLayout;

class PlateauJeu extends GestionnaireDePlateau {
    Case[][] plateau = new Case[6][6];

    /**
     * Remaining pieces for each side; bougerPion ends the game when one of them reaches 0.
     */
    private int nbPionsRouges = 4;
    private int nbPionsJaunes = 4;

    private Pion[] pionsRouges = new Pion[nbPionsRouges];
    Pion[] pionsJaunes = new Pion[nbPionsJaunes];

    private GridLayout grille;
    Controleur c;
    private AppCompatActivity activite;

    PlateauJeu(GridLayout g, AppCompatActivity a, Controleur c) {
        grille = g;
        activite = a;
        this.c = c;
        coordonneesTrouDesilotage[0] = -1;
        coordonneesTrouDesilotage[1] = -1;
    }

    void initialisationPlateau() {
        //Récuperer la taille de l'affichage
        Display display = activite.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        ViewGroup.LayoutParams blp = new GridLayout.LayoutParams();

        boolean grisitude = true;
        // Cells are square and sized from the screen width only; for example, a display 1080
        // pixels wide gives cells of 180 by 180.
        blp.width = width / 6; //Un sixième de la largeur de l'affichage
        blp.height = width / 6; //Un sixième de la largeur de l'affichage

        DistributeurBitmap.setWidth(blp.width);

        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                plateau[i][j] = new Case(activite, this, grisitude, blp, i, j);
                grille.addView(plateau[i][j]);
                grisitude = !grisitude; //Une case sur deux on alterne gris clair-gris foncé
            }
            // A row of 6 is even, so it ends on the shade it started with. This extra flip makes
            // each row start opposite to the one above (row 0 starts true, row 1 false), which
            // gives a checkerboard instead of columns of one shade.
            grisitude = !grisitude; //Une case sur deux on alterne gris clair-gris foncé
        }
    }

    void initialisationPions() {
        // Fixed starting cells; each constructor also marks its cell with the piece.
        pionsRouges[0] = new Pion(this, 1, 1, true, 0);
        pionsRouges[1] = new Pion(this, 2, 1, true, 1);
        pionsRouges[2] = new Pion(this, 3, 4, true, 2);
        pionsRouges[3] = new Pion(this, 4, 4, true, 3);

        pionsJaunes[0] = new Pion(this, 1, 3, false, 0);
        pionsJaunes[1] = new Pion(this, 1, 4, false, 1);
        pionsJaunes[2] = new Pion(this, 4, 1, false, 2);
        pionsJaunes[3] = new Pion(this, 4, 2, false, 3);
    }

    /**
     * A -1 row value marks an absent piece or unused removed-cell slot; the removed-cells array
     * must have at least 17 rows. The piece counters are set again from the pieces placed.
     */
    void initialisationPionsTuto(int[][] PositionsPionsRouges, int[][] PositionsPionsJaunes, int[][] PositionsCasesSupprimees) {
        int i;
        // Both counters start at 4 and drop by one for each -1 entry; for example, two absent red
        // entries leave nbPionsRouges at 2.
        nbPionsRouges = 4;
        nbPionsJaunes = 4;
        for(i = 0; i < 4; i++) {
            if (PositionsPionsRouges[i][0] != -1)
                pionsRouges[i] = new Pion(this, PositionsPionsRouges[i][0], PositionsPionsRouges[i][1], true, i);
            else {
                pionsRouges[i] = null;
                nbPionsRouges--;
            }

            if (PositionsPionsJaunes[i][0] != -1)
                pionsJaunes[i] = new Pion(this, PositionsPionsJaunes[i][0], PositionsPionsJaunes[i][1], false, i);
            else {
                pionsJaunes[i] = null;
                nbPionsJaunes--;
            }
        }
        for(i = 0; i < 17; i++) {
            if (PositionsCasesSupprimees[i][0] != -1)
                plateau[PositionsCasesSupprimees[i][0]][PositionsCasesSupprimees[i][1]].setEstGris(0);
        }
    }

    boolean bougerPion(int iCaseDepart, int jCaseDepart, int iCaseSelectionnee, int jCaseSelectionnee) {
        boolean partieTerminee = false;

        int numeroPion = plateau[iCaseDepart][jCaseDepart].getNumeroPion();
        boolean pionRouge = plateau[iCaseDepart][jCaseDepart].getPionRouge();
        // The destination's number must be read before setPosition below overwrites that cell with
        // the moving piece; -1 means the destination was empty.
        int numeroPionDestination = plateau[iCaseSelectionnee][jCaseSelectionnee].getNumeroPion();

        //Mettre à jour la position du pion :
        if (pionRouge)
            pionsRouges[numeroPion].setPosition(iCaseSelectionnee, jCaseSelectionnee);
        else
            pionsJaunes[numeroPion].setPosition(iCaseSelectionnee, jCaseSelectionnee);

        //Mise à jour de l'affichage
        plateau[iCaseDepart][jCaseDepart].setEstGris(0);

        // A piece on the destination is taken as belonging to the other side, so a red mover
        // removes a yellow piece and a yellow mover removes a red one.
        if (numeroPionDestination > -1) {
            if (pionRouge) {
                pionsJaunes[numeroPionDestination] = null; //On sort le pion jaune du tableau
                nbPionsJaunes--;
            } else {
                pionsRouges[numeroPionDestination] = null; //On sort le pion rouge du tableau
                nbPionsRouges--;
            }
            // Only a capture can end the game here, when either side drops to zero pieces.
            if (nbPionsRouges == 0 || nbPionsJaunes == 0) {
                partieTerminee = true;
            }
        }

        return partieTerminee;
    }

    /**
     * Walks backwards from (iCase, jCase) against direction, copying each non-empty cell one step
     * forward, and stops at the edge or an empty cell. The last vacated cell is emptied of its
     * square and its piece, and its coordinates returned. The first destination cell must lie on the board.
     */
    int[] bougerCases(int iCase, int jCase, int[] direction) {
        // The bounds are checked before the cell is read, so the walk can stop one step off the
        // board.
        while (iCase > -1 && iCase < 6 && jCase > -1 && jCase < 6 && plateau[iCase][jCase].getEstGris() != 0) {
            boolean pionRouge = plateau[iCase][jCase].getPionRouge();
            int numeroPion = plateau[iCase][jCase].getNumeroPion();

            plateau[direction[0] + iCase][direction[1] + jCase].setEstGris(plateau[iCase][jCase].getEstGris());
            plateau[direction[0] + iCase][direction[1] + jCase].setPionRouge(pionRouge, numeroPion);

            // Pieces follow through suivreCase, which only shifts their coordinates, because their
            // cells' contents have already been copied forward.
            if (numeroPion > -1) {
                //Et on informera les pions de leur nouvelle position :
                if (pionRouge)
                    pionsRouges[numeroPion].suivreCase(direction);
                else
                    pionsJaunes[numeroPion].suivreCase(direction);
            }

            iCase -= direction[0];
            jCase -= direction[1];
        }
        // Example with direction {0,1} starting at (2,3), where (2,1) to (2,3) are filled and
        // (2,0) is empty: the cells shift to (2,2) through (2,4), the loop stops at (2,0), and
        // (2,1) is cleared and returned. If (2,0) were filled too, the walk would stop at column
        // -1 and the edge cell (2,0) would be returned.
        int[] coordoonnees = new int[]{direction[0] + iCase, direction[1] + jCase};
        plateau[coordoonnees[0]][coordoonnees[1]].setPionRouge(true, -1);
        plateau[coordoonnees[0]][coordoonnees[1]].setEstGris(0);

        return coordoonnees;
    }

    /**
     * Returns false as soon as one remaining piece has a neighbour it can move to. Returns true
     * when none has, including when every piece of that colour is gone.
     */
    boolean joueurbloque(boolean joueurEstRouge) {

        for (int indicePion = 0; indicePion < 4; indicePion++) {
            if (getListePions(joueurEstRouge)[indicePion] != null) {
                int i = getListePions(joueurEstRouge)[indicePion].getI();
                int j = getListePions(joueurEstRouge)[indicePion].getJ();
                boolean peutBouger;

                // A piece on a cell whose getEstGris value is 1 checks its four diagonal
                // neighbours; any other value checks its four orthogonal neighbours.
                if (plateau[i][j].getEstGris() == 1) {
                    // A neighbour qualifies when it lies inside the board, is not removed, and is
                    // either empty or holds a piece whose colour differs from joueurEstRouge.
                    peutBouger = ((i > 0)
                            && ((j > 0
                            && plateau[i - 1][j - 1].getEstGris() != 0
                            && (plateau[i - 1][j - 1].getPionRouge() != joueurEstRouge || plateau[i - 1][j - 1].getNumeroPion() == -1)) ||
                            (j < 5
                                    && plateau[i - 1][j + 1].getEstGris() != 0
                                    && (plateau[i - 1][j + 1].getPionRouge() != joueurEstRouge || plateau[i - 1][j + 1].getNumeroPion() == -1)))
                            || ((i < 5)
                            && ((j > 0
                            && plateau[i + 1][j - 1].getEstGris() != 0
                            && (plateau[i + 1][j - 1].getPionRouge() != joueurEstRouge || plateau[i + 1][j - 1].getNumeroPion() == -1)) ||
                            (j < 5
                                    && plateau[i + 1][j + 1].getEstGris() != 0
                                    && (plateau[i + 1][j + 1].getPionRouge() != joueurEstRouge || plateau[i + 1][j + 1].getNumeroPion() == -1))))
                    );
                } else
                    peutBouger = (
                            (i > 0
                                    && plateau[i - 1][j].getEstGris() != 0
                                    && (plateau[i - 1][j].getPionRouge() != joueurEstRouge || plateau[i - 1][j].getNumeroPion() == -1))
                                    || (j > 0
                                    && plateau[i][j - 1].getEstGris() != 0
                                    && (plateau[i][j - 1].getPionRouge() != joueurEstRouge || plateau[i][j - 1].getNumeroPion() == -1)) ||
                                    (i < 5
                                            && plateau[i + 1][j].getEstGris() != 0
                                            && (plateau[i + 1][j].getPionRouge() != joueurEstRouge || plateau[i + 1][j].getNumeroPion() == -1)) ||
                                    (j < 5
                                            && plateau[i][j + 1].getEstGris() != 0
                                            && (plateau[i][j + 1].getPionRouge() != joueurEstRouge || plateau[i][j + 1].getNumeroPion() == -1))
                    );

                if (peutBouger)
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns the array itself, so its null slots mark pieces that have been taken.
     */
    private Pion[] getListePions(boolean joueurEstRouge) {
        if (joueurEstRouge)
            return pionsRouges;
        else
            return pionsJaunes;
    }
}
