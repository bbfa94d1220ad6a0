package q.a.a.a;

// Stand-in for commons-io IOCase (mapped to it by name).
public enum c_2 {
    INSENSITIVE
}
