/*
 * Possible states of a loading operation, including idle and error.
 */
package app.ui.list;

public enum LoadState {
    IDLE,
    ERROR,
    LOADED,
    LOADING
}
