package zalrolio.client.gui.container;

// Thrown if no special inventory interaction is available for the current slot
public class NoSpecialInteractionException extends Exception {
}
