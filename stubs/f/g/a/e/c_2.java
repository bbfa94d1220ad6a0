package f.g.a.e;

// Stand-in for MaterialAboutLibrary's MaterialAboutItemOnClickAction: a() runs on a tap.
public interface c_2 {
    void a();
}
