/*
 * Application subclass whose startup only runs the default platform behaviour.
 */
package brineren.teen.girls.fashion.styles.poses;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
