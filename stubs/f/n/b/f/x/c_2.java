package f.n.b.f.x;

import com.google.android.material.slider.LabelFormatter;

// Stand-in: obfuscated name of Material's LabelFormatter: a(float) is getFormattedValue.
public interface c_2 extends LabelFormatter {
    String a(float value);

    @Override
    default String getFormattedValue(float value) {
        return a(value);
    }
}
