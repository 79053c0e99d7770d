package com.telvetra.marion.tchagversionunijoueur;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Tutorial state machine held entirely in static fields, so only one tutorial can run at a time;
 * setInfo must be called before init, and init before any click reaches setCaseSelectionnee.
 */
class ControleurTuto {
    private static PlateauJeu plateauJeu;
    private static Controleur c;
    private static int iCaseDepart = 0;
    private static int jCaseDepart = 0;
    private static int iCaseSelectionnee = 0;
    private static int jCaseSelectionnee = 0;
    private static int iCaseABouger = 0;
    private static int jCaseABouger = 0;
    /**
     * Row and column offset from the selected square to the start square (start minus selection);
     * -1,-1 is used as the "no direction yet" marker by the hole explanation step.
     */
    private static int[] direction = new int[2];
    private static GridLayout grille;
    private static TutoActivity t;
    private static TextView instructions2;
    private static TextView messageerreur;
    private static Button boutonSuivant;
    private static boolean joueurEstRouge = true;
    /**
     * Rows are {row, column}; a {-1, -1} row marks an unused slot, as in the lesson tables built
     * by init.
     */
    private static int [][] positionsPionsRouges = new int [4] [2];
    private static int [][] positionsPionsJaunes = new int [4] [2];
    /**
     * Sized for 17 removed squares, the longest list used by lesson 3; the other lessons pad with
     * {-1, -1}.
     */
    private static int [][] positionsCasesSupprimees = new int [17] [2];
    private static EtatsTuto etatCourant = EtatsTuto.ATTENTE_PION;

    /**
     * Initialise les parametres statiques du controleur du tuto
     * @param g
     * @param i
     * @param i2
     * @param m
     * @param tuto
     * @param suivant
     * @param xana
     */
    static void setInfo(GridLayout g, TextView i, TextView i2, TextView m, TutoActivity tuto, Button suivant,
                        Controleur xana){
        // The i parameter is not stored; the static instruction text is set only through
        // instructions2.
        grille = g;
        messageerreur = m;
        c = xana;
        t = tuto;
        instructions2 = i2;
        boutonSuivant = suivant;
    }


	/**
	 * Naviguer dans les étapes de la machine d'états du tuto
	 * 1 pour avancer selon le fil de ta machine d'états
	 * -1 pour revenir à l'état précédent lorsqu'on fait une erreur
	 * une valeur supérieure à 1 donne directement le niveau de l'état visé
	 * 5 pour revenir à EXPLICATION_TROU
	 * 11 pour passer à PRESQUE_FIN depuis explication trou
	 */
	private static void transition(int transition){
		// Read before reassigning so that relative moves (1, -1) are computed from the state being
		// left.
		int levelCourant = etatCourant.level();
		// Any value above 1 is an absolute level, so transition(1) is always relative and there is
		// no way to jump directly to level 1.
		if(transition>1){
			etatCourant = convertIntEtat(transition);
		}else{
			// From ATTENTE_PION, -1 gives level -1, which convertIntEtat maps back to ATTENTE_PION
			// through its default branch.
			etatCourant = convertIntEtat(levelCourant+transition);
		}
		// The error message is cleared on every move and only refilled for a backward step, so
		// messages set by the caller just before transition(1) are lost.
		messageerreur.setText("");
		if(transition<0){
			messageerreur.setText(R.string.erreur);
		}
		boutonSuivant.setVisibility(View.INVISIBLE);
		// run() may itself call transition again, so one call can chain through several states
		// recursively, for example VERIF_PION to EXPLICATION_DESTINATION in a single click.
		run();
	}

