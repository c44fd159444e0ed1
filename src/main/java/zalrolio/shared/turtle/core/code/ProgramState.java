package zalrolio.shared.turtle.core.code;

/**
 * PAUSED and STOPPED both mean not executing; ERRORED means stopped because of an error.
 */
public enum ProgramState {
    RUNNING,    // Program is currently being executed
    PAUSED,     // Program is not currently being executed
    STOPPED,    // Program is not currently being executed
    ERRORED     // Error occurred and program stopped
}
