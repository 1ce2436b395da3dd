/*
 * Takes a freshly delivered order through the customer's status screen into the feedback screen.
 * It checks the screen's labels, sends a rating of 4 with a comment, and confirms by the server's
 * nearby-store lookup that the store's rating now reads 4.0.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;

import com.garsara.mybasket.modules.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback: a rating and a comment sent for a delivered order feed the store's rating; the screen closes. */
public class FeedbackTest extends CustomerOrderBase {

    @Test
    public void afterReceiptARatingAndACommentFeedTheStoresRating() throws Exception {
        Order order = place("Milk", "2", "1L");
        // The grocery accepts the order, prices its one item at 9 and sends it out, which leaves
        // an action button on the status screen.
        outForDelivery(order, 9);
        OrderStatusActivity status = statusScreen(0);
        click(status.findViewById(R.id.tvOrderAction));
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        // All visible texts of the window are joined in screen order, one per line, so the order
        // of the labels is checked too.
        String shown = texts(feedback.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("Give feedback\nOrder number\n" + order.getOrder_number() + "\nRate us\n"));
        assertTrue(shown, shown.endsWith("Send\nSkip\n"));
        assertEquals("Comment", ((EditText) feedback.findViewById(R.id.edtComment)).getHint().toString());

        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
        type(feedback.findViewById(R.id.edtComment), "Fresh & quick, thanks");
        click(feedback.findViewById(R.id.btnSend));
        // Sending runs in the background, so the test waits for the screen to close instead of
        // checking at once.
        waitUntil("the feedback sent", feedback::isFinishing);
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        // The status screen underneath is closed as well, so the customer does not return to it.
        assertTrue(status.isFinishing());
        assertEquals("4.0", nearbyStore(groceryId, LAT, LNG).getRating());
    }
}
