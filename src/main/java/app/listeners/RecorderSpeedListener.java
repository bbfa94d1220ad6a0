/*
 * Keeps five speed radio buttons mutually exclusive and records the matching playback speed in the
 * recorder session. The checked id decides both which buttons get unchecked and which speed is
 * stored.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;

public final class RecorderSpeedListener implements RadioGroup.OnCheckedChangeListener {

    public final RecorderActivity activity;
    public final RadioButton speed05Button;
    public final RadioButton speed075Button;
    public final RadioButton speed1Button;
    public final RadioButton speed15Button;
    public final RadioButton speed2Button;

    public RecorderSpeedListener(final RecorderActivity activity, final RadioButton speed05Button,
            final RadioButton speed075Button, final RadioButton speed1Button,
            final RadioButton speed15Button, final RadioButton speed2Button) {
        this.activity = activity;
        this.speed05Button = speed05Button;
        this.speed075Button = speed075Button;
        this.speed1Button = speed1Button;
        this.speed15Button = speed15Button;
        this.speed2Button = speed2Button;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Uncheck every other speed button and pick the speed of the checked one
        float speed;
        // This first check also sets the default of 1.0, which later checks override. Tracing
        // speed075x: 1.0 is set here, then 0.75 below. For speed1x, or for an id that matches none
        // of the five, nothing overrides it, so 1.0 is stored and all non-matching buttons are
        // unchecked.
        if (checkedId != R.id.speed05x) {
            this.speed05Button.setChecked(false);
            speed = 1.0f;
        } else {
            speed = 0.5f;
        }
        if (checkedId != R.id.speed075x) {
            this.speed075Button.setChecked(false);
        } else {
            speed = 0.75f;
        }
        // The 1x button has no else branch because 1.0 is already the default speed.
        if (checkedId != R.id.speed1x) {
            this.speed1Button.setChecked(false);
        }
        if (checkedId != R.id.speed15x) {
            this.speed15Button.setChecked(false);
        } else {
            speed = 1.5f;
        }
        if (checkedId != R.id.speed2x) {
            this.speed2Button.setChecked(false);
        } else {
            speed = 2.0f;
        }
        // The chosen speed is stored in session.
        this.activity.session.speed = speed;
    }

}
