package f.n.b.b.i1;

// Stand-in for ExoPlayer's TrackSelectionArray (a parameter type only).
public class g_2 {
}
