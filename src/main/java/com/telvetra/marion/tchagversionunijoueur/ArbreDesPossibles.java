package com.telvetra.marion.tchagversionunijoueur;

import java.util.ArrayList;

/**
 * Search tree of possible yellow moves: the root tries every pawn move that lands on a fight, and
 * each child then tries moving the hole that move left.
 */
class ArbreDesPossibles extends GestionnaireDePlateau {
    private ArrayList<ArbreDesPossibles> listeFils = new ArrayList<>();
    private ArbreDesPossibles pere;
    private int nbPionsRougesManges=0;
    private int[][] plateauClone;
    /**
     * Pawn list layout: rows in indices 0 to 3, columns in 4 to 7; a row of -1 marks a removed
     * pawn.
     */
    private int[] listePionsJaunes = new int[8];
    private int[] listePionsJaunesClone;
    /**
     * Move record: [0] successive hole moves, [1..2] start square, [3..4] shift, [5..6] resulting
     * hole, [7] island count.
     */
    private int[] memoireDeMonPere= new int[8];


    //constructeur d'un arbre des possible fils
    private ArbreDesPossibles(ArbreDesPossibles pere, int[][] plateauSimplifie, int[] listePionsJaunes, int nbPionsRougesManges, int[] memoireDeMonPere){
        this.pere=pere;
        this.plateauSimplifie=plateauSimplifie;
        this.listePionsJaunes=listePionsJaunes;
        this.nbPionsRougesManges=nbPionsRougesManges;
        this.memoireDeMonPere = memoireDeMonPere;
        creationDesFilsTrou();
    }

    //constructeur d'un arbre des possible parent
    ArbreDesPossibles(int[][] plateauSimplifie, int[] listePionsJaunes){
        pere=null;
        // The root copies its inputs so the search never changes the caller's board.
        this.plateauSimplifie=copierPlateau(plateauSimplifie);
        this.listePionsJaunes=copierListePion(listePionsJaunes);
        creationDesFilsPion();
    }

    //créer les fils d'un parent qui correspondent au mouvement des pions
    private void creationDesFilsPion(){

        //pour tous les pions jaunes du plateau
        for(int u =0; u<4; u++){
            int i =listePionsJaunes[u];
            int j =listePionsJaunes[u+4];
            if(listePionsJaunes[u]>-1) {
                //si le pion jaune est gris, ne gère que les déplacements en diagonale
                if (plateauSimplifie[i][j] == 1) {

                    if (i > 0){
                        if(j>0)
                            creationFilsPion(u, i, j, -1, -1);
                        if(j<5)
                            creationFilsPion(u, i, j, -1, 1);
                    }
                    if (i < 5){
                        if(j>0)
                            creationFilsPion(u, i, j, 1, -1);
                        if(j<5)
                            creationFilsPion(u, i, j, 1, 1);
                    }

                //sinon, gère les déplacements horizontaux et verticaux
                } else {

                    if (i > 0)
                        creationFilsPion(u, i, j, -1, 0);
                    if(j>0)
                        creationFilsPion(u, i, j, 0, -1);
                    if (i < 5)
                        creationFilsPion(u, i, j, 1, 0);
                    if(j<5)
                        creationFilsPion(u, i, j, 0, 1);
                }
            }
        }
    }

