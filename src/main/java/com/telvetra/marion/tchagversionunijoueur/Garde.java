package com.telvetra.marion.tchagversionunijoueur;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  @Garde Annotation des gardes de la machine à etats du Controleur
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Garde {
    /**
     * Text of the guard condition, kept at runtime so it can be read by reflection.
     */
    String garde();
}
