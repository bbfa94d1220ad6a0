// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated): the activities' base.
package d.b.c;

public class h_2 extends d.o.b.d_2 {
}
