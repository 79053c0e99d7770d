package com.telvetra.marion.tchagversionunijoueur;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Classe correspondant à un automate qui va gérer les interactions avec le joueur lors d'une partie du jeu Tchagaï.
 */
@SuppressWarnings("FieldCanBeLocal")
class Controleur extends Automate<Controleur.Etats, Controleur.Evenements>{

    /** variable correspondant à la grille graphique obtenue dans le layout**/
    private GridLayout grille;

    /** variable correspondant au textview des instructions **/
    private TextView instructions;

    /** variable correspondant au textview du message en cas d'erreur **/
    private TextView messageerreur;

    /** variable correspondant au plateau de jeu qui va contenir les cases gérées par PlateauJeu **/
    private PlateauJeu plateauJeu;

    /** variable correspondant à la classe utilisée pour gérer le joueur autonome. **/
    private JoueurAutonome michel;

    /** variable correspondant à l'activité dont dépend le controleur **/
    AppCompatActivity m;

    /** variable correspondant au format : vaut 1 si on joue à deux sur le même appareil, vaut 2 si on joue à un contre l'ordinateur et vaut 3 si on est en mode tutoriel **/
    private int format;

    /** variable correspondant à la difficulté du match. (= 1 : facile, = 2 : moyen et = 3 difficile) **/
    private int difficulte;

    /** variable correspondant à la vitesse de jeu relative de la partie **/
    public int vitesse;

    /*** Les variables suivantes vont permettre de connaître les propriétés des cases cliquées par le joueur. Ce sont donc les principales variables d'état de cette classe.***/
    /** variables correspondant aux coordonnées de la case de départ, càd la case sur laquelle le premier clic est fait et qui va correspondre à la case du pion qui va se déplacer. **/
    private int iCaseDepart = 0, jCaseDepart = 0;
    /** variables correspondant aux coordonnées de la case sélectionnée par le joueur. Cela permet de la stocker pour pouvoir l'analyser **/
    private int iCaseSelectionnee = 0, jCaseSelectionnee = 0;
    /** variables correspondant aux coordonnées de l'une des cases qui sera amenée à repartir dans une nouvelle direction après la gestion d'un îlot **/
    private int iCaseABouger = 0, jCaseABouger = 0;
    /** variable correspondant à la direction du déplacement : différence entre la case de départ et la case sélectionnée **/
    private int[] direction = new int[2];

    /** variable correspondant au joueur qui va devoir jouer. joueurEstRouge = vrai si c'est à un joueur rouge de jouer. C'est donc aussi la variable qui conditionne l'alternance entre les joueurs**/
    private boolean joueurEstRouge = true;

    /**
     * Constructeur de la classe Controleur.
     * @param grille la grille des cases entrée en paramètre depuis mainactivity
     * @param instructions le textview correspondant aux instructions
     * @param messageerreur le textview correspondant aux messages d'erreur
     * @param m l'activité principale (MainActivity dans le jeu mais depuis l'option tutoriel ce peut être le tutoriel)
     */
    Controleur(GridLayout grille, TextView instructions, TextView messageerreur, AppCompatActivity m, int format,
               int difficulte, int vitesse) {
        this.grille=grille;
        this.instructions=instructions;
        this.messageerreur=messageerreur;
        this.m = m;
        this.format=format;
        this.difficulte=difficulte;
        this.vitesse=vitesse;
        // This must run before the automaton starts, since the initial state builds PlateauJeu and
        // the pieces, which get their images from DistributeurBitmap.
        DistributeurBitmap.setContext(m); //pour pouvoir afficher les pions et cases

        //Remarque: dans le cas d'une partie "normale" il est nécessaire de commencer le déroulement de l'automate. Mais dans
        //le cas du tutoriel, c'est la classe ControleurTuto qui s'occupera de la gestion des cases
        // et la classe JoueurAutonome n'est même pas instanciée;
        if(format!=3){
            // The transition table and every field are already set here, because the entry of the
            // initial state at once reads grille, m, format and difficulte to build the board. In
            // tutorial mode (format 3) the automaton is never started, so plateauJeu and michel
            // stay null.
            this.initialise(getMesTransitions(), Etats.initial);
            this.demarrage();
        }
    }

    /** méthode sans effet **/
    void initialise(){}

