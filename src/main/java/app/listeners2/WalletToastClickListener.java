/*
 * On a tap, shows a custom toast with the number of whole days left until a fixed date, or a
 * message asking the user to update the app. The result is stored in the fragment's subtitle field
 * before the message is built from it, and the toast's context comes from a static field rather
 * than the fragment.
 */
package app.listeners2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.fragments.WalletFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class WalletToastClickListener implements View.OnClickListener {
    public final WalletFragment fragment;


    public WalletToastClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View layout = fragment.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.custom_toast_layout));
        // The pattern reads day/month/year, which matches the fixed text parsed below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = new Date();
            date2 = dateFormat.parse("01/03/2021");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String soso = "no date";
        if (date1 != null && date2 != null) {
            // The difference is in milliseconds. It is positive while the fixed date is ahead and
            // negative once it has passed.
            long different = date2.getTime() - date1.getTime();
            System.out.println("startDate : " + date1);
            System.out.println("endDate : " + date2);
            System.out.println("different : " + different);
            long daysInMilli = 1000 * 60 * 60 * 24;

            // Integer division truncates toward zero. For example, 129,600,000 ms (36 hours) gives
            // 1 day, and anything under a day either way gives 0.
            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;
            soso = String.valueOf(elapsedDays);

        }

        fragment.subtitle=  soso;
        TextView text = layout.findViewById(R.id.custom_toast_message);
        String message;
        // The count is shown only when it is above zero. A count of 0 or a negative count falls
        // through to the update message, which also replaces the subtitle.
        if (!fragment.subtitle.equals("0")&& Integer.parseInt(fragment.subtitle) >= 0) {
            message = fragment.subtitle + "days left to unlock this feature";
        } else {
            fragment.subtitle = "Please update brio app from playstore";
            message = fragment.subtitle;
        }
        text.setText(message);

        f.j.q0.a0.e();
        Context context = f.j.l_2.i;
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast is centred vertically and then moved 550 pixels down from the centre.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 550);
        toast.setView(layout);
        toast.show();
    }
}
