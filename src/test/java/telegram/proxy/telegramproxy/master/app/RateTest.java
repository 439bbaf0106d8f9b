/*
 * Checks the rating prompt that shows on the launch with stored count 2. A rating of zero warns
 * and asks again, five stars open the store page, and a later launch shows no new prompt.
 */
package telegram.proxy.telegramproxy.master.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telegram.proxy.telegramproxy.master.R;

@RunWith(RobolectricTestRunner.class)
public class RateTest extends AppHost {

    private static Dialog rate(Dialog dialog, int stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One frame lets the click's result run before the newest dialog is read.
        pass(FRAME);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fiveStarsOpenTheStorePageAndEndThePrompts() throws Exception {
        serve("fetchProx", 200, proxies(1));
        launch(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.RateTitle), text(dialog.findViewById(R.id.sub_title)));
        assertEquals(activity.getString(R.string.RateMessage), text(dialog.findViewById(R.id.body)));

        Dialog again = rate(dialog, 0);
        assertEquals(activity.getString(R.string.rateError), ShadowToast.getTextOfLatestToast());
        // The newest dialog is a different one from the first, so a zero rating opens the prompt
        // again.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        // Five stars open no further dialog, so the newest dialog is still the one just rated.
        assertSame(again, rate(again, 5));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=telegram.proxy.telegramproxy.master", store.getDataString());

        launch(7);
        // On count 7 the newest dialog is still the rated one, so the five-star rating stopped the
        // prompt from showing again.
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
