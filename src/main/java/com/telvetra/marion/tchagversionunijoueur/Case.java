/*
 * An image button for one board square at (i, j). Its colour code estGris (0 neither, 1 grey, 2
 * white) and its pawn number and colour choose a bitmap from DistributeurBitmap. A matching code
 * is written into plateauJeu.plateauSimplifie[i][j]. Clicks are forwarded to
 * plateauJeu.c.gestionClic(i, j), and each setter redraws the square through setLevel.
 */
package com.telvetra.marion.tchagversionunijoueur;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.ViewGroup;

/**
 * Une case du plateau de jeu
 */

class Case extends AppCompatImageButton {
    boolean pionRouge;
    /**
     * -1 means the square holds no pawn.
     */
    int numeroPion = -1;


    Context context;
    PlateauJeu plateauJeu;
	int estGris;
    int i,j;  // les coordonnees de la case

	/**
	 * plateauJeu.plateauSimplifie must already be allocated, because setLevel writes into it
	 * during construction.
	 */
	public Case(Context context, PlateauJeu plateauJeu, boolean grisitude, ViewGroup.LayoutParams blp, int i, int j) {
		super(context);
        this.context = context;
        this.plateauJeu = plateauJeu;
		setLayoutParams(new ViewGroup.LayoutParams(blp));
		// true maps to code 1 (grey) and false to code 2 (white).
		if (grisitude){
			estGris = 1;
		} else {
			estGris = 2;
		}
        this.i = i;
        this.j = j;
		// numeroPion is still -1 here, so a new square is drawn empty: code 3 if grey, 4 if white.
		setLevel(estGris,pionRouge);
        ajoutListener();
        setBackgroundColor(Color.TRANSPARENT);
	}

    private void ajoutListener(){
        setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                plateauJeu.c.gestionClic(i,j);
            }
        });
    }

    public boolean getPionRouge(){
        return this.pionRouge;
    }

    public int getEstGris(){
        return this.estGris;
    }

    public int getNumeroPion(){
        return this.numeroPion;
    }

	/**
	 * Codes: grey gives 3 when empty, 5 with a red pawn and 1 with another pawn; white gives 4, 6
	 * and 2. The parameter pionRouge hides the field, while numeroPion is read from the field.
	 */
	public void setLevel(int estGris, boolean pionRouge) {
		switch(estGris) {
			case 0 : // n'est ni gris ni blanc
				setImageBitmap(DistributeurBitmap.getBitmap(0));
                plateauJeu.plateauSimplifie[i][j] = 0;
				break;
			case 1 : // est gris
				if (this.numeroPion == -1){
					setImageBitmap(DistributeurBitmap.getBitmap(3));
                    plateauJeu.plateauSimplifie[i][j] = 3;
				}else{
					if (pionRouge){
                        setImageBitmap(DistributeurBitmap.getBitmap(5));
                        plateauJeu.plateauSimplifie[i][j] = 5;
					} else{
                        setImageBitmap(DistributeurBitmap.getBitmap(1));
                        plateauJeu.plateauSimplifie[i][j] = 1;
					}
				}
				break;
			case 2 : // est blanc
				if (this.numeroPion == -1){
                    setImageBitmap(DistributeurBitmap.getBitmap(4));
                    plateauJeu.plateauSimplifie[i][j] = 4;
				} else {
					if (pionRouge){
                        setImageBitmap(DistributeurBitmap.getBitmap(6));
                        plateauJeu.plateauSimplifie[i][j] = 6;
					} else{
                        setImageBitmap(DistributeurBitmap.getBitmap(2));
                        plateauJeu.plateauSimplifie[i][j] = 2;
					}
				}
				break;
            // Draws bitmap 0 but leaves plateauSimplifie unchanged.
            default:
                setImageBitmap(DistributeurBitmap.getBitmap(0));
		}
	}

	public void setEstGris(int estGris){
		this.estGris = estGris;
		setLevel(this.estGris,this.pionRouge);
	}

	/**
	 * Passing -1 as numeroPion empties the square whatever pionRouge is.
	 */
	public void setPionRouge(boolean pionRouge, int numeroPion){
		this.pionRouge = pionRouge;
		this.numeroPion = numeroPion;
		setLevel(this.estGris,this.pionRouge);
	}
}
