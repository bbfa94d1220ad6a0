// Stand-in for androidx.navigation.ActionOnlyNavDirections under its obfuscated name.
package d.w;

public class a extends androidx.navigation.ActionOnlyNavDirections {
    public a(int actionId) {
        super(actionId);
    }
}
