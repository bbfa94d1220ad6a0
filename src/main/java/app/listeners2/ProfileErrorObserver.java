/*
 * Shows validation errors from a map on the five profile form inputs. Every update first clears
 * the error on all five layouts, then sets one for each key present among name, username, email,
 * phone and bio, so errors from an earlier update never linger. A null map leaves all fields
 * clear, and keys outside these five are ignored.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ProfileErrorObserver implements Observer {
    public final TextInputLayout nameLayout;


    public final TextInputLayout phoneLayout;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout bioLayout;
    public final TextInputLayout emailLayout;



    /**
     * The parameter order (name, username, email, phone, bio) differs from the order the fields
     * are declared in, so callers must pass the layouts in this order.
     */
    public ProfileErrorObserver(TextInputLayout nameLayout, TextInputLayout usernameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout bioLayout) {
        this.nameLayout = nameLayout;
        this.usernameLayout = usernameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.bioLayout = bioLayout;
    }

    @Override
    public final void onChanged(Object o) {
        Map errors = (Map) o;
        nameLayout.setError(null);
        usernameLayout.setError(null);
        emailLayout.setError(null);
        phoneLayout.setError(null);
        bioLayout.setError(null);
        // For a map of {"email": "Taken"}, only the email layout shows "Taken" and the other four
        // stay blank. A key whose value is null also leaves its field blank. A value that is not a
        // CharSequence fails the cast.
        if (errors != null) {
            if (errors.containsKey("name")) {
                nameLayout.setError((CharSequence) errors.get("name"));
            }
            if (errors.containsKey("username")) {
                usernameLayout.setError((CharSequence) errors.get("username"));
            }
            if (errors.containsKey("email")) {
                emailLayout.setError((CharSequence) errors.get("email"));
            }
            if (errors.containsKey("phone")) {
                phoneLayout.setError((CharSequence) errors.get("phone"));
            }
            if (errors.containsKey("bio")) {
                bioLayout.setError((CharSequence) errors.get("bio"));
            }
        }
    }
}
