package f.e.a.l;

// Stand-in for Glide's DataSource.
public enum a {
    LOCAL
}
