/*
 * Plans and plays moves for the yellow pieces. choisirStrategie copies the board and the yellow
 * piece positions, rebuilds an ArbreDesPossibles from them, scores every leaf, picks one of the
 * best-scoring leaves at random, and walks back up to the root, storing each move in
 * memoiresDeNosPeres. The choisir methods then replay those moves one at a time, from the end of
 * that list down to index 0, by passing cells to the Controleur and firing clicCase. The clic
 * methods hand each step to an Acolyte with a step code instead of running it directly.
 */
package com.telvetra.marion.tchagversionunijoueur;

import java.util.ArrayList;
import java.util.Random;

class JoueurAutonome {
    private Controleur c;
    private PlateauJeu plateauJeu;
    private ArbreDesPossibles leGrandArbreDesPossibles;
    private int[][] plateauSimplifie = new int[6][6];
    /**
     * Holds the rows of the four yellow pieces in slots 0 to 3 and their columns in slots 4 to 7.
     * Both values are -1 for a piece that is gone.
     */
    private int[] listePionsJaunes = new int[8];
    /**
     * Holds the moves collected from the chosen leaf up to the root, so the root's first move
     * comes last.
     */
    private ArrayList<int[]> memoiresDeNosPeres = new ArrayList<>();
    private int[] instructionsDeJeu;

    /**
     * Index of the next move to replay in memoiresDeNosPeres, or -1 once none remain.
     */
    public int indiceInstruction = -1;

    private ArrayList<ArbreDesPossibles> listeDesFeuillesCools = new ArrayList<>();
    private ArbreDesPossibles feuilleElue;

    private int difficulte;
    /**
     * Best leaf score seen so far, reset to -666 before each search.
     */
    private int maxDeCoolitude;

    JoueurAutonome(Controleur c, PlateauJeu p, int difficulte) {
        this.c = c;
        this.plateauJeu = p;
        this.difficulte = difficulte;
    }

    void clicChoisirPion() {
        Acolyte acolytePion = new Acolyte(c, this, 1);
        acolytePion.execute();
    }

    void clicChoisirDestination() {
        Acolyte acolyteDestination = new Acolyte(c, this, 2);
        acolyteDestination.execute();
    }

    void clicChoisirVoisinDuTrou() {
        Acolyte acolyteVoisin = new Acolyte(c, this, 3);
        acolyteVoisin.execute();
    }

    void clicTrouParmiDeux() {
        Acolyte acolyteTrou = new Acolyte(c, this, 2);
        acolyteTrou.execute();
    }

    void choisirStrategie() {
        Random random = new Random();

        // Working on a copy keeps the board's own array apart from the tree built next.
        plateauSimplifie = copierPlateau(plateauJeu.plateauSimplifie);

        for (int indicePion = 0; indicePion < 4; indicePion++) {
            if (plateauJeu.pionsJaunes[indicePion] == null) {
                listePionsJaunes[indicePion] = -1;
                listePionsJaunes[indicePion + 4] = -1;
            } else {
                listePionsJaunes[indicePion] = plateauJeu.pionsJaunes[indicePion].getI();
                listePionsJaunes[indicePion + 4] = plateauJeu.pionsJaunes[indicePion].getJ();
            }
        }

        // This call also resets the move list, the index, the best leaves and the best score, even
        // on the first call when no tree exists yet.
        destructionArbreDesPossibles(leGrandArbreDesPossibles);

        creerArbreDesPossibles();

        parcoursPrefixe(leGrandArbreDesPossibles);

        // A single leaf is taken directly; otherwise any of the leaves tied at the best score may
        // be chosen.
        if (listeDesFeuillesCools.size() < 2)
            feuilleElue = listeDesFeuillesCools.get(0);
        else
            feuilleElue = listeDesFeuillesCools.get(random.nextInt(listeDesFeuillesCools.size()));

        // Example: a leaf three moves deep adds three moves, its own first and the root's child's
        // last, and leaves indiceInstruction at 2. The get(2) below is therefore the first move
        // from the root.
        remonterArbreDesPossibles(feuilleElue);

        instructionsDeJeu = memoiresDeNosPeres.get(indiceInstruction);
        indiceInstruction--;
    }

