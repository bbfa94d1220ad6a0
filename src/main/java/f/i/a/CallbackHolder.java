package f.i.a;

// The app's marker interface for shared callback holders (no members).
public interface CallbackHolder {
}
