/*
 * Shows the "message" entry of each observed map as the input layout's error.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ErrorMessageObserver implements Observer<Map<String,Object>> {
  public final TextInputLayout inputLayout;

  @Override
  public final void onChanged(Map<String,Object> value) {
    // Clearing first means that a null map, or one without "message", removes the old error.
    inputLayout.setError(null);
    if (value != null && value.containsKey("message")) {
      inputLayout.setError((CharSequence) value.get("message"));
    }
  }

  public ErrorMessageObserver(TextInputLayout inputLayout) {
    super();
    this.inputLayout = inputLayout;
  }
}
