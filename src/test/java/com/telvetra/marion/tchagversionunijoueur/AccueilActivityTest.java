/*
 * Drives the home screen under Robolectric. The activity is created and laid out, then each button
 * is clicked in turn. The intent it started is read back from the shadow's queue of started
 * activities, and its target class is checked.
 */
package com.telvetra.marion.tchagversionunijoueur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen starts, and each of its buttons opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AccueilActivityTest {

    @Test
    public void chaqueBoutonOuvreSonEcran() {
        AccueilActivity accueil = Robolectric.setupActivity(AccueilActivity.class);

        accueil.findViewById(R.id.buttondeuxjoueurs).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so each click below
        // is checked against its own intent and never against an earlier one.
        Intent intent = shadowOf(accueil).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The two-player game must be started with no format extra.
        assertFalse(intent.hasExtra("format"));

        accueil.findViewById(R.id.buttonordinateur).performClick();
        assertEquals(ActivityChoixDifficulte.class.getName(),
                shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());

        accueil.findViewById(R.id.buttonlecons).performClick();
        assertEquals(ActivityChoixLecon.class.getName(),
                shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());

        accueil.findViewById(R.id.buttonregles).performClick();
        assertEquals(ActivityReglesJeu.class.getName(),
                shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());
    }
}
