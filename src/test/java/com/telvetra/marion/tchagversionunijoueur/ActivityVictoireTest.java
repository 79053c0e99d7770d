/*
 * Checks the victory screen by building it with an intent holding the two extras it reads,
 * "format" and "joueurEstRouge". It then reads the displayed text and the resource the image's
 * drawable was created from.
 */
package com.telvetra.marion.tchagversionunijoueur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The victory screen shows the winner's text and image, and its button goes home. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVictoireTest {

    /**
     * setup creates, starts and resumes the activity with these extras, so its views are filled in
     * before they are read.
     */
    private ActivityVictoire ouvrir(int format, boolean joueurEstRouge) {
        Intent intent = new Intent().putExtra("format", format).putExtra("joueurEstRouge", joueurEstRouge);
        return Robolectric.buildActivity(ActivityVictoire.class, intent).setup().get();
    }

    private void verifier(ActivityVictoire victoire, String texte, int image) {
        assertEquals(texte, ((TextView) victoire.findViewById(R.id.text_gagnant)).getText().toString());
        ImageView imageVictoire = (ImageView) victoire.findViewById(R.id.imagevictoire);
        // A drawable cannot be compared to a resource id directly, so the shadow's record of the
        // resource it was created from is used instead.
        assertEquals(image, shadowOf(imageVictoire.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void texteEtImageSelonLeFormatEtLeGagnant() {
        verifier(ouvrir(1, false), "Joueur jaune a gagné !", R.drawable.victoire_jaune);
        verifier(ouvrir(1, true), "Joueur rouge a gagné !", R.drawable.victoire_rouge);
        // In format 2 with yellow winning, the text speaks of red losing while the image stays the
        // yellow one.
        verifier(ouvrir(2, false), "Joueur rouge a perdu…", R.drawable.victoire_jaune);
    }

    @Test
    public void leBoutonRevientALAccueil() {
        ActivityVictoire victoire = ouvrir(2, true);
        victoire.findViewById(R.id.buttonretourvictoire).performClick();
        assertEquals(AccueilActivity.class.getName(),
                shadowOf(victoire).getNextStartedActivity().getComponent().getClassName());
    }
}
