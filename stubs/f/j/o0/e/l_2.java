package f.j.o0.e;

// Stand-in for Fresco's ImagePipelineFactory: keeps the config it is initialised with.
public class l_2 {
    public static j_2 config;

    public static void j(j_2 config) {
        l_2.config = config;
    }
}