    /** Tableau des transitions de l'automate */
    private Transition<?, ?>[] mesTransitions = {
            new Transition<Etats, Evenements>(Etats.initial, Evenements.etatsuivant, Etats.attentePion){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.attentePion, Evenements.clicCase, Etats.verifPion){
                public void action() {}},
            new Transition<Etats, Evenements>(Etats.attentePion, Evenements.finPartie, Etats.matchNul){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifPion, Evenements.valide, Etats.attenteDestinationPion){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifPion, Evenements.invalide, Etats.attentePion){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.attenteDestinationPion, Evenements.clicCase, Etats.verifDestination){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifDestination, Evenements.valide, Etats.gererTrou){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifDestination, Evenements.invalide, Etats.attenteDestinationPion){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifDestination, Evenements.etatprecedent, Etats.verifPion){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.gererTrou, Evenements.clicCase, Etats.verifTrou){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.gererTrou, Evenements.finTrou, Etats.attentePion){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifDestination, Evenements.finPartie, Etats.etatFin){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifTrou, Evenements.etatsuivant, Etats.gererTrou){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifTrou, Evenements.valideMaisDeuxTrous, Etats.choixTrouParmiDeux){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.choixTrouParmiDeux, Evenements.clicCase, Etats.verifTrouParmiDeux){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifTrouParmiDeux, Evenements.invalide, Etats.choixTrouParmiDeux){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.verifTrouParmiDeux, Evenements.valide, Etats.gererTrou){
                public void action(){}},
            new Transition<Etats, Evenements>(Etats.matchNul, Evenements.clicCase, Etats.matchNul){
                public void action(){}},
    };

    /** Cette méthode retourne le tableau de transitions relatif à cet automate **/
    private Transition<Etats, Evenements>[] getMesTransitions(){
        // This is an unchecked cast. It holds only because every entry in mesTransitions is a
        // Transition<Etats, Evenements>.
        return (Transition<Etats, Evenements>[]) mesTransitions ;
    }

    /** La liste des évènements **/
    enum Evenements implements Evenement<Evenements> {
        etatsuivant, etatprecedent, clicCase, valideMaisDeuxTrous, valide, invalide, finTrou, finPartie}

    /**
     * énumération contenant les différents états du jeu permettant chacun d'agir sur l'affichage
     */
    protected enum Etats implements Etat<Etats> {

        /** initialise l'aspect graphique et les pions: on distribue les pions dans le plateau**/
        initial{
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                if(c.format!=3) {
                    c.plateauJeu = new PlateauJeu(c.grille, c.m, c);
                    c.plateauJeu.initialisationPlateau();//initialise en tant qu'objet cliquable
                    c.plateauJeu.initialisationPions(); //initialisation de l'état rouge/jaune et nombre des pions
                    if(c.format==2){
                        c.michel = new JoueurAutonome(c,c.plateauJeu ,c.difficulte);
                    }
                    c.doTransition(Evenements.etatsuivant);
                }
            }
            public void exit(Automate<Etats, ?> a){
            }
        },

