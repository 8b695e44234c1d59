package events;

/** Posted when the Google sign-in state changed (signed in, or signed out). */
public class SignInStateEvent {

    /** True while a sign-in flow is still going on. */
    public final boolean signingIn;

    public SignInStateEvent(boolean signingIn) {
        this.signingIn = signingIn;
    }
}
