// Stand-in for the Flutter embedding (no registry serves it): the application class, a plain
// android.app.Application.
package io.flutter.app;

public class FlutterApplication extends android.app.Application {
}
