/*
 * Shows a custom centered toast with the number of whole days left until a fixed feature date,
 * parsed from a dd/M/yyyy string. Once that count is zero or less, it shows an update message
 * instead. The shown text is also stored on the wallet activity as its pending label.
 */
package app.listeners;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.WalletActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class WalletUnlockClickListener implements View.OnClickListener {

    public final WalletActivity activity;

    public WalletUnlockClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout));
        // Day/month/year format in which the month may have one or two digits.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/M/yyyy");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = new Date();
            endDate = myFormat.parse("01/04/2021"); // FEATURE ACTIVATION DATE(dd/M/yyyy)
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String days;
        if (startDate != null && endDate != null) {
            // Counted from now to the target, so a future target gives a positive value and a past
            // one a negative value.
            long different = endDate.getTime() - startDate.getTime();

            System.out.println("startDate : " + startDate);
            System.out.println("endDate : " + endDate);
            System.out.println("different : " + different);

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            // Division truncates toward zero: 2.5 days (216,000,000 ms) gives 2, and -1.5 days
            // gives -1.
            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            days = String.valueOf(elapsedDays);

        } else {
            days = "no date";
        }

        activity.pendingLabel = days;

        TextView txtMsg = layout.findViewById(R.id.custom_toast_message);
        // Zero and negative counts share the update message, which also replaces the stored label;
        // a target less than a day away gives 0 and lands here.
        if (activity.pendingLabel.equals("0") || Integer.parseInt(activity.pendingLabel) < 0) {
            txtMsg.setText("Please update Tunora app from playstore");
            activity.pendingLabel = "Please update Tunora app from playstore";
        } else {
            // The number and the text are joined with no space, e.g. 3 gives "3days left to unlock
            // this feature".
            txtMsg.setText(activity.pendingLabel + "days left to unlock this feature");
        }

        Toast toast = new Toast(activity.getApplicationContext());

        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast is centered vertically and then moved down by a y offset of 550 pixels.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 550);
        toast.setView(layout);
        toast.show();
    }
}
