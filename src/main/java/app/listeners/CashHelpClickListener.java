/*
 * Fills and expands the wallet screen's cash help bottom sheet when its trigger is clicked, unless
 * a boolean resource turns the feature off. Each click sets a fixed title, splits a fixed help
 * text on newlines and gives every line its own bullet. It then wires the sheet's OK button to a
 * collapse listener built on the same sheet behavior. Every click rebuilds the text and replaces
 * the OK listener.
 */
package app.listeners;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.R;
import com.pridafen.app.activities.WalletActivity;

/**
 *     SHOW CASH HELP SHEET ON CLICK
 */
public final class CashHelpClickListener implements View.OnClickListener {

    public final WalletActivity activity;

    public CashHelpClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The resource check comes first, so with the flag false nothing is looked up, expanded or
        // changed.
        if (!activity.getResources().getBoolean(R.bool.cash_help_enabled)) return;

        // The sheet must already exist in the activity's layout; the title, detail and OK views
        // are then searched inside the sheet, not across the whole activity.
        final View bottomSheet = activity.findViewById(R.id.cashHelpSheet);
        final BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        final TextView tvTitle = bottomSheet.findViewById(R.id.tv_title);
        final TextView tvDetail = bottomSheet.findViewById(R.id.tv_detail);

        String msgTitle = "Tunora Wallet";
        tvTitle.setText(msgTitle);

                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                String text = "Coins are converted to cash using platform currency rates.\nTunora Cash can be used to get featured.\nPromote Post and even receive real sponsorship in some cases.\nThe availability of this option will vary from user to user.\nwhen you are eligible for this feature it will automatically unlock.";

                /*
                 *     BULLET POINT ADD FOR LINES IN DETAIL MESGG
                 */
                final String[] lines = text.split("\n");
                // Converts the gap from dp to pixels: at density 2.0 this gives 20 px, at 1.5 it
                // gives 15 px.
                final int bulletGapWidth = (int) (10 * activity.getResources().getDisplayMetrics().density); // 10dp(change as your wish)
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i];
                    SpannableString spannableString = new SpannableString(line);
                    // Each line gets its own span, so a bullet covers exactly one paragraph; the
                    // five lines of the text give five bullets.
                    spannableString.setSpan(
                            new BulletSpan(bulletGapWidth),
                            0,
                            line.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.append(spannableString);

                    // Newlines go only between lines, so the built text does not end with an empty
                    // bulleted paragraph.
                    if (i < lines.length - 1) {
                        builder.append("\n");
                    }
                }

                tvDetail.setText(builder);
                // The collapse listener holds the same behavior that was just expanded, so OK
                // closes this sheet.
                bottomSheet.findViewById(R.id.button_ok).setOnClickListener(new WalletSheetCollapseListener(sheetBehavior));

    }
}
