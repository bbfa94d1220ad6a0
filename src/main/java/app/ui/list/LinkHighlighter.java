/*
 * Keeps an ordered list of highlight rules, each pairing a regex with an optional paint styling
 * and an optional click callback. A HighlightSpan stands for one match of one rule: it applies the
 * rule's style when drawn, and when clicked it passes the span's own text to the rule's callback.
 */
package app.ui.list;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LinkHighlighter {

    public interface SpanStyleApplier {
        void applyStyle(TextPaint paint);
    }

    public interface SpanClickCallback {
        void onSpanClicked(String chars);
    }

    public static class HighlightRule {
        public final Pattern pattern;
        public final SpanStyleApplier style;
        public final SpanClickCallback callback;

        public HighlightRule(Pattern pattern, SpanStyleApplier style, SpanClickCallback callback) {
            this.pattern = pattern;
            this.style = style;
            this.callback = callback;
        }

    }

    public static class HighlightSpan extends ClickableSpan {
        public final HighlightRule rule;

        public HighlightSpan(HighlightRule rule) {
            this.rule = rule;
        }

        @Override
        public void onClick(View widget) {
            if (rule.callback != null) {
                // The widget must be a TextView holding Spanned text. The span's start and end are
                // read at click time, so any edits made since it was placed are taken into
                // account.
                Spanned text = (Spanned) ((TextView) widget).getText();
                int start = text.getSpanStart(this);
                int end = text.getSpanEnd(this);
                rule.callback.onSpanClicked(text.subSequence(start, end).toString());
            }
            widget.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if(rule.style != null) rule.style.applyStyle(ds);
            // super runs after the custom style, so ClickableSpan's link colour and underline are
            // applied on top of it.
            super.updateDrawState(ds);
        }

    }

    /**
     * The list order is the order in which HighlightTextWatcher applies the rules.
     */
    public final List<HighlightRule> rules = new ArrayList<>();

}
