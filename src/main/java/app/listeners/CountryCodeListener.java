/*
 * Keeps the login activity and the country code picker so a country change can be related to both.
 */
package app.listeners;

import com.hbb20.CountryCodePicker;

public final class CountryCodeListener implements CountryCodePicker.OnCountryChangeListener {

    public final PhoneLoginActivity host;
    public final CountryCodePicker picker;

    public CountryCodeListener(final PhoneLoginActivity host, final CountryCodePicker picker) {
        this.host = host;
        this.picker = picker;
    }

}
