/*
 * Its constructor takes a Clip but keeps no state from it.
 */
package app.media;

import com.pridafen.app.data.models.Clip;

public class ClipHolder {
    public ClipHolder(Clip clip) {
    }
}