    void choisirPion() {
        // instructionsDeJeu holds the start cell in slots 1 and 2 and a row and column offset in
        // slots 3 and 4; the destination is the start cell plus the offset.
        c.setCaseSelectionnee(instructionsDeJeu[1], instructionsDeJeu[2]);
        c.doTransition(Controleur.Evenements.clicCase);
    }

    void choisirDestination() {
        c.setCaseSelectionnee(instructionsDeJeu[1] + instructionsDeJeu[3], instructionsDeJeu[2] + instructionsDeJeu[4]);
        c.doTransition(Controleur.Evenements.clicCase);
    }

    void choisirVoisinDuTrou() {
        // When every stored move has been used, nothing is selected and no transition is fired.
        if (indiceInstruction > -1) {
            instructionsDeJeu = memoiresDeNosPeres.get(indiceInstruction);
            indiceInstruction--;
            c.setCaseSelectionnee(instructionsDeJeu[1], instructionsDeJeu[2]);
            c.doTransition(Controleur.Evenements.clicCase);
        }
    }

    void choisirTrouParmiDeux() {
        c.setCaseSelectionnee(instructionsDeJeu[1] + instructionsDeJeu[3], instructionsDeJeu[2] + instructionsDeJeu[4]);
        c.doTransition(Controleur.Evenements.clicCase);
    }

    private void creerArbreDesPossibles() {
        leGrandArbreDesPossibles = new ArbreDesPossibles(plateauSimplifie, listePionsJaunes);
    }

    /**
     * Children are visited last to first, and only leaves are scored. A higher score replaces the
     * kept leaves, and an equal score adds the leaf to them.
     */
    private void parcoursPrefixe(ArbreDesPossibles arbreEnCours) {
        int coolitude;

        if (arbreEnCours != null) {
            ArrayList<ArbreDesPossibles> listeFils = arbreEnCours.getListeFils();
            if (listeFils.size() > 0) {
                for (int i = listeFils.size() - 1; i > -1; i--)
                    parcoursPrefixe(listeFils.get(i));
            }
            else {
                coolitude = arbreEnCours.calculCoolitude(difficulte);

                if (coolitude > maxDeCoolitude) {
                    maxDeCoolitude = coolitude;
                    listeDesFeuillesCools.clear();
                    listeDesFeuillesCools.add(arbreEnCours);
                } else if (coolitude == maxDeCoolitude)
                    listeDesFeuillesCools.add(arbreEnCours);
            }
        }
    }

    /**
     * The recursion adds the leaf's move first and the root's child's move last, and raises the
     * index once for each non-root node.
     */
    private void remonterArbreDesPossibles(ArbreDesPossibles arbreEnCours) {
        if (arbreEnCours.getPere() != null) {
            memoiresDeNosPeres.add(arbreEnCours.getMemoireDeMonPere());
            remonterArbreDesPossibles(arbreEnCours.getPere());
            indiceInstruction++;
        }
    }

    /**
     * Detaches every child list from the bottom up. The state reset at the end runs at every level
     * of the recursion, and it also runs when the tree is null.
     */
    private void destructionArbreDesPossibles(ArbreDesPossibles arbreEnCours) {
        if (arbreEnCours != null) {
            if (arbreEnCours.getListeFils() != null) {
                int nombreFils = arbreEnCours.getListeFils().size();
                for (int indiceFils = 0; indiceFils < nombreFils; indiceFils++)
                    destructionArbreDesPossibles(arbreEnCours.getListeFils().get(indiceFils));
            }
            arbreEnCours.setListeFils(null);
        }

        memoiresDeNosPeres = new ArrayList<>();
        indiceInstruction = -1;
        listeDesFeuillesCools = new ArrayList<>();
        feuilleElue = null;
        maxDeCoolitude = -666;
    }

    private int[][] copierPlateau(int[][] plateauSimplifie) {
        int[][] copiePlateau = new int[6][6];

        for (int ligne = 0; ligne < 6; ligne++) {
            for (int colonne = 0; colonne < 6; colonne++)
                copiePlateau[ligne][colonne] = plateauSimplifie[ligne][colonne];
        }
        return copiePlateau;
    }
}