    //créer un fils du plateau en déplaçant un pion et en mangeant éventuellement un pion
    private void creationFilsPion(int u, int i, int j, int varI, int varJ){

        int[] aTransmettreAuFils = new int[8];
        int pionRougeMange = 0;

        //vérifie qu'il y a bien un combat
        if(plateauSimplifie[i + varI][j + varJ]>2){

            //crée des copies du plateau et de la liste des pions jaunes du pettit
            plateauClone = copierPlateau(plateauSimplifie);
            plateauClone[i][j]=0;
            listePionsJaunesClone = copierListePion(listePionsJaunes);
            listePionsJaunesClone[u] = i + varI;
            listePionsJaunesClone[u + 4] = j + varJ;

            //si le pion inconnu est rouge, compte +1
            if(plateauSimplifie[i + varI][j + varJ] > 4)
                pionRougeMange++;

            //change les pions en rouge où jaune connu (pour perdre l'incertitude
            if (plateauSimplifie[i + varI][j + varJ] % 2 == 0)
                plateauClone[i + varI][j + varJ] = 2;
            else
                plateauClone[i + varI][j + varJ] = 1;

            //note que l'action est un mouvemennt
            aTransmettreAuFils[0] = 0;

            //note la position de départ du pion et son déplacement
            aTransmettreAuFils[1] = i;
            aTransmettreAuFils[2] = j;
            aTransmettreAuFils[3] = varI;
            aTransmettreAuFils[4] = varJ;

            //il qu'il faut créer de nouvelles cases libres ainsi que son déplacement
            aTransmettreAuFils[5] = i;
            aTransmettreAuFils[6] = j;

            //n'est pas un ilots
            aTransmettreAuFils[7]=0;

            //le nombre de cases libres ainsi que toutes les informations nécessaires sont transmis au fils
            listeFils.add(new ArbreDesPossibles(this, plateauClone, listePionsJaunesClone, nbPionsRougesManges + pionRougeMange, aTransmettreAuFils));
        }
    }

    //créer les fils d'un parent qui correspondent au mouvement de trous
    private void creationDesFilsTrou(){

        //position du trou de ce fils
        int iTrou= memoireDeMonPere[5];
        int jTrou= memoireDeMonPere[6];
        int u;

        //s'il n'y a pas de trou, n'a pas de fils
        if(detecterTrou(iTrou, jTrou)) {

            //si plus de 9 trous successifs, abandonne cette branche
            if(memoireDeMonPere[0]>9)
                suicide(this);

            else {

                //prend en compte la case dans laquelle n'entre pas les trous
                int varIInterdite = memoireDeMonPere[3];
                int varJInterdite = memoireDeMonPere[4];
                int[] varIVoisin = {-1, 0, 1, 0};
                int[] varJVoisin = {0, 1, 0, -1};

                //s'il y a un ilots (un second trou trouvé par detecterTrou)
                if (coordonneesTrouDesilotage[0] != -1) {

                    //crée les fils qui déplacent vers le trou de désilotage une case voisine du trou
                    for (u = 0; u < 4; u++)
                        if ((varIVoisin[u] != varIInterdite || varJVoisin[u] != varJInterdite || memoireDeMonPere[0]==0) && Math.abs(coordonneesTrouDesilotage[0] + varIVoisin[u] - iTrou) + Math.abs(coordonneesTrouDesilotage[1] + varJVoisin[u] - jTrou) == 1 && coordonneesTrouDesilotage[0] + varIVoisin[u] > -1 && coordonneesTrouDesilotage[0] + varIVoisin[u] < 6 && coordonneesTrouDesilotage[1] + varJVoisin[u] > -1 && coordonneesTrouDesilotage[1] + varJVoisin[u] < 6  && plateauSimplifie[coordonneesTrouDesilotage[0] + varIVoisin[u]][coordonneesTrouDesilotage[1] + varJVoisin[u]] != 0)
                            creationFilsTrou(coordonneesTrouDesilotage[0], coordonneesTrouDesilotage[1], varIVoisin[u], varJVoisin[u], 1);
                }

                //créer tous les mouvements a partir des cases libres disponibles
                for (u = 0; u < 4; u++)
                    if ((varIVoisin[u] != varIInterdite || varJVoisin[u] != varJInterdite  || memoireDeMonPere[0]==0) && varIVoisin[u] + iTrou > -1 && varIVoisin[u] + iTrou < 6 && varJVoisin[u] + jTrou > -1 && varJVoisin[u] + jTrou < 6 && iTrou - varIVoisin[u] > -1 && iTrou - varIVoisin[u] < 6 && jTrou - varJVoisin[u] > -1 && jTrou - varJVoisin[u] < 6 && plateauSimplifie[varIVoisin[u] + iTrou][varJVoisin[u] + jTrou] != 0 && plateauSimplifie[iTrou - varIVoisin[u]][jTrou - varJVoisin[u]] != 0) {
                        creationFilsTrou(iTrou, jTrou, varIVoisin[u], varJVoisin[u], 0);
                    }
                }
            }
    }

