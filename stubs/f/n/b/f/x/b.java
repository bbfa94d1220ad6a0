package f.n.b.f.x;

// Stand-in for Material's BaseOnSliderTouchListener (obfuscated f.n.b.f.x.b): a = start, b = stop of a drag.
public interface b {
    void a(Object slider);

    void b(Object slider);
}
