/*
 * Shows a star-rating dialog and acts on the chosen score: zero stars shows an error and reopens
 * the dialog, four or more opens the in-app review flow or the store page, and anything lower only
 * gets a thank-you toast. showWithoutCount starts an asynchronous review-info request while it
 * builds the dialog. openReview later uses whatever reviewInfo that request stored, and falls back
 * to gotoPlay when it is still null. manager, reviewInfo and the two TextViews are static and are
 * overwritten on each call.
 */
package telegram.proxy.telegramproxy.master.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import telegram.proxy.telegramproxy.master.R;

public class RateDialog {

    static ReviewManager manager;
    /**
     * Set only when a request succeeds and never cleared, so a value from an earlier call can
     * still be here.
     */
    static ReviewInfo reviewInfo;
    static TextView sub_title , body;

    public static void showWithoutCount(final Activity activity) {
        final View rateDialog = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null);
        final AlertDialog.Builder rateDialogBuilder = new AlertDialog.Builder(activity);
        manager = ReviewManagerFactory.create(activity);
        // Completes asynchronously; if the user taps Rate before it finishes, reviewInfo is still
        // null and openReview sends them to the store instead.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // We can get the ReviewInfo object
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                }
            }
        });
        final RatingBar ratingBar = rateDialog.findViewById(R.id.ratingBar);
        sub_title = rateDialog.findViewById(R.id.sub_title);
        body = rateDialog.findViewById(R.id.body);

        sub_title.setText(activity.getResources().getString(R.string.RateTitle));
        body.setText(activity.getResources().getString(R.string.RateMessage));




        rateDialogBuilder.setView(rateDialog);
        rateDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.RateNow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Zero means no star was picked; the button closes this dialog, so a fresh one is
                // built, which also starts a new review request.
                if (ratingBar.getRating() == 0) {
                    Toast.makeText(activity, R.string.rateError, Toast.LENGTH_LONG).show();
                    showWithoutCount(activity);
                } else if (ratingBar.getRating() >= 4) {
                    openReview(activity);
                    // Stored only for ratings of four or more; commit() writes synchronously
                    // before returning.
                    Prefrences.getEditor().putBoolean("rated10" , true).commit();

                } else {
                    Toast.makeText(activity, "Thanks for Rating us", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Has no action of its own beyond the dialog's default dismiss.
        rateDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.Later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        rateDialogBuilder.show();
    }


    static void openReview(Activity activity) {
        if (reviewInfo != null) {
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        } else {
            gotoPlay(activity);
        }
    }


    /**
     * Tries the web store URL first and, if no activity can handle it, retries with the market
     * scheme.
     */
    private static void gotoPlay(Context context) {
        try {
            context.startActivity(rateIntentForUrl(context, "https://play.google.com/store/apps/details"));
        } catch (ActivityNotFoundException ignored) {
            context.startActivity(rateIntentForUrl(context, "market://details"));
        }
    }

    private static Intent rateIntentForUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, context.getPackageName())));
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }


}
