// Stand-in for the Flutter embedding (no registry serves it): an engine with no Dart VM; its
// executor's messenger is where the Dart side's part is played.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
