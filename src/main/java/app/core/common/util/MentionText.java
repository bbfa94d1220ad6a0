/*
 * bind wraps the text in a SpannableString and runs three patterns over it in turn. Each match
 * gets a HighlightSpan whose rule calls the matching listener method. The spans and a
 * LinkMovementMethod then go on the view. linkify just delegates to bind.
 */
package app.core.common.util;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import app.ui.list.LinkHighlighter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shows a text with its @mentions, #hashtags and web links clickable; taps go to a MentionListener. */
public class MentionText {
    public interface MentionListener {
        void onMentionClick(String mention);

        void onHashtagClick(String hashtag);

        // A screen without a link handler of its own takes links in onUserClick (ProfileFragment).
        default void onLinkClick(String url) {
            onUserClick(url);
        }

        /**
         * Does nothing by default, so a listener that overrides neither link method ignores link
         * taps.
         */
        default void onUserClick(String url) {
        }
    }

    public static void bind(TextView view, String text, MentionListener listener) {
        // A null text becomes empty, so the view is cleared and no spans are set.
        SpannableString spans = new SpannableString(text == null ? "" : text);
        mark(spans, Pattern.compile("@[\\w.]+"), listener::onMentionClick);
        mark(spans, Pattern.compile("#\\w+"), listener::onHashtagClick);
        // All three patterns run over the same text, so a stretch matched by two of them, such as
        // a #fragment inside a link, gets a span from each.
        mark(spans, Patterns.WEB_URL, listener::onLinkClick);
        view.setText(spans);
        // LinkMovementMethod is what passes taps in a TextView on to its clickable spans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void linkify(TextView view, String text, MentionListener listener) {
        bind(view, text, listener);
    }

    private static void mark(SpannableString spans, Pattern pattern, LinkHighlighter.SpanClickCallback callback) {
        LinkHighlighter.HighlightRule rule = new LinkHighlighter.HighlightRule(pattern, null, callback);
        // For "hi @ann.b #fun", the mention pattern spans "@ann.b" and the hashtag pattern spans
        // "#fun". One rule object is shared by every span of a pattern.
        for (Matcher m = pattern.matcher(spans); m.find(); ) {
            spans.setSpan(new LinkHighlighter.HighlightSpan(rule), m.start(), m.end(), 0);
        }
    }
}
