/*
 * Keeps a piece's board coordinates, colour and number, and records the piece on the PlateauJeu
 * cell where it stands.
 */
package com.telvetra.marion.tchagversionunijoueur;

/**
 * Classe Pion
 */
class Pion {

    private PlateauJeu plateauJeu;
    private int i;
    private int j;
    private boolean estRouge;
    private int numeroPion;

    Pion(PlateauJeu plateauJeu, int i, int j, boolean estRouge, int numeroPion) {
        this.plateauJeu = plateauJeu;
        this.i = i;
        this.j = j;
        this.estRouge = estRouge;
        this.numeroPion = numeroPion;

        informerMaCaseDeMonExistence(estRouge, numeroPion);
    }

    /**
     * Moves only the coordinates; the caller updates the cells.
     */
    void suivreCase(int[] direction) {
        i += direction[0];
        j += direction[1];
    }

    private void informerMaCaseDeMonExistence(boolean estRouge, int numeroPion) {
        plateauJeu.plateau[i][j].setPionRouge(estRouge, numeroPion);
    }

    /**
     * The old cell is first given number -1, which the board treats as no piece, before the new
     * cell receives this piece.
     */
    void setPosition(int i, int j) {
        informerMaCaseDeMonExistence(true, -1);
        this.i = i;
        this.j = j;
        informerMaCaseDeMonExistence(this.estRouge, this.numeroPion);
    }

    int getI() {
        return i;
    }

    int getJ() {
        return j;
    }
}
