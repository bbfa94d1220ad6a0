package n.a.a;

// The app's lazily made singleton that SongPickerActivity creates when its sheet collapses.
public class LazySingleton {
    public static LazySingleton instance;
}
