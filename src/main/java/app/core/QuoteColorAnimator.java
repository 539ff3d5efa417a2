/*
 * Builds background-colour pulses for a text view and derives a new quote from a realtime push.
 * quoteFromPush computes the bid change since the prior quote and the day change against an
 * adjusted previous-day close; createChangeAnimation reads the sign of such a bid change to pick a
 * green pulse for a rise, a red one for a fall, or none.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.QuoteInfo;
import de.oblefen.net.push.data.proto.RtPush;

import java.util.Date;

public final class QuoteColorAnimator {

    /**
     * Animates the view's backgroundColor property through ArgbEvaluator between two resolved
     * colour resources, for the duration given by an integer resource.
     */
    private static ObjectAnimator createColorAnimator(TextView textView, int colorFrom, int colorTo) {
        ObjectAnimator animator = ObjectAnimator.ofObject(textView, "backgroundColor", new ArgbEvaluator(),
                ContextCompat.getColor(textView.getContext(), colorFrom),
                ContextCompat.getColor(textView.getContext(), colorTo));
        animator.setDuration(textView.getContext().getResources().getInteger(R.integer.realtime_push_animation_duration));

        return animator;
    }

    public static AnimatorSet createRedPulse(TextView textView) {
        AnimatorSet set = new AnimatorSet();
        // Runs start to end, then back to start, so the view ends on the start colour.
        set.playSequentially(
                createColorAnimator(textView, R.color.realtime_push_color_red_start, R.color.realtime_push_color_red_end),
                createColorAnimator(textView, R.color.realtime_push_color_red_end, R.color.realtime_push_color_red_start)
        );

        return set;
    }

    public static AnimatorSet createGreenPulse(TextView textView) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(
                createColorAnimator(textView, R.color.realtime_push_color_green_start, R.color.realtime_push_color_green_end),
                createColorAnimator(textView, R.color.realtime_push_color_green_end, R.color.realtime_push_color_green_start)
        );

        return set;
    }

    public static AnimatorSet createChangeAnimation(IQuoteInfo previousQuote, TextView changePercentView) {
        AnimatorSet animator = null;
        if(previousQuote != null && changePercentView != null) {
            // An unchanged quote or a null argument returns null, so callers must check before
            // starting it.
            if (previousQuote.absoluteToPreviousQuote() > 0) {
                animator = createGreenPulse(changePercentView);
            } else if (previousQuote.absoluteToPreviousQuote() < 0) {
                animator = createRedPulse(changePercentView);
            }
        }

        return animator;
    }

    public static IQuoteInfo quoteFromPush(RtPush push, IQuoteInfo data) {
        // Without prior data or a bid there is nothing to compare against, so null is returned.
        if (data != null && push.Bid != null) {
            // Bid and ask pass through float, so they keep only float precision.
            double bid = push.Bid.floatValue();
            double ask = push.Ask == null ? 0 : push.Ask.floatValue();
            // The bid timestamp wins; the ask timestamp is used only when the bid timestamp is
            // missing.
            long timestamp = (push.BidTimestamp == null) ? push.AskTimestamp : push.BidTimestamp;

            double changeSinceLastQuote = bid - data.bid();
            Double valueMultiplier = data.valueMultiplier();
            Double valueDivider = data.valueDivider();

            double absolute;
            double percent;
            // The previous-day quote is divided by the divider, then multiplied by the multiplier,
            // each step skipped when null or zero. Example: close 200 with divider 100 and no
            // multiplier gives 2, and a bid of 2.1 yields absolute 0.1 and percent (2.1 / 2 - 1) *
            // 100 = 5.
            if (data.previousDayQuote() != 0d) {
                double divided = data.previousDayQuote();
                if (valueDivider != null && valueDivider != 0d) {
                    divided /= valueDivider;
                }
                double multiplied = divided;
                if (valueMultiplier != null && valueMultiplier != 0d) {
                    multiplied *= valueMultiplier;
                }
                absolute = bid - multiplied;
                percent = ((bid / multiplied) - 1) * 100d;
            } else {
                percent = data.percent();
                absolute = data.absolute();
            }

            return QuoteInfo.builder() //
                .instrumentType(data.instrumentType()) //
                .bid(bid) //
                .ask(ask) //
                .percent(percent) //
                .absolute(absolute) //
                .previousDayQuote(data.previousDayQuote()) //
                .pushIdentifier(push.Room) //
                .quoteDate(DateUtils.formatQuoteDate(new Date(timestamp))) //
                .quoteDateRaw(new Date(timestamp)) //
                .absoluteToPreviousQuote(changeSinceLastQuote) //
                .currency(data.currency()) //
                .valueMultiplier(data.valueMultiplier())
                .valueDivider(data.valueDivider())
                .build();
        }
        return null;
    }
}