    //créer un fils du plateau en déplaçant un certains nombre de trous
    private void creationFilsTrou(int iTrou, int jTrou, int varI, int varJ, int estIlot) {

        //initalise
        int[] aTransmettreAuFils = new int[8];
        plateauClone = copierPlateau(plateauSimplifie);
        listePionsJaunesClone = copierListePion(listePionsJaunes);

        //deplace les cases
        int[] coordonnes=bougerCases(iTrou + varI, jTrou + varJ, new int[]{-varI,-varJ});

        //incrémente l'indicateur de trous successifs
        aTransmettreAuFils[0]=memoireDeMonPere[0]+1;

        //note la position de la case déplacée ainsi que son déplacement
        aTransmettreAuFils[1]=iTrou + varI;
        aTransmettreAuFils[2]=jTrou + varJ;
        aTransmettreAuFils[3]=-varI;
        aTransmettreAuFils[4]=-varJ;

        //il qu'il faut créer de nouvelles cases libres ainsi que son éventuel déplacement
        aTransmettreAuFils[5]=coordonnes[0];
        aTransmettreAuFils[6]=coordonnes[1];

        //note l'ilotage
        aTransmettreAuFils[7]=memoireDeMonPere[7]+estIlot;

        listeFils.add(new ArbreDesPossibles(this, plateauClone, listePionsJaunesClone, nbPionsRougesManges, aTransmettreAuFils));
    }

    //calcule la coolitude du plateau, ce qui permet a l'IA de prendre une décision en comparant les différents
    int calculCoolitude(int difficulte){

        int u, i, j;
        int coolitude=0, nbAdversairesEnDanger=0;
        boolean  pionJauneEstGris, pionEnDanger;

        //crée une coolitude en fonction du nombre de pions manges potentiels
        coolitude = coolitude + nbPionsRougesManges*5;

        //si cet état vient d'un ilot vis a vis de l'autre joueur, le pénalise
        if(memoireDeMonPere[7]==1)
            coolitude-=6;

        if(difficulte>0) {
            //vérifie si, dans les positions potentiels du plateau. un pion jaune est en danger
            for (u = 0; u < 4; u++) {

                //s'il est en danger, baisse la coolitude (note que toutes les couleurs possibles des pions sont géré)
                pionEnDanger = false;
                if (listePionsJaunes[u] != -1) {
                    i = listePionsJaunes[u];
                    j = listePionsJaunes[u + 4];
                    // A grey pawn threatens diagonally, so diagonal 6 counts as a target;
                    // orthogonal squares use 5 and the opposite rule.
                    if (plateauSimplifie[i][j] == 1)
                        pionJauneEstGris = true;
                    else
                        pionJauneEstGris = false;

                    if (i > 0) {
                        if (j > 0)
                            if (plateauSimplifie[i - 1][j - 1] == 5)
                                pionEnDanger = true;
                            else if (pionJauneEstGris && plateauSimplifie[i - 1][j - 1] == 6)
                                nbAdversairesEnDanger++;
                        if (j < 5)
                            if (plateauSimplifie[i - 1][j + 1] == 5)
                                pionEnDanger = true;
                            else if (pionJauneEstGris && plateauSimplifie[i - 1][j + 1] == 6)
                                nbAdversairesEnDanger++;
                        if (plateauSimplifie[i - 1][j] == 6)
                            pionEnDanger = true;
                        else if (!pionJauneEstGris && plateauSimplifie[i - 1][j] == 5)
                            nbAdversairesEnDanger++;
                    }
                    if (i < 5) {
                        if (j > 0)
                            if (plateauSimplifie[i + 1][j - 1] == 5)
                                pionEnDanger = true;
                            else if (pionJauneEstGris && plateauSimplifie[i + 1][j - 1] == 6)
                                nbAdversairesEnDanger++;
                        if (j < 5)
                            if (plateauSimplifie[i + 1][j + 1] == 5)
                                pionEnDanger = true;
                            else if (pionJauneEstGris && plateauSimplifie[i + 1][j + 1] == 6)
                                nbAdversairesEnDanger++;
                        if (plateauSimplifie[i + 1][j] == 6)
                            pionEnDanger = true;
                        else if (!pionJauneEstGris && plateauSimplifie[i + 1][j] == 5)
                            nbAdversairesEnDanger++;
                    }
                    if (j > 0)
                        if (plateauSimplifie[i][j - 1] == 6)
                            pionEnDanger = true;
                        else if (!pionJauneEstGris && plateauSimplifie[i][j - 1] == 5)
                            nbAdversairesEnDanger++;
                    if (j < 5)
                        if (plateauSimplifie[i][j + 1] == 6)
                            pionEnDanger = true;

                        else if (!pionJauneEstGris && plateauSimplifie[i][j + 1] == 5)

                            nbAdversairesEnDanger++;
                }
                if (pionEnDanger) {
                    coolitude -= 5;
                }
            }

            if (difficulte > 1)
                coolitude += nbAdversairesEnDanger;
        }

        //s'il reste un trou après cette action, la pénalise
        if(detecterTrou(memoireDeMonPere[5], memoireDeMonPere[6]))
            coolitude-=10;

        return coolitude;
    }

