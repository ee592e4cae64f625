// Replacement for EventBus's ThreadMode: the replacement bus delivers every event on the main thread.
package org.greenrobot.eventbus;

public enum ThreadMode {
    MAIN
}
