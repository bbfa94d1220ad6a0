/*
 * Callback that receives a toggle's new checked state.
 */
package app.ui.list;

public interface ToggleListener {
    public void onToggled(boolean checked);
}