    //déplace les cases dans le "mauvais sens" = dans le bon sens du trou
    private int[] bougerCases(int iCase, int jCase, int[] direction){

        //déplace les cases tant qu'il y en a
        while(iCase>-1&&iCase<6&&jCase>-1&&jCase<6&&plateauClone[iCase][jCase]!=0){

            //intervertit deux cases
            int couleurCase = plateauClone[iCase][jCase];
            plateauClone[direction[0]+iCase][direction[1]+jCase] = couleurCase;

            //change les coordonnes des pions
            if(couleurCase==1||couleurCase==2) {
                // Pawn squares (1 or 2) must update their coordinates in the cloned list too, or
                // later searches lose track of them.
                int u = trouverUnPionJauneDansLaListe(iCase, jCase);
                listePionsJaunesClone[u] = listePionsJaunesClone[u] + direction[0];
                listePionsJaunesClone[u + 4] = listePionsJaunesClone[u + 4] + direction[1];
            }

            iCase=iCase-direction[0];
            jCase=jCase-direction[1];
        }

        //enleve la case a coordonée du plateau
        int[] coordoonnees={direction[0] + iCase, direction[1] + jCase};
        plateauClone[coordoonnees[0]][coordoonnees[1]]=0;

        return coordoonnees;
    }

    //trouve un pion jaune dans la liste
    private int trouverUnPionJauneDansLaListe(int i, int j){
        int u=0;
        while(listePionsJaunes[u]!=i||listePionsJaunes[u+4]!=j){
            u++;
        }
        return u;
    }

    //fonction suicide
    private void suicide(ArbreDesPossibles arbreEnCours){
        //remonte vers le père tant qu'il a moins de deux fils, jusqu'à la racine
        if(arbreEnCours.getPere()!=null && arbreEnCours.getPere().getListeFils().size()<2)
            suicide(arbreEnCours.getPere());

        System.out.println("Suicide !");
    }

    //créer une copie du plateau
    private int[][] copierPlateau(int[][] plateauSimplifie){
        int[][] copiePlateau = new int[6][6];
        int ligne, colonne;

        for(ligne =0; ligne <6; ligne++){
            for(colonne =0; colonne <6; colonne++) {
                copiePlateau[ligne][colonne] = plateauSimplifie[ligne][colonne];
            }
        }

        return copiePlateau;
    }

    //créer une copie de la liste des pions
    private int[] copierListePion(int[] listePion){
        int[] copieListePion = new int[8];
        int indice;

        for(indice =0; indice <8; indice++)
            copieListePion[indice]=listePion[indice];

        return copieListePion;
    }

    //getteurs
    ArrayList<ArbreDesPossibles> getListeFils() {
        return listeFils;
    }

    ArbreDesPossibles getPere() {
        return pere;
    }

    int[] getMemoireDeMonPere() {
        return memoireDeMonPere;
    }

    //setteurs
    void setListeFils(ArrayList<ArbreDesPossibles> nouvelleListe) {
        listeFils=nouvelleListe;
    }
}
