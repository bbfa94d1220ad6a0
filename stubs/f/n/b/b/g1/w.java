package f.n.b.b.g1;

// Stand-in for ExoPlayer's MediaSourceEventListener with LoadEventInfo (b) and MediaLoadData (c_2).
public interface w {
    class b {
    }

    class c_2 {
    }
}