    /**
     * Donne l'état correspondant au level_
     * @param level_
     * @return
     */
	private static EtatsTuto convertIntEtat(int level_){
		EtatsTuto tuto;
		switch (level_) {
			case 0 : tuto = EtatsTuto.ATTENTE_PION; break;
			case 1 : tuto = EtatsTuto.VERIF_PION; break;
			case 2 : tuto = EtatsTuto.EXPLICATION_DESTINATION; break;
			case 3 : tuto = EtatsTuto.ATTENTE_DESTINATION; break;
			case 4 : tuto = EtatsTuto.VERIF_DESTINATION; break;
			case 5 : tuto = EtatsTuto.EXPLICATION_TROU; break;
			case 6 : tuto = EtatsTuto.GERER_TROU; break;
			case 7 : tuto = EtatsTuto.VERIF_TROU; break;
			case 8 : tuto = EtatsTuto.EXPLICATION_CHOIX; break;
			case 9 : tuto = EtatsTuto.CHOIX_TROU_PARMI_DEUX; break;
			case 10 : tuto = EtatsTuto.VERIF_TROU_PARMI_DEUX; break;
			case 11 : tuto = EtatsTuto.PRESQUE_FIN; break;
			case 12 : tuto = EtatsTuto.FIN; break;
			// Unknown levels, including negative ones, fall back to the first state rather than
			// failing.
			default : tuto = EtatsTuto.ATTENTE_PION; break;
		}
		return tuto;
	}


