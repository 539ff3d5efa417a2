package app.holder;

/**
 * Posted on the event bus when a screen is refreshed; the presenters that observe it reload
 * their content.
 */
public class AnalysisEvent {
}
