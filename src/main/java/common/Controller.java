package common;

/**
 * Base of the app's connection controllers; the kind tells them apart.
 */
public class Controller {
    public final int kind;

    public Controller(int kind) {
        this.kind = kind;
    }
}
