package f.j;

import android.content.Context;

// Stand-in for the Facebook SDK's FacebookSdk: i is the application context.
public class l_2 {
    public static Context i;
}
