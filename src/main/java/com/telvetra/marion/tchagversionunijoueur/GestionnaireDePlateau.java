package com.telvetra.marion.tchagversionunijoueur;

/**
 * Holds a 6x6 simplified board and detects holes or islands around a cell; only non-zero cells
 * count as occupied.
 */
class GestionnaireDePlateau {

    /**
     * {@link GestionnaireDePlateau#plateauSimplifie} Représentation simplifiée du plateau de jeu
     */
    int[][] plateauSimplifie = new int[6][6];

    /**
     * {@link GestionnaireDePlateau#coordonneesTrouDesilotage} Si un îlot est détecté, elle contient les coordonnées de la case
     * proposée pour combler le trou. Sinon la première coordonnée vaut -1.
     */
    int[] coordonneesTrouDesilotage = new int[2];

    /**
     * {@link GestionnaireDePlateau#voisinsLateraux} booléens indiquant si une case a des voisins grisés dans le sens
     * du relevé des adjacents : (0 : haut ; 1 : droite ; 2 : bas ; 3 : gauche)
     */
    boolean[] voisinsLateraux = new boolean[4];

    GestionnaireDePlateau() {
    }

    /**
     * Returns true when the cell has opposite occupied neighbours (top and bottom, or left and
     * right); otherwise defers to situationDIlots. Resets the proposed hole to -1 first, so a
     * stale hole never survives a call.
     */
    boolean detecterTrou(int iCaseDepart, int jCaseDepart) {
        voisinsLateraux = voisinsLateraux(iCaseDepart, jCaseDepart);
        coordonneesTrouDesilotage[0] = -1;

        if (!((voisinsLateraux[0] && voisinsLateraux[2])
                || (voisinsLateraux[1] && voisinsLateraux[3])))
            return situationDIlots(iCaseDepart, jCaseDepart);

        else return true;
    }

    /**
     * Cells on the board edge leave the matching flag false, so index 0 to 5 never goes out of
     * bounds.
     */
    boolean[] voisinsLateraux(int iCaseDepart, int jCaseDepart) {
        //Si la case a des voisins latéraux
        boolean[] voisinsLateraux = new boolean[4];

        if (iCaseDepart > 0)
            voisinsLateraux[0] = (plateauSimplifie[iCaseDepart - 1][jCaseDepart] != 0); //En haut
        if (iCaseDepart < 5)
            voisinsLateraux[2] = (plateauSimplifie[iCaseDepart + 1][jCaseDepart] != 0); //En bas
        if (jCaseDepart > 0)
            voisinsLateraux[3] = (plateauSimplifie[iCaseDepart][jCaseDepart - 1] != 0); //A gauche
        if (jCaseDepart < 5)
            voisinsLateraux[1] = (plateauSimplifie[iCaseDepart][jCaseDepart + 1] != 0); //A droite

        return voisinsLateraux;
    }

    /**
     * Uses the voisinsLateraux field filled by detecterTrou, so it must run after it. For each
     * pair of adjacent sides (top-right, right-bottom, bottom-left, left-top), checks the diagonal
     * cell between them; for example i=2, j=2 with top and right set checks (1,3). Only the first
     * such pair is examined.
     */
    boolean situationDIlots(int i, int j) {
        boolean situationPropre = true; //Si la situation d'îlots est propre
        int[] varITrou = new int[]{-1, 1, 1, -1};
        int[] varJTrou = new int[]{1, 1, -1, -1};

        for (int voisin = 0 ; voisin < 4 ; voisin++) {
            if (voisinsLateraux[voisin] && voisinsLateraux[(voisin + 1) % 4])
                if (plateauSimplifie[varITrou[voisin] + i][varJTrou[voisin] + j] == 0) {
                    coordonneesTrouDesilotage[0] = varITrou[voisin] + i;
                    coordonneesTrouDesilotage[1] = varJTrou[voisin] + j;

                    return situationPropre; //On la sort immédiatement
                } else {
                    situationPropre = false;
                    return situationPropre;
                }
        }
        // No two adjacent sides are occupied.
        return false;
    }
}
