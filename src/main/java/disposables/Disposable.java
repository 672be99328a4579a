/*
 * Single-method contract for releasing a resource.
 */
package disposables;

public interface Disposable {
    void dispose();
}
