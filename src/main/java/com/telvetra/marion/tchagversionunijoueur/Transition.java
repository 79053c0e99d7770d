package com.telvetra.marion.tchagversionunijoueur;

/** Classe de base d'une Transition */

public class Transition<S extends Etat<S>, E extends Evenement<E>> {

    private Etat       <S>       src;    // l'état source de la transition
    private Evenement  <E>       ev;     // le déclencheur de la transition
    private Etat       <S>       dst;    // l'état destination de la transition

    /**
     * Les attributs sont fixés par la construction.
     */
    public Transition (Etat<S> src, Evenement<E> ev, Etat<S> dst) {
        this.src = src;
        this.ev = ev;
        this.dst = dst;
    }

    /** Acceseurs, attention il n'y a pas de mutateurs */
    public Etat       <S>       getSrc () { return this.src;  }
    public Etat       <S>       getDst () { return this.dst;  }
    public Evenement <E>       getEv  () { return this.ev;   }

    /** La méthode garde vérifie les préconditions. Elle vaut vrai par défaut. */
    public boolean garde(){ return true; }

    /** La méthode action assure les postconditions. Elle ne fait rien.par défaut.*/
    public void action(){}

    //représentation d'une transition : état1--ev->état2

    @Override
    public String toString(){
        return src.toString() + "--"  + ev.toString() + "->" + dst.toString();
    }
}