        /** attend que le joueur clique sur un pion, teste si les joueurs sont bloqués**/
        attentePion {
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                if(c.getEtatPrecedent()==gererTrou){
                    // The turn passes only when the previous state is gererTrou, that is, when a
                    // move and all its hole handling are finished. Coming back from verifPion
                    // after an invalid choice keeps the same player.
                    c.joueurEstRouge=!c.joueurEstRouge;
                }
                //Si le joueur qui doit jouer est bloqué, la main passe à l'autre joueur
                if (c.plateauJeu.joueurbloque(c.joueurEstRouge)){
                    // If the current player cannot move, play goes to the other colour. The next
                    // test then checks that other colour.
                    c.joueurEstRouge = !c.joueurEstRouge;
                }

                //Si les deux joueurs sont bloqués, la partie est nulle
                if (c.plateauJeu.joueurbloque(c.joueurEstRouge)){
                    // Both colours are blocked at this point, so attentePion goes to matchNul and
                    // nothing more is asked of either player.
                    c.doTransition(Evenements.finPartie);
                }
                else {
                    // In one-player mode (format 2) yellow is the autonomous player. Human clicks
                    // are ignored in gestionClic during its turn, so the moves come only from
                    // michel.
                    if(c.format==2 && !c.joueurEstRouge) {
                        // The returned text is not used here. The call is kept because it sets the
                        // instruction colour to yellow.
                        c.stringjoueur();
                        c.instructions.setText(c.m.getResources().getString(R.string.joueurautonome));
                        c.michel.choisirStrategie();
                        c.michel.clicChoisirPion();
                    }
                    else {
                        c.instructions.setText(c.stringjoueur()+ c.m.getResources().getString(R.string.jouerpion));
                    }
                }
            }
            public void exit(Automate<Etats, ?> a){
            }
        },

        /** verifie si le pion possède la couleur du joueur et appelle les fonctions associées**/
        verifPion {
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                //Verifie que le pion est bien de la couleur du joueur
                if(c.plateauJeu.plateau[c.iCaseSelectionnee][c.jCaseSelectionnee].getNumeroPion()>-1
                        && c.plateauJeu.plateau[c.iCaseSelectionnee][c.jCaseSelectionnee].getPionRouge()==c.joueurEstRouge){
                    // The chosen square becomes the starting square and is highlighted. Any
                    // earlier highlight is cleared first.
                    c.setCaseDepart(c.iCaseSelectionnee,c.jCaseSelectionnee);
                    c.validite();
                }
                else{
                    if(c.format==2 && !c.joueurEstRouge){
                        System.out.println("erreur");
                    }
                    else {
                        c.invalidite();
                    }
                }
            }
            public void exit(Automate<Etats, ?> a){
            }
        },

        /** on attend que le joueur clique sur une case de destination **/
        attenteDestinationPion {
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                if(c.format==2 && !c.joueurEstRouge) {
                    c.michel.clicChoisirDestination();
                }
                else{
                    c.instructions.setText(c.stringjoueur()+ c.m.getResources().getString(R.string.jouercase));
                }
            }
            public void exit(Automate<Etats, ?> a){
            }
        },

        /** appelle les ordres relatifs à la case cliquée comme destination**/
        verifDestination {
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                int couleurCaseSelectionnee = c.plateauJeu.plateau[c.iCaseSelectionnee][c.jCaseSelectionnee].getEstGris();
                int numeroPion = c.plateauJeu.plateau[c.iCaseSelectionnee][c.jCaseSelectionnee].getNumeroPion();
                boolean couleurPionCaseSelectionnee = c.plateauJeu.plateau[c.iCaseSelectionnee][c.jCaseSelectionnee].getPionRouge();
                //la case sélectionnée est blanche -> le joueur doit choisir une autre case
                if (couleurCaseSelectionnee==0){
                    if(c.format==2 && !c.joueurEstRouge){
                        System.out.println("erreur");
                    }
                    else {
                        c.invalidite();
                    }
                }
                //la case sélectionnée contient un pion de la couleur du joueur -> changement de pion (retour à l'état précédent)
                else if (numeroPion>-1 && couleurPionCaseSelectionnee==c.joueurEstRouge){
                    if(c.format==2 && !c.joueurEstRouge){
                        System.out.println("erreur");
                    }
                    else {
                        // etatprecedent leads to verifPion, which checks the newly clicked square
                        // again and takes it as the new starting square. This lets a player change
                        // piece without an error.
                        c.doTransition(Evenements.etatprecedent);
                    }
                }
                //Sinon, on vérifie que la destination est voisine de la case de départ
                else {
                    //modifie le boolean determinant si la case est valide ou invalide
                    int couleurCaseDepart = c.plateauJeu.plateau[c.iCaseDepart][c.jCaseDepart].getEstGris();
                    boolean valide = (c.destinationValide(couleurCaseDepart));
                    if(valide){
                        // bougerPion returning true ends the game. joueurEstRouge has not been
                        // flipped yet, so etatFin reports the player who just moved as the winner.
                        if(c.plateauJeu.bougerPion(c.iCaseDepart,c.jCaseDepart,c.iCaseSelectionnee,c.jCaseSelectionnee)){
                            c.doTransition(Evenements.finPartie);
                        }
                        else {
                            c.validite();
                        }
                    }
                    else {
                        if(c.format==2 && !c.joueurEstRouge){
                            System.out.println("erreur");
                        }
                        else {
                            c.invalidite();
                        }
                    }
                }
            }
            public void exit(Automate<Etats, ?> a){
            }
        },

        /** le joueur doit déplacer des cases tant qu'un trou est détecté. S'il n'y a pas de trou,
         * on revient au tour d'un autre joueur**/
        gererTrou {
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                // The check is made around the current starting square. After each sliding step,
                // verifTrou updates that square to the coordinates returned by bougerCases.
                if(!c.plateauJeu.detecterTrou(c.iCaseDepart,c.jCaseDepart)){ //aucun trou détecté autour de la case de départ
                    // With no hole left, the highlight is removed before the turn passes.
                    c.plateauJeu.plateau[c.iCaseDepart][c.jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
                    c.doTransition(Evenements.finTrou);
                }
                else{
                    if(c.format==2 && !c.joueurEstRouge){
                        c.michel.clicChoisirVoisinDuTrou();
                    }
                    else {
                        // A value of -1 in coordonneesTrouDesilotage means there is no second
                        // hole. Otherwise the second hole is shown in light grey so the player can
                        // see both choices.
                        if (c.plateauJeu.coordonneesTrouDesilotage[0] == -1) {
                            c.instructions.setText(c.stringjoueur()+ c.m.getResources().getString(R.string.gerertrou));
                        }
                        //un second trou existe : on signale sa case
                        else {
                            c.instructions.setText(c.m.getResources().getString(R.string.ilots));
                            c.plateauJeu.plateau[c.plateauJeu.coordonneesTrouDesilotage[0]][c.plateauJeu.coordonneesTrouDesilotage[1]].setBackgroundColor(Color.LTGRAY);
                        }
                    }
                }
            }

            public void exit(Automate<Etats, ?> a){
            }
        },

        /** vérifie la case cliquée pour déplacer les cases vers le trou**/
        verifTrou{
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;

                // The direction is the starting square minus the clicked square. For example, a
                // start of (3,2) with a click on (4,2) gives (-1,0).
                c.setDirection(); //définit la direction

                //determiner si les cases sont en mode old way ou new way
                c.plateauJeu.voisinsLateraux(c.iCaseDepart,c.jCaseDepart);
                boolean caseValide = c.caseABouger();
                boolean caseValideNouvelleRegle = c.caseABougerNouvelleRegle();

                //si deux trous sont possibles, le joueur doit choisir lequel combler
                if (caseValide && c.plateauJeu.coordonneesTrouDesilotage[0]!= -1) {
                    c.setCaseABouger(c.iCaseSelectionnee,c.jCaseSelectionnee);
                    c.messageerreur.setText("");
                    c.doTransition(Evenements.valideMaisDeuxTrous);
                }
                else {
                    if(caseValideNouvelleRegle){
                        c.messageerreur.setText("");
                        // bougerCases returns the new position of the hole. It becomes the
                        // starting square, so the next gererTrou looks for holes from there.
                        int[] coordonnes = c.plateauJeu.bougerCases(c.iCaseSelectionnee,c.jCaseSelectionnee, c.direction);
                        c.setCaseDepart(coordonnes[0],coordonnes[1]);
                    }
                    else{
                        c.messageerreur.setText(c.m.getResources().getString(R.string.erreur));
                    }
                    // This transition is fired on success and on error alike. On error, gererTrou
                    // is entered again and repeats its prompt while the error message stays shown.
                    c.doTransition(Evenements.etatsuivant);
                }
            }
            public void exit(Automate<Etats, ?> a){
            }
        },

        /** le joueur doit choisir parmi deux trous **/
        choixTrouParmiDeux{
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                if(c.format==2 && !c.joueurEstRouge){
                    c.michel.clicTrouParmiDeux();
                }
                else {
                    c.instructions.setText(c.stringjoueur()+ c.m.getResources().getString(R.string.choixparmideuxtrous));
                }
            }
            public void exit(Automate<Etats, ?> a){
            }
        },

        /** S'occupe des cases en cas de choix parmi deux trous**/
        verifTrouParmiDeux {
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;

                //le joueur a cliqué sur la case de départ : les cases bougent vers le premier trou
                if(c.iCaseDepart==c.iCaseSelectionnee && c.jCaseDepart==c.jCaseSelectionnee){

                    int[] coordonnes = c.plateauJeu.bougerCases(c.iCaseABouger,c.jCaseABouger, c.direction);
                    c.setCaseDepart(coordonnes[0], coordonnes[1]);

                    //j'enleve la couleur du second trou
                    c.plateauJeu.plateau[c.plateauJeu.coordonneesTrouDesilotage[0]][c.plateauJeu.coordonneesTrouDesilotage[1]].setBackgroundColor(Color.TRANSPARENT);
                    c.validite();

                }
                //le joueur a cliqué sur le second trou : les cases bougent vers celui-ci
                else if (c.iCaseSelectionnee==c.plateauJeu.coordonneesTrouDesilotage[0] && c.jCaseSelectionnee==c.plateauJeu.coordonneesTrouDesilotage[1]){

                    // The order matters here. The old start loses its highlight, the second hole
                    // becomes the start, the saved square becomes the selection, and only then is
                    // the direction recomputed between these two.
                    c.plateauJeu.plateau[c.iCaseDepart][c.jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
                    c.setCaseDepart(c.iCaseSelectionnee,c.jCaseSelectionnee);
                    c.setCaseSelectionnee(c.iCaseABouger,c.jCaseABouger);

                    c.setDirection();

                    int[] coordonnes = c.plateauJeu.bougerCases(c.iCaseSelectionnee,c.jCaseSelectionnee,c.direction);
                    c.setCaseDepart(coordonnes[0],coordonnes[1]);
                    c.validite();
                }

                //si le joueur clique sur une autre case, on retourne à l'état précédent
                else {
                    if(c.format==2 && !c.joueurEstRouge){
                        System.out.println("erreur choix trou parmi deux");
                    }
                    else {
                        c.invalidite();
                    }
                }
            }

            public void exit(Automate<Etats, ?> a){
            }
        },

        /** un état qui libère les boutons et une méthode de la classe Mainactivity est appelée pour rédiger l'annonce de fin de partie**/
        etatFin {
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                // All squares are removed from the grid, so no further clicks can reach the board
                // once the game is over.
                c.grille.removeAllViews(); //Vide les cases à la fin de la partie
                c.instructions.setText("");
                c.messageerreur.setText("");
                if(c.format!=3) {
                    MainActivity ma = (MainActivity) c.m;
                    ma.victoire(c.joueurEstRouge, c.format);
                }
            }
            public void exit (Automate<Etats, ?> a) {
            }
        },

        /** les deux joueurs sont bloqués : match nul **/
        matchNul{
            public void entry(Automate<Etats, ?> a){
                Controleur c = (Controleur) a;
                c.instructions.setText(c.m.getResources().getString(R.string.matchnul));
                c.messageerreur.setText(c.m.getResources().getString(R.string.retournemenu));
            }

            public void exit(Automate<Etats, ?> a){
            }
        };

    }

    /**
     * rend une chaine de caractères disant si le joueur est rouge ou jaune.
     * @return une chaine de caractères
     */
    private String stringjoueur(){
        String string;
        //modifie juste la couleur du texte en plus
        if(joueurEstRouge){
            // The red and yellow text colours match the colour of the player named in the returned
            // text.
            instructions.setTextColor(Color.rgb(162,16,16));
            string = m.getResources().getString(R.string.joueur_rouge);
        }
        else{
            instructions.setTextColor(Color.rgb(214,203,17));
            string = m.getResources().getString(R.string.joueur_jaune);
        }
        return string;
    }

    /**
     * en cas de déplacement valide, transmet cette information à la machineetats
     */
    private void validite(){
        messageerreur.setText("");
        doTransition(Evenements.valide);
    }

    /**
     * en cas de déplacement invalide, transmet cette information à la machineetats et affiche une ligne de texte
     */
    private void invalidite(){
        messageerreur.setText(m.getResources().getString(R.string.erreur));
        doTransition(Evenements.invalide);
    }

    /**
     * vérifie si la destination d'un déplacement est valide ou non
     * @param departEstGris prend en entrée la couleur de la case de départ
     * @return renvoit un boolean qui vaut vrai si la destination est valide
     */
    private boolean destinationValide(int departEstGris){
        boolean valide = false;

        //la destination doit être voisine de la case de départ
        if (departEstGris==1){ //case départ diagonale
            // From a diagonal (grey) square only the four diagonal neighbours are valid. For
            // example, from (2,2) these are (1,1), (1,3), (3,1) and (3,3).
            if ((iCaseSelectionnee==iCaseDepart+1 || iCaseSelectionnee==iCaseDepart-1) && (jCaseSelectionnee==jCaseDepart+1 || jCaseSelectionnee==jCaseDepart-1)){
                valide=true;
            }
        }
        else { //case départ bien perpendiculaire
            // From any other square only the four orthogonal neighbours are valid. For example,
            // from (2,2) these are (2,1), (2,3), (1,2) and (3,2).
            if(iCaseSelectionnee==iCaseDepart && (jCaseSelectionnee==jCaseDepart+1 || jCaseSelectionnee==jCaseDepart-1)){
                valide=true;
            }
            else if (jCaseSelectionnee==jCaseDepart && (iCaseSelectionnee==iCaseDepart+1 || iCaseSelectionnee==iCaseDepart-1)){
                valide=true;
            }
        }
        return valide;
    }

    /**
     * permet de déterminer si la case cliquée peut être déplacée selon l'"old way" :
     * la case de départ doit avoir un voisin du côté de la direction choisie.
     * @return boolean valide qui vaut vrai si la case validée par le joueur est la bonne
     */
    private boolean caseABouger(){
        // Each direction is paired with one entry of voisinsLateraux. Direction (1,0) needs index
        // 0, (-1,0) needs index 2, (0,1) needs index 3 and (0,-1) needs index 1.
        boolean isvalide= (plateauJeu.voisinsLateraux[0] && (direction[0]==1) && (direction[1]==0)
                || plateauJeu.voisinsLateraux[2] && (direction[0]==-1) && (direction[1]==0)
                || (plateauJeu.voisinsLateraux[3]) && (direction[0]==0) && (direction[1]==1)
                || (plateauJeu.voisinsLateraux[1]) && (direction[0]==0) && (direction[1]==-1));
        return isvalide;
    }

    /**
     * permet de déterminer si la case cliquée peut être déplacée selon la "new way".
     * @return boolean valide qui vaut vrai si la case validée par le joueur est la bonne
     */
    private boolean caseABougerNouvelleRegle(){ //une case bouge que si elle a des voisins des deux côtés opposés
        // This rule is stricter than caseABouger. The starting square needs neighbours on both
        // opposite sides along the axis of the move, so both entries of the pair (0,2) or (1,3)
        // must be true.
        boolean isvalide=(plateauJeu.voisinsLateraux[0] && plateauJeu.voisinsLateraux[2]  && (direction[0]==1) && (direction[1]==0))
                || (plateauJeu.voisinsLateraux[2] && plateauJeu.voisinsLateraux[0]  && (direction[0]==-1) && (direction[1]==0))
                || (plateauJeu.voisinsLateraux[3] && plateauJeu.voisinsLateraux[1] && (direction[0]==0) && (direction[1]==1))
                || (plateauJeu.voisinsLateraux[1] && plateauJeu.voisinsLateraux[3] && (direction[0]==0) && (direction[1]==-1));
        return isvalide;
    }

    /**
     * Objectif : permet de gérer les événements liés aux TextView cliqués lorsque le joueur effectue un clic sur la grille soit dans le cadre du tutoriel,
     * soit dans le cadre d'une partie normale.
     * Le clic est reconnu uniquement si c'est le joueur qui a la main
     * @param i
     * @param j : les coordonnees de la case sur la grille correspondant a la case cliquee par le joueur
     */
    void gestionClic(int i, int j){
        if(format==3){
            // In tutorial mode the click only passes its coordinates to ControleurTuto, and this
            // automaton does not change state.
            ControleurTuto.setCaseSelectionnee(i , j);
        }
        else {
            // A click counts in two-player mode (format 1), or in one-player mode only while red
            // is to play.
            if(!(format==2) || joueurEstRouge){
                setCaseSelectionnee(i,j);
                doTransition(Evenements.clicCase);
            }
        }
    }
    private void setCaseABouger(int i, int j){
        this.iCaseABouger=i;
        this.jCaseABouger=j;
    }

    private void setCaseDepart(int i, int j) {
        //Enleve la couleur sur la case du pion précédemment cliquee s'il y en a une
        plateauJeu.plateau[iCaseDepart][jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
        this.iCaseDepart = i;
        this.jCaseDepart = j;
        //met la couleur sur la case du pion
        plateauJeu.plateau[iCaseDepart][jCaseDepart].setBackgroundColor(this.m.getResources().getColor(R.color.selection));
    }

    void setCaseSelectionnee(int i, int j){
        this.iCaseSelectionnee=i;
        this.jCaseSelectionnee=j;
    }

    private void setDirection(){
        // The selection must already be set when this runs. The result is expected to be a unit
        // step such as (1,0) or (0,-1), which caseABouger and caseABougerNouvelleRegle compare
        // against.
        direction[0] = iCaseDepart - this.iCaseSelectionnee;
        direction[1] = jCaseDepart - this.jCaseSelectionnee;
    }
}
