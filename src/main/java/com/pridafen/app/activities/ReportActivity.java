/*
 * Shows a report form whose reasons come from the report_reasons string array, one radio button
 * per entry. The checked label and the typed message are copied into a ViewModel as the user acts.
 * Server errors come back through that model's errors LiveData, which the activity displays.
 * Submitting is left to ReportClickListener, which is handed this activity.
 */
package com.pridafen.app.activities;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.pridafen.app.R;

import app.listeners.ReportClickListener;

import java.util.Map;

/** Reports the subject of the extras "subject_type" and "subject_id" with a reason and a message. */
public class ReportActivity extends AppCompatActivity {
    public ReportViewModel viewModel;

    public static class ReportViewModel extends ViewModel {
        /**
         * reason holds the checked button's label text, not an index, and stays null until a
         * button is checked.
         */
        public String reason, message;
        /** The server's first message per field, or null. */
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.report_label);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        RadioGroup reasons = findViewById(R.id.reasons);
        // The buttons are added without ids, so the RadioGroup gives each one a generated id,
        // which the check listener below looks up.
        for (CharSequence reason : getResources().getTextArray(R.array.report_reasons)) {
            RadioButton button = new RadioButton(this);
            button.setText(reason);
            reasons.addView(button);
        }
        reasons.setOnCheckedChangeListener((group, id) ->
                viewModel.reason = ((RadioButton) group.findViewById(id)).getText().toString());
        TextInputLayout message = findViewById(R.id.message);
        // The observable also emits the current text on subscribe, so message becomes an empty
        // string at once and then follows every edit.
        RxTextView.afterTextChangeEvents(message.getEditText()).subscribe(e -> viewModel.message = e.getEditable().toString());
        viewModel.errors.observe(this, errors -> {
            // A null map clears the field error. A reason error has no field of its own, so it is
            // shown as a toast.
            message.setError(errors == null ? null : errors.get("message"));
            if (errors != null && errors.containsKey("reason")) {
                Toast.makeText(this, errors.get("reason"), Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new ReportClickListener(this));
    }
}
