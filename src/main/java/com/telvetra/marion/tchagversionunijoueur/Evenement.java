package com.telvetra.marion.tchagversionunijoueur;

/** Interface Evenement */
public interface Evenement<T extends Evenement<T>>
        extends Comparable<T> {}
