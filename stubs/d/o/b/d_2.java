// Stand-in for androidx.fragment.app.FragmentActivity under its obfuscated name.
package d.o.b;

public class d_2 extends androidx.fragment.app.FragmentActivity {
}