    /**
     * Initialiser le plateau du tuto et lance la machine d'états du tuto en fonction de la leçon
     * @param lecon
     */
	public static void init(int lecon){
		// Resetting the state first lets init restart a lesson while another is in progress.
		etatCourant = EtatsTuto.ATTENTE_PION;
        boutonSuivant.setVisibility(View.INVISIBLE);
		plateauJeu = new PlateauJeu(grille,t,c);
		plateauJeu.initialisationPlateau();
        // Lesson 3 starts with one red pawn and 17 removed squares; any value other than 1 or 3
        // uses the last layout.
        if(lecon == 3) {
			int tempoR[][] = {{2, 3}, {-1, -1}, {-1, -1}, {-1, -1}};
			int tempoJ[][] = {{3, 1}, {4, 1}, {4, 2}, {0, 3}};
			int tempoS[][] = {{0, 0}, {1, 0}, {0, 1}, {0, 2}, {1, 2}, {3, 3}, {3, 4}, {3, 5}, {4, 3}, {4, 4}, {4, 5}
					, {5, 3}, {5, 4}, {5, 5}, {1, 1}, {2, 4}, {2, 5}};
			positionsPionsJaunes = tempoJ;
			positionsPionsRouges = tempoR;
			positionsCasesSupprimees = tempoS;
		}else if (lecon ==1){
			int tempoR[][] = {{1, 2}, {2, 1}, {3, 4}, {4, 1}};
			int tempoJ[][] = {{1, 3}, {1, 4}, {4, 5}, {4, 2}};
			int tempoS[][] = {{0, 0}, {1, 0}, {0, 1}, {5, 5}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}
					, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}};
			positionsPionsJaunes = tempoJ;
			positionsPionsRouges = tempoR;
			positionsCasesSupprimees = tempoS;
		}else {
			int tempoR[][] = {{1, 1}, {3, 1}, {4, 4}, {-1, -1}};
			int tempoJ[][] = {{1, 3}, {1, 4}, {4, 1}, {4, 2}};
			int tempoS[][] = {{0, 5}, {0, 4}, {0, 3}, {5, 0}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}
					, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}};
			positionsPionsJaunes = tempoJ;
			positionsPionsRouges = tempoR;
			positionsCasesSupprimees = tempoS;
		}
		// The "next" button only advances from the explanation states; in waiting or verification
		// states a click does nothing.
		boutonSuivant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(etatCourant==EtatsTuto.EXPLICATION_TROU||etatCourant==EtatsTuto.EXPLICATION_DESTINATION||
                        etatCourant==EtatsTuto.EXPLICATION_CHOIX||etatCourant==EtatsTuto.PRESQUE_FIN){
					transition(1);
				}
			}
		});
	}


    /**
     * Definit le fil de la machine d'états du tuto
     * Intègre la validation des actions
     * -------------------------
     * Etat0 - attente sélection pion
     * ->dès setCaseSelectionnee --> Etat1
     * -------------------IF ERROR : indiquer problème et retour à Etat 0
     * Etat1 - vérification sélection pion
     * -------------------ELSE  : --> Etat 2 -transition(1)
     * Etat2 - explication déplacement
     * -->appui sur bouton suivant --> Etat3
     * Etat3 - attente sélection destination
     * ->dès setCaseSelectionnee
     * Etat4 - vérification sélection destination
     * ------------------IF ERROR : indiquer problème et retour à Etat 3
     * -------------------ELSE  : bougerPion --> Etat 5
     * Etat5 - explication trou
     * ------------------ si pas de trou : --> Etat 11 -transition(11)
     * ------------------ sinon : bouton suivant --> Etat 6
     * Etat6 - gérer trou
     * -->traité par l'activité
     * Etat7 - vérification caseABouger
     * ------------------IF ERROR : indiquer problème et Etat6
     * ------------------ si Ilot --> Etat8 -transition(1)
     * ------------------ sinon --> bougerCases --> Etat5
     * Etat8 - demander d'avancer
     * ------------------ appui sur bouton suivant --> Etat9
     * Etat9 - supprimer trou
     * -->traité par l'activité
     * Etat10 - vérification ouverture
     * ------------------IF ERROR : indiquer problème et Etat9
     * ------------------ sinon --> bougerCases --> Etat5
     * Etat11 - indiquer à quoi le trou a servi
     * -->bouton suivant pour fin du tuto
     * Etat12 - fin tuto
     * -->retour au menu
     */
    public static void run(){
        switch (etatCourant) {
			// Pawns are placed again on every return to this state, so an error always restarts
			// from the initial layout.
			case ATTENTE_PION : plateauJeu.initialisationPionsTuto(positionsPionsRouges,positionsPionsJaunes,positionsCasesSupprimees);
				instructions2.setText(R.string.tuto1);
				break;
             // attend sélection par l'utilisateur
			case VERIF_PION :
				// A square with numeroPion -1 holds no pawn; the pawn must also belong to the
				// player colour, which is always red here.
				if(plateauJeu.plateau[iCaseSelectionnee][jCaseSelectionnee].getNumeroPion()>-1 && plateauJeu.plateau[iCaseSelectionnee][jCaseSelectionnee].getPionRouge() == joueurEstRouge){
					setCaseDepart(iCaseSelectionnee,jCaseSelectionnee);
					transition(1);
				}else{
					messageerreur.setText(R.string.erreur);
					transition(-1);
				}
                break;

			case EXPLICATION_DESTINATION : boutonSuivant.setVisibility(View.VISIBLE);
                boutonSuivant.setText(c.m.getResources().getString(R.string.ok));
				// getEstGris() == 1 means the start square allows diagonal moves, otherwise
				// orthogonal moves; destinationValide applies the same split.
				if(plateauJeu.plateau[iCaseDepart][jCaseDepart].getEstGris()==1){
					instructions2.setText(R.string.tuto2);
					casesvertesdiagonales();

				}else {
					instructions2.setText(R.string.tuto3);
					casesvertesadjacentes();

				}
				break;

			// Pawns are reset here too, so a wrong destination also undoes any pawn placement done
			// in between.
			case ATTENTE_DESTINATION : plateauJeu.initialisationPionsTuto(positionsPionsRouges,positionsPionsJaunes,positionsCasesSupprimees);
				instructions2.setText(R.string.tuto4);
				break;

			case VERIF_DESTINATION :
				int couleurCaseSelectionnee = plateauJeu.plateau[iCaseSelectionnee][jCaseSelectionnee].getEstGris();
				int numeroPion = plateauJeu.plateau[iCaseSelectionnee][jCaseSelectionnee].getNumeroPion();
				boolean couleurPionCaseSelectionnee = plateauJeu.plateau[iCaseSelectionnee][jCaseSelectionnee].getPionRouge();
				// Reset so the hole explanation treats this move as having no push direction yet.
				direction[0]=-1;
				direction[1]=-1;
				//Joueur avance sur case trou (gris)
				if(couleurCaseSelectionnee==0){
					transition(-1);
					messageerreur.setText(R.string.tuto5);
				//Joueur avance sur case déjà occupée par pion de sa couleur
				} else if(numeroPion>-1 && (couleurPionCaseSelectionnee == joueurEstRouge)){
					transition(-1);
					messageerreur.setText(R.string.tuto5);
				} else {
				//Verification de la validité de l'action
					int couleurCaseDepart = plateauJeu.plateau[iCaseDepart][jCaseDepart].getEstGris();
					boolean valide = destinationValide(couleurCaseDepart);
					if(valide){
						// Only after a valid move does the start square become the vacated square
						// whose hole is examined next.
						plateauJeu.bougerPion(iCaseDepart,jCaseDepart,iCaseSelectionnee,jCaseSelectionnee);
						transition(1);
					}else {
						transition(-1);
						messageerreur.setText(R.string.tuto5);
					}
				}
				break;

			case EXPLICATION_TROU :
				// With no hole left behind, the start highlight is cleared and the lesson skips to
				// PRESQUE_FIN (level 11).
				if(!plateauJeu.detecterTrou(iCaseDepart,jCaseDepart)){
					plateauJeu.plateau[iCaseDepart][jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
					transition(11);
				}else {
					boutonSuivant.setVisibility(View.VISIBLE);
					casestransparentes();
					// A first coordinate other than -1 means PlateauJeu found a hole that splits
					// the board into islands.
					if(plateauJeu.coordonneesTrouDesilotage[0]!=-1){
						casesvertesadjacentes();
						instructions2.setText(R.string.ilots);
						plateauJeu.plateau[plateauJeu.coordonneesTrouDesilotage[0]][plateauJeu.coordonneesTrouDesilotage[1]].setBackgroundColor(Color.LTGRAY);
					}else{
						casesvertesadjacentesNouvelleRegle();
						// direction still at -1,-1 means no square has been pushed yet in this
						// explanation cycle.
						if(direction[0]==-1 && direction[1]==-1) {
							instructions2.setText(R.string.tuto7);
						}else{
							instructions2.setText(R.string.tuto8);
							messageerreur.setText(R.string.tuto7);
						}
					}
				}
				break;

			case VERIF_TROU :
				// direction must be set before caseABouger and caseABougerNouvelleRegle read it,
				// and voisinsLateraux must be refreshed for the current start square.
				setDirection();
				plateauJeu.voisinsLateraux(iCaseDepart,jCaseDepart);
				boolean caseValide = caseABouger();
				boolean caseValideNouvelleRegle = caseABougerNouvelleRegle();
				if(caseValide && plateauJeu.coordonneesTrouDesilotage[0]!=-1){
					setCaseABouger(iCaseSelectionnee,jCaseSelectionnee);
					casestransparentes();
					// Squares 1,2 and 2,3 and the red choices 2,2 or 1,3 are fixed for the lesson
					// 3 layout; other layouts do not reach this branch because the island check
					// fails.
					plateauJeu.plateau[1][2].setBackgroundColor(Color.GREEN);
					plateauJeu.plateau[2][3].setBackgroundColor(Color.GREEN);
					if(iCaseSelectionnee==2){
						plateauJeu.plateau[2][2].setBackgroundColor(Color.RED);
					}else{
						plateauJeu.plateau[1][3].setBackgroundColor(Color.RED);
					}
					messageerreur.setText("");
					transition(1);
				}else if(caseValideNouvelleRegle){
					casestransparentes();
					messageerreur.setText("");
					// bougerCases returns the square left empty, which becomes the new start so
					// the next hole explanation looks around it.
					int [] coordonnes = plateauJeu.bougerCases(iCaseSelectionnee,jCaseSelectionnee,direction);
					setCaseDepart(coordonnes[0],coordonnes[1]);
					boutonSuivant.setVisibility(View.VISIBLE);
					// Level 5 is absolute, returning to EXPLICATION_TROU for the next hole.
					transition(5);
				}else{
					messageerreur.setText(R.string.erreur);
					transition(-1);
				}
                break;

			case EXPLICATION_CHOIX : boutonSuivant.setVisibility(View.VISIBLE);
				instructions2.setText(R.string.tuto20);
				break;

			case CHOIX_TROU_PARMI_DEUX : instructions2.setText(R.string.tuto20);	// attend la sélection par l'utilisateur
				break;

			case VERIF_TROU_PARMI_DEUX :
				// Choosing the current start keeps the first candidate and pushes the square saved
				// in iCaseABouger.
				if(iCaseDepart==iCaseSelectionnee&&jCaseDepart==jCaseSelectionnee){
					int [] coordonnes = plateauJeu.bougerCases(iCaseABouger,jCaseABouger,direction);
					setCaseDepart(coordonnes[0],coordonnes[1]);
					plateauJeu.plateau[plateauJeu.coordonneesTrouDesilotage[0]][plateauJeu.coordonneesTrouDesilotage[1]].setBackgroundColor(Color.TRANSPARENT);
					transition(5);
				}else{
					// Choosing the island hole makes it the new start, then recomputes direction
					// against the saved square before pushing it.
					if(iCaseSelectionnee==plateauJeu.coordonneesTrouDesilotage[0]&&jCaseSelectionnee==plateauJeu.coordonneesTrouDesilotage[1]){
						plateauJeu.plateau[iCaseDepart][jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
						setCaseDepart(iCaseSelectionnee,jCaseSelectionnee);
						iCaseSelectionnee=iCaseABouger;
						jCaseSelectionnee=jCaseABouger;
						setDirection();
						int [] coordonnes = plateauJeu.bougerCases(iCaseSelectionnee,jCaseSelectionnee,direction);
						setCaseDepart(coordonnes[0],coordonnes[1]);
						transition(5);
					}else{
						transition(-1);
					}
				}
                break;

			case PRESQUE_FIN:
				instructions2.setText(R.string.tuto8);
				plateauJeu.plateau[1][3].setBackgroundColor(Color.TRANSPARENT);
				plateauJeu.plateau[2][2].setBackgroundColor(Color.TRANSPARENT);
				messageerreur.setText(R.string.tuto11);
				boutonSuivant.setVisibility(View.VISIBLE);
				break;

			case FIN : t.retourMenu(); break;

            default:break;
        }
    }


	/**
	 * Rendre transparentes les cases tout autour de iCaseDepart/jCaseDepart
	 */
	private static void casestransparentes(){
			if(iCaseDepart>0){
				if(jCaseDepart>0){
					plateauJeu.plateau[iCaseDepart-1][jCaseDepart-1].setBackgroundColor(Color.TRANSPARENT);
				}
				if(jCaseDepart<5){
					plateauJeu.plateau[iCaseDepart-1][jCaseDepart+1].setBackgroundColor(Color.TRANSPARENT);
				}
			}
			if(iCaseDepart<5){
				if(jCaseDepart>0){
					plateauJeu.plateau[iCaseDepart+1][jCaseDepart-1].setBackgroundColor(Color.TRANSPARENT);
				}
				if(jCaseDepart<5){
					plateauJeu.plateau[iCaseDepart+1][jCaseDepart+1].setBackgroundColor(Color.TRANSPARENT);
				}
			}
		if(iCaseDepart>0){
			plateauJeu.plateau[iCaseDepart-1][jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
		}
		if(iCaseDepart<5){
			plateauJeu.plateau[iCaseDepart+1][jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
		}
		if(jCaseDepart>0){
			plateauJeu.plateau[iCaseDepart][jCaseDepart-1].setBackgroundColor(Color.TRANSPARENT);
		}
		if(jCaseDepart<5){
			plateauJeu.plateau[iCaseDepart][jCaseDepart+1].setBackgroundColor(Color.TRANSPARENT);
		}
	}


    /**
     * Colorier en vert les cases gris en diagonale
     */
	private static void casesvertesdiagonales(){
		if(iCaseDepart>0){
			if(jCaseDepart>0){
				if(plateauJeu.plateau[iCaseDepart-1][jCaseDepart-1].getEstGris()!=0){
					plateauJeu.plateau[iCaseDepart-1][jCaseDepart-1].setBackgroundColor(Color.GREEN);
				}

			}
			if(jCaseDepart<5){
				if(plateauJeu.plateau[iCaseDepart-1][jCaseDepart+1].getEstGris()!=0) {
					plateauJeu.plateau[iCaseDepart - 1][jCaseDepart + 1].setBackgroundColor(Color.GREEN);
				}
			}
		}
		if(iCaseDepart<5){
			if(jCaseDepart>0){
				if(plateauJeu.plateau[iCaseDepart+1][jCaseDepart-1].getEstGris()!=0) {
					plateauJeu.plateau[iCaseDepart + 1][jCaseDepart - 1].setBackgroundColor(Color.GREEN);
				}
			}
			if(jCaseDepart<5){
				if(plateauJeu.plateau[iCaseDepart+1][jCaseDepart+1].getEstGris()!=0) {
					plateauJeu.plateau[iCaseDepart + 1][jCaseDepart + 1].setBackgroundColor(Color.GREEN);
				}
			}
		}
	}


    /**
     * Colorier en vert les cases gris voisines
     */
	private static void casesvertesadjacentes(){
		if(iCaseDepart>0){
			if(plateauJeu.plateau[iCaseDepart-1][jCaseDepart].getEstGris()!=0) {
				plateauJeu.plateau[iCaseDepart-1][jCaseDepart].setBackgroundColor(Color.GREEN);
			}
		}
		if(iCaseDepart<5){
			if(plateauJeu.plateau[iCaseDepart+1][jCaseDepart].getEstGris()!=0) {
				plateauJeu.plateau[iCaseDepart + 1][jCaseDepart].setBackgroundColor(Color.GREEN);
			}
		}
		if(jCaseDepart>0){
			if(plateauJeu.plateau[iCaseDepart][jCaseDepart-1].getEstGris()!=0) {
				plateauJeu.plateau[iCaseDepart][jCaseDepart - 1].setBackgroundColor(Color.GREEN);
			}
		}
		if(jCaseDepart<5){
			if(plateauJeu.plateau[iCaseDepart][jCaseDepart+1].getEstGris()!=0) {
				plateauJeu.plateau[iCaseDepart][jCaseDepart + 1].setBackgroundColor(Color.GREEN);
			}
		}
	}


    /**
     * Colorier en vert les cases gris voisines selon nouvelle règle de saut
     */
	private static void casesvertesadjacentesNouvelleRegle(){
		// The new rule needs both opposite neighbours to be present, so squares on the board edge
		// never qualify along that axis.
		if(iCaseDepart>0&&iCaseDepart<5&& (plateauJeu.plateau[iCaseDepart-1][jCaseDepart].getEstGris()!=0)
				&&(plateauJeu.plateau[iCaseDepart+1][jCaseDepart].getEstGris()!=0)) {
			plateauJeu.plateau[iCaseDepart-1][jCaseDepart].setBackgroundColor(Color.GREEN);
			plateauJeu.plateau[iCaseDepart+1][jCaseDepart].setBackgroundColor(Color.GREEN);
		}
		if(jCaseDepart>0&&jCaseDepart<5&& (plateauJeu.plateau[iCaseDepart][jCaseDepart-1].getEstGris()!=0)
				&&(plateauJeu.plateau[iCaseDepart][jCaseDepart+1].getEstGris()!=0)) {
			plateauJeu.plateau[iCaseDepart][jCaseDepart-1].setBackgroundColor(Color.GREEN);
			plateauJeu.plateau[iCaseDepart][jCaseDepart+1].setBackgroundColor(Color.GREEN);
		}
	}


    /**
     * Vérifier que l'utilisateur a bien avancé d'une case
     */
	private static boolean destinationValide(int departEstGris){
		boolean valide = false;
		if(departEstGris == 1){
			if((iCaseSelectionnee==iCaseDepart+1||iCaseSelectionnee==iCaseDepart-1)&&
					(jCaseSelectionnee==jCaseDepart+1||jCaseSelectionnee==jCaseDepart-1)){
				valide = true;
			}
		}else{
			if(iCaseSelectionnee==iCaseDepart&&(jCaseSelectionnee==jCaseDepart+1||jCaseSelectionnee==jCaseDepart-1)){
				valide = true;
			}
			if(jCaseSelectionnee==jCaseDepart&&(iCaseSelectionnee==iCaseDepart+1||iCaseSelectionnee==iCaseDepart-1)){
				valide = true;
			}
		}
		return valide;
	}


    /**
     * Verifier que l'utilisateur a bien sélectionné un pion qui peut etre bouge selon ancienne règle de saut
     */
	private static boolean caseABouger (){
		// Each index in voisinsLateraux is paired with one unit direction; only that one side
		// needs a neighbour.
		return ((plateauJeu.voisinsLateraux[0]&&(direction[0]==1&&direction[1]==0))
				||(plateauJeu.voisinsLateraux[2]&&(direction[0]==-1&&direction[1]==0))
				||(plateauJeu.voisinsLateraux[3]&&(direction[0]==0&&direction[1]==1))
				||(plateauJeu.voisinsLateraux[1]&&(direction[0]==0&&direction[1]==-1)));
	}



    /**
     * Verifier que l'utilisateur a bien sélectionné un pion qui peut etre bouge selon nouvelle règle de saut
     */
	private static boolean caseABougerNouvelleRegle (){
		// Both opposite neighbours are required, whatever the direction along that axis.
		return ((plateauJeu.voisinsLateraux[0]&&plateauJeu.voisinsLateraux[2]&&(direction[0]==1&&direction[1]==0))
				||(plateauJeu.voisinsLateraux[2]&&plateauJeu.voisinsLateraux[0]&&(direction[0]==-1&&direction[1]==0))
				||(plateauJeu.voisinsLateraux[3]&&plateauJeu.voisinsLateraux[1]&&(direction[0]==0&&direction[1]==1))
				||(plateauJeu.voisinsLateraux[1]&&plateauJeu.voisinsLateraux[3]&&(direction[0]==0&&direction[1]==-1)));
	}


    /**
     * Appelée par les listeners des cases lors d'un clic
     * La case cliquée devient sélectionnée et on lance la phase vérification
     * permet d'identifier le pion a bouger lors du choix pour l'utilisateur (étape tuto)
     * @param i
     * @param j
     */
    static void setCaseSelectionnee(int i, int j){
		// Clicks during an explanation state are refused so that only the button advances them.
		if(etatCourant!=EtatsTuto.EXPLICATION_DESTINATION&&etatCourant!=EtatsTuto.EXPLICATION_TROU
                &&etatCourant!=EtatsTuto.EXPLICATION_CHOIX&&etatCourant!=EtatsTuto.PRESQUE_FIN){
			iCaseSelectionnee=i;
			jCaseSelectionnee=j;
			transition(1);
		}else{
			messageerreur.setText(R.string.tuto19);
		}
    }


    /**
     * Appelée seulement par run()
     * @param i
     * @param j
     */
    private static void setCaseDepart(int i, int j){
		// The old start is cleared before updating, so the previous highlight never remains.
		plateauJeu.plateau[iCaseDepart][jCaseDepart].setBackgroundColor(Color.TRANSPARENT);
        iCaseDepart=i;
        jCaseDepart=j;
        plateauJeu.plateau[iCaseDepart][jCaseDepart].setBackgroundColor(t.getResources().getColor(R.color.selection));
    }


    /**
     * Appelée par run() : direction entre la case de départ et la case sélectionnée
     */
	private static void setDirection(){
		// Example: start 2,3 and selection 2,2 give direction 0,1.
		direction[0]=iCaseDepart-iCaseSelectionnee;
		direction[1]=jCaseDepart-jCaseSelectionnee;
	}


    /**
     * Appelée par run()
     * @param i
     * @param j
     */
	private static void setCaseABouger(int i, int j) {
		iCaseABouger = i;
		jCaseABouger = j;
	}

	//Etats de déroulement de la machine d'états du tuto
	private enum EtatsTuto{
		/*Etat0*/ ATTENTE_PION(0),/*Etat1*/ VERIF_PION(1),/*Etat2*/ EXPLICATION_DESTINATION(2),/*Etat3*/ ATTENTE_DESTINATION(3),/*Etat4*/ VERIF_DESTINATION(4),
		/*Etat5*/ EXPLICATION_TROU(5),/*Etat6*/ GERER_TROU(6),/*Etat7*/ VERIF_TROU(7),/*Etat8*/ EXPLICATION_CHOIX(8),/*Etat9*/ CHOIX_TROU_PARMI_DEUX(9),
		/*Etat10*/ VERIF_TROU_PARMI_DEUX(10), /*Etat11*/ PRESQUE_FIN(11), /*Etat12*/ FIN(12);
		private final int level;

		EtatsTuto(int level){
			this.level=level;
		}

		private int level() {return level;}
	}
}
