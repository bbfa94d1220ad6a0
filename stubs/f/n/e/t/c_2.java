// PendingDynamicLinkData stand-in: a = link data.
package f.n.e.t;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class c_2 {
    public DynamicLinkData a;
}
