package com.telvetra.marion.tchagversionunijoueur;

/**
 * Interface Etat
 */

public interface Etat<T extends Etat<T>>
        extends Comparable<T> {

    /**
     * La méthode entry est executé à l'entrée dans un état
     */
    void entry(Automate<T, ?> autom);

    /**
     * La méthode exit est executé à la sortie d'un état
     */
    void exit(Automate<T, ?> autom);
}
