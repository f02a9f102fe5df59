/*
 * Holds the recipient list for feedback email intents.
 */
package app;

public class FeedbackConfig {
    public static final String[] feedbackEmails = {"feedback@mail.example"};
}
