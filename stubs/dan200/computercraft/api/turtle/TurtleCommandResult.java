// Stand-in for dan200.computercraft.api.turtle.TurtleCommandResult (CC: Tweaked 1.16.5), written for this project's calls.
package dan200.computercraft.api.turtle;

public final class TurtleCommandResult {
    private static final TurtleCommandResult EMPTY_SUCCESS = new TurtleCommandResult(true, null, null);
    private static final TurtleCommandResult EMPTY_FAILURE = new TurtleCommandResult(false, null, null);

    private final boolean success;
    private final String errorMessage;
    private final Object[] results;

    private TurtleCommandResult(boolean success, String errorMessage, Object[] results) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.results = results;
    }

    public static TurtleCommandResult success() {
        return EMPTY_SUCCESS;
    }

    public static TurtleCommandResult success(Object[] results) {
        return results == null || results.length == 0 ? EMPTY_SUCCESS : new TurtleCommandResult(true, null, results);
    }

    public static TurtleCommandResult failure() {
        return EMPTY_FAILURE;
    }

    public static TurtleCommandResult failure(String errorMessage) {
        return errorMessage == null ? EMPTY_FAILURE : new TurtleCommandResult(false, errorMessage, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object[] getResults() {
        return results;
    }
}
