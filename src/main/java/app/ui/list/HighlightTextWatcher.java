/*
 * Re-highlights an EditText on every text change. It first strips every CharacterStyle span in the
 * text, then adds one HighlightSpan for each regex match of each LinkHighlighter rule, taking the
 * rules in list order.
 */
package app.ui.list;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;

public class HighlightTextWatcher implements TextWatcher {

    public final LinkHighlighter highlighter;
    public final TextView textView;

    public HighlightTextWatcher(LinkHighlighter highlighter, TextView textView) {
        this.highlighter = highlighter;
        this.textView = textView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The cast needs textView to be an EditText. Its getText() returns the live Editable, so
        // spans set on it show up directly.
        Spannable spannable = ((EditText) textView).getText();
        //Make sure it's not empty
        if(TextUtils.isEmpty(spannable)) return;
        // clear old spans, otherwise you can get duplicated 'HighlightSpan's when inputting text
        CharacterStyle[] spanArray = spannable.getSpans(0, s.length(), CharacterStyle.class);
        for(CharacterStyle span : spanArray){
            spannable.removeSpan(span);
        }

        //Create new Highlight spans
        for(LinkHighlighter.HighlightRule rule : highlighter.rules) {
            Matcher matcher = rule.pattern.matcher(spannable);
            // Each match gets its own span with flags 0. Matches from different rules can overlap,
            // and then both spans stay on the text.
            while (matcher.find()) {
                spannable.setSpan(new LinkHighlighter.HighlightSpan(rule), matcher.start(), matcher.end(), 0);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
}
